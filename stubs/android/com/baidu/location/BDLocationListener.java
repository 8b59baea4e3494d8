package com.baidu.location;

/**
 * Stand-in for the Baidu location listener: hears each fix.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
