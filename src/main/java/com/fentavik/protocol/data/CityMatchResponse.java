/*
 * Gson target for a reply carrying one matched city channel.
 */
package com.fentavik.protocol.data;

import com.fentavik.protocol.data.mode.CityMatchInfo;
import com.ky.syntask.protocol.data.BaseResponse;

public class CityMatchResponse extends BaseResponse {
    public CityMatchInfo data;
}
