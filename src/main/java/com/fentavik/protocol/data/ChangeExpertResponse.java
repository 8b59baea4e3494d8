/*
 * Gson target for a reply whose data field is a list of experts.
 */
package com.fentavik.protocol.data;

import com.fentavik.protocol.data.mode.ExpertInfo;
import com.ky.syntask.protocol.data.BaseResponse;

import java.util.ArrayList;

public class ChangeExpertResponse extends BaseResponse {
    public ArrayList<ExpertInfo> data;
}
