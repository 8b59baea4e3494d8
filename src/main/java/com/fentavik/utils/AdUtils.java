/*
 * Sends a link to any app that handles ACTION_VIEW for it; startActivity throws
 * ActivityNotFoundException when no app does.
 */
package com.fentavik.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdUtils {

    /**
     * Opens an ad's link in the app that views it.
     */
    public static void openAd(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
