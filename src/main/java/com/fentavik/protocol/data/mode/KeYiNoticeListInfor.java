/*
 * Only title is read from the reply; Gson ignores any other keys.
 */
package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One notice in the notice bar.
 */
public class KeYiNoticeListInfor extends BaseData {
    public String title;
}
