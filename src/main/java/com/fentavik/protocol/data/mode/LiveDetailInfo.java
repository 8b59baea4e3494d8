package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * The detail of one activity plus its live stream data: HLS and RTMP play URLs, a publish URL and
 * a room id.
 */
public class LiveDetailInfo extends BaseData {
    public int actId;// 活动id
    public String actTitle;//活动名称
    public String actDate;//活动日期
    public String actTime;//活动时间
    public String actionPlace;//活动地点
    /**
     * A raw int; actStateDesc holds its display text.
     */
    public int actState;//活动状态
    public String actStateDesc;//活动状态描述
    public String sponsorName;//发起方
    public String actContent;//活动内容
    public String actImg;//活动图片

    public String liveCoverUrl;//封面
    public String actionSummary;//活动简介

    public String beginTime;
    public boolean canLive;
    public String playHlsUrl;
    public String playRtmpUrl;
    public String publishUrl;
    public String roomId;
    public String shareContent;//分享内容
    public String shareImg;//分享图片
    public String shareTitle;//分享标题
    public String shareUrl;//分享链接
}
