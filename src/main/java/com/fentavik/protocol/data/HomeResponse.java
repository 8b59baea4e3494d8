/*
 * Gson target for a reply carrying the home page's HomeInfo.
 */
package com.fentavik.protocol.data;

import com.fentavik.protocol.data.mode.HomeInfo;
import com.ky.syntask.protocol.data.BaseResponse;

public class HomeResponse extends BaseResponse {
    public HomeInfo data;
}
