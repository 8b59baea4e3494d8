/*
 * Stores the channel as Gson JSON under duliApp and the user id under userId, both through
 * PreferenceUtils.
 */
package com.ky.syntask.utils;

import com.google.gson.Gson;
import com.ky.syntask.protocol.data.DuliAppResponse;

/**
 * The user's saved state: the channel that the app serves and the signed-in user's id ("" when
 * nobody is signed in).
 */
public class UserUtils {
    private static final String DULI_APP = "duliApp";
    private static final String USER_ID = "userId";

    public static void saveDuliApp(DuliAppResponse.DuliApp duliApp) {
        PreferenceUtils.putString(DULI_APP, new Gson().toJson(duliApp));
    }

    /**
     * The saved channel, or null when none is saved.
     */
    public static DuliAppResponse.DuliApp getDuliApp() {
        // A key that was never saved reads as "", and Gson turns an empty string into null, which
        // is how callers see that no channel is saved.
        return new Gson().fromJson(PreferenceUtils.getString(DULI_APP), DuliAppResponse.DuliApp.class);
    }

    public static String getUserId() {
        return PreferenceUtils.getString(USER_ID);
    }
}
