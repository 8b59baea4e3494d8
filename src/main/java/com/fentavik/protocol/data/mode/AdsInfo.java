/*
 * Gson fills both fields by name; a missing key leaves its field null.
 */
package com.fentavik.protocol.data.mode;

import com.ky.syntask.protocol.data.mode.BaseData;

/**
 * One banner ad: its picture and the link that a tap opens (empty for none).
 */
public class AdsInfo extends BaseData {
    public String pic;
    public String link;
}
