package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One company list entry, carrying its own share title, text, image and link.
 */
public class CompanyListInfo extends BaseData {
    public String area;
    public String city;//所在城市
    public String companyname;//公司名称
    public String companytype;//公司类型
    public String hangye;//所属行业
    /**
     * Numeric id. userId is a separate string field.
     */
    public int ID;
    public String logo;//公司logo
    public String province;//所在省份
    public String userId;
    public String url;//跳转链接
    public String shareUrl;//分享链接
    public String shareTitle;//分享标题
    public String shareContent;//分享内容
    public String shareImg;//分享图片
}
