/*
 * Gson fills the fields by name; absent keys leave id at zero and the strings null.
 */
package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One achievement on the home page.
 */
public class AchievementInfo extends BaseData {
    public int id;
    public String title;
    public String patentTypeDesc;//专利类型
    public String city;//所在城市
}
