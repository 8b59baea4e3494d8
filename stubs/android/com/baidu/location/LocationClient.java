package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location client (a device and a service): start() delivers one fix on
 * the main thread to the registered listeners, built from the system property location.fix,
 * "province,city,district"; unset, each part is null.
 */
public class LocationClient {
    public static final String FIX_KEY = "location.fix";

    private final Handler handler;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The option is ignored, so scan span, GPS and address settings change nothing here; Baidu's
     * client applies them.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(() -> {
            String[] parts = System.getProperty(FIX_KEY, ",,").split(",", -1);
            BDLocation location = new BDLocation(part(parts, 0), part(parts, 1), part(parts, 2));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? parts[index] : null;
    }
}
