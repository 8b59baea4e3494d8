/*
 * Has the same field names as DuliAppResponse.DuliApp, so the JSON of one channel can be read into
 * either class.
 */
package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One city channel, as the city match and the city list give it.
 */
public class CityMatchInfo extends BaseData {
    public String channelName;
    public String logo;
    public String channelPlace;
    public String channelId;
    public String channelUserId;
    public String yunId;
}
