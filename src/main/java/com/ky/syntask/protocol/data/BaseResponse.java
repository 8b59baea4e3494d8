/*
 * Gson fills code and msg; an absent code reads as 0, which counts as a failure.
 */
package com.ky.syntask.protocol.data;

/**
 * The reply envelope. Any code but CODE_SUCCESS is a server error, with msg as its message.
 */
public class BaseResponse {
    public static final int CODE_SUCCESS = 200;

    public int code;
    public String msg;
}
