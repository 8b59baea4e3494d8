/*
 * Reads the server address on every getInstance call and rebuilds the URLs only when that address
 * differs from the cached one, so setting the property points later calls at a new server.
 */
package com.ky.syntask.net;

/**
 * The server's URLs, built from one base address: the system property fentavik.server, by default
 * this machine's loopback. A changed setting gives a new instance.
 */
public class UrlConfig {
    public static final String SERVER_KEY = "fentavik.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    private static UrlConfig instance;

    private final String server;
    public final String homeUrl;
    public final String changeListUrl;
    public final String cityMatchUrl;
    public final String cityListUrl;
    public final String policyUrl;

    private UrlConfig(String server) {
        this.server = server;
        homeUrl = server + "/home";
        changeListUrl = server + "/changeList";
        cityMatchUrl = server + "/cityMatch";
        cityListUrl = server + "/cityList";
        policyUrl = server + "/policy";
    }

    public static synchronized UrlConfig getInstance() {
        String server = System.getProperty(SERVER_KEY, DEFAULT_SERVER);
        if (instance == null || !instance.server.equals(server)) {
            instance = new UrlConfig(server);
        }
        return instance;
    }
}
