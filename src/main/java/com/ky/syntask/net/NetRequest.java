/*
 * Appends the params to url, sends a GET with HttpURLConnection, reads the body as UTF-8 and
 * parses it into responseClass. Every failure becomes a KyException typed for TaskUtil. response
 * is set only when all steps succeed, so it keeps its old value after a failure.
 */
package com.ky.syntask.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ky.syntask.exception.KyException;
import com.ky.syntask.protocol.data.BaseResponse;
import com.ky.syntask.protocol.data.DuliAppResponse;
import com.ky.syntask.utils.TaskUtil;
import com.ky.syntask.utils.UserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One GET request: its params plus the saved channel's channelId, the reply read with Gson into
 * the response class.
 */
public class NetRequest {
    private static final int TIMEOUT = 10000;

    private String url;
    private Map<String, String> params = new HashMap<>();
    private Class<? extends BaseResponse> responseClass;
    private BaseResponse response;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setResponseClass(Class<? extends BaseResponse> responseClass) {
        this.responseClass = responseClass;
    }

    public BaseResponse getResponse() {
        return response;
    }

    /**
     * Sends the request and keeps the reply; runs off the main thread.
     */
    public void execute() throws KyException {
        // Works on a copy, so adding channelId leaves the caller's map unchanged; the saved
        // channelId replaces any channelId the caller put in.
        Map<String, String> query = new HashMap<>(params);
        DuliAppResponse.DuliApp duliApp = UserUtils.getDuliApp();
        if (duliApp != null && duliApp.channelId != null) {
            query.put("channelId", duliApp.channelId);
        }

        String body;
        try {
            // The params follow a ?, so url must not already carry a query; with no params the URL
            // simply ends in ?.
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + encode(query)).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                // Thrown inside the try but not an IOException, so it reaches the caller as a
                // SERVER_ERROR such as "HTTP 404".
                throw new KyException(TaskUtil.SERVER_ERROR, "HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Refused connections, 10 s timeouts and read failures all become NET_ERROR here.
            throw new KyException(TaskUtil.NET_ERROR, e.toString());
        }

        BaseResponse reply;
        try {
            reply = new Gson().fromJson(body, responseClass);
        } catch (JsonParseException e) {
            // Malformed JSON and an empty body, which Gson reads as null, both end in the same
            // unreadable-reply error.
            reply = null;
        }
        if (reply == null) {
            throw new KyException(TaskUtil.SERVER_ERROR, "Unreadable reply");
        }
        if (reply.code != BaseResponse.CODE_SUCCESS) {
            throw new KyException(TaskUtil.SERVER_ERROR, reply.msg);
        }
        response = reply;
    }

    private static String encode(Map<String, String> query) {
        StringBuilder builder = new StringBuilder();
        // HashMap order is not fixed, so {page=2, channelId=1} may give "page=2&channelId=1" or
        // the reverse; keys and values are URL-encoded.
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
        }
        return builder.toString();
    }
}
