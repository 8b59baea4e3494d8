package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Glide's entry point, which can't be had here, under its shrunk name: e(context)
 * gives the loader, a(model) a request for the picture at that URL.
 */
public class c {

    public static c e(Context context) {
        return new c();
    }

    public f<Drawable> a(Object model) {
        return new f<>(model);
    }
}
