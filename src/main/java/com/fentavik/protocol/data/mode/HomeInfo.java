/*
 * Groups the home page data as three lists of ad pictures, notices and HomeActionInfo activities;
 * each stays null until assigned.
 */
package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

import java.util.ArrayList;

public class HomeInfo extends BaseData {
    public ArrayList<AdsInfo> adPics;//广告图片
    public ArrayList<KeYiNoticeListInfor> noticeList;//公告列表
    public ArrayList<HomeActionInfo> actionList;//活动列表
}
