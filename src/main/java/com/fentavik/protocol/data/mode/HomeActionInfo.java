package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One activity on the home page. eStatus and type are raw ints.
 */
public class HomeActionInfo extends BaseData {

    public String eLogo;//活动logo
    public String eName;//活动名称
    public String eTime;//活动时间
    public int eId;// 活动id
    public String eSponsor;//举办方
    public int eStatus;//活动状态
    public int type;//活动类型
    public String actDetailUrl;//活动详情链接

}
