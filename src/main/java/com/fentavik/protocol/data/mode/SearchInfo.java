package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One search hit from any source. It holds the union of activity, expert, company, patent and
 * service fields, so most stay unset for a given hit.
 */
public class SearchInfo extends BaseData {
    public String source;//来源

    public String title;//标题
    public String sponsor;//单位名称
    public int id;//id

    public String userId;//用户id
    public String hangye;//所属行业
    public String area;
    /**
     * ID, id and eId are three separate ints, because Java names are case-sensitive.
     */
    public int ID;//专家id
    public String eName;//活动标题
    public String eLogo;//活动图片连接
    public int eId;//活动id
    public int eStatus;//活动状态
    public String eTime;// 时间
    public int joinNum;//参与人数
    public String province;//省份
    public String city;//城市
    public String orgtype;

    public String time;//发布时间

    public String pics;//技术服务介绍图集
    public int expertType;//专家类型
    public String shareImg;//分享图片
    public String shareUrl;//分享跳转链接
    public String shareTitle;//分享标题
    public String shareContent;//分享内容

    public String companyName;
    public String logo;
    public String companytype;//公司类型
    public String pic;//图片
    public String url;//链接
    public String summary;//摘要
    public String transferTypeDesc;//转让类型
    public String collegeUserId;
    public String collegeName;//机构名称
    public String subject;//研究领域
    public String maturityDesc;//成熟度
    public String industry;//相关产业
    public String demandType;//需求类型
    public String patentTypeDesc;//专利类型
    public String price;//专利价格
    public String fuwutype;//服务类型
    public String expertNum;//专家 数量
    public String labNum;//实验室 数量
    public String tecNum;//服务 数量
    /**
     * Distinct from companyName above; the two names differ only in case.
     */
    public String companyname;//公司名称
    public String patentName;//专利

    public String product;//产品
    public String facePhoto;//头像
    public String serviceRecom;
    public int flowerNum;
    public int congratulationNum;
    public String expertUserId;
    public String showName;
}
