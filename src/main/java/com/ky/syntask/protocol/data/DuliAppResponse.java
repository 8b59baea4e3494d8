/*
 * Holds only the nested DuliApp type, which UserUtils saves and reads as JSON and which NetRequest
 * reads for the channelId on every request.
 */
package com.ky.syntask.protocol.data;

import com.ky.syntask.protocol.data.mode.BaseData;

public class DuliAppResponse extends BaseResponse {

    /**
     * The channel that the app serves; every request carries its channelId.
     */
    public static class DuliApp extends BaseData {
        public String channelName;
        public String logo;
        public String channelPlace;
        public String channelId;
        public String channelUserId;
        public String yunId;
    }
}
