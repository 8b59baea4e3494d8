package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One saved item of any kind. Patent, expert, college and company fields sit side by side, and any
 * field left unset keeps its Java default.
 */
public class CollectInfo extends BaseData {
    public int id;
    public String title;
    public String facePhoto;//头像
    public String maturityDesc;//成果成熟度
    public String patentTypeDesc;//专利类型
    public String price;//专利价格
    public int expertType;//专家类型
    public String subject;//研究领域
    public String labNum;//实验室数量
    public String expertNum;//专家数量
    public String tecNum;//技术服务数量
    public String collegeUserId;//机构用户id
    public String expertUserId;//专家用户id
    public String companyname;//公司名称
    public String industry;//相关产业
    /**
     * This is a separate field from id above, because Java names are case-sensitive.
     */
    public int ID;
    public String transferTypeDesc;//转让类型
    public String demandType;//需求类型
    public String showName;
    public String province;
    public String city;//所在城市
    public String collegeName;//机构名称
}
