/*
 * Gson matches field names exactly, so companyname must match the reply's key in that exact case.
 */
package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One expert in the home grid.
 */
public class ExpertInfo extends BaseData {
    public String facePhoto;//头像
    public String showName;
    public String city;//所在城市
    public String collegeName;//机构名称
    public String subject;//研究领域
    public String companyname;//公司名称
}
