/*
 * Pairs a qualification's name with its URL; both start null.
 */
package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

public class QualificationProveInfo extends BaseData {//资质证明
    public String name;//资质名称
    public String url;//对应的url
}
