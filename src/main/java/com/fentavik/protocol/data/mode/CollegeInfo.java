/*
 * Passed whole to CollegeDetailActivity through the com.fentavik.content extra, which works
 * because BaseData is Serializable; province and city may each be null.
 */
package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One college on the home page. expertNum is an int, tecNum text.
 */
public class CollegeInfo extends BaseData {
    public String collegeUserId;//机构用户id
    public int ID;
    public String facePhoto;
    public String collegeName;//机构名称
    public String subject;//研究领域
    public String tecNum;//技术服务数量
    public int expertNum;//专家数量
    public String province;
    public String city;
}
