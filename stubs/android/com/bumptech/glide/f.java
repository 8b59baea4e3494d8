package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's request, which can't be had here, under its shrunk name: a(options) takes
 * the options, a(view) shows the placeholder, fetches the picture off the main thread and shows
 * it, or the error picture when it can't be had.
 */
public class f<T> {
    private final Object model;
    private com.bumptech.glide.m.f options = new com.bumptech.glide.m.f();

    f(Object model) {
        this.model = model;
    }

    public f<T> a(com.bumptech.glide.m.f options) {
        this.options = options;
        return this;
    }

    public void a(final ImageView view) {
        final com.bumptech.glide.m.f shown = options;
        if (shown.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageResource(shown.placeholder);
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, with no cache and no cancelling of an earlier load into
        // the same view. Unlike Glide, a reused row can therefore end up showing an older picture
        // that finished late.
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(String.valueOf(model)).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // Shown as the error picture below.
            }
            final Bitmap loaded = bitmap;
            handler.post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                } else {
                    view.setImageResource(shown.error);
                }
            });
        }).start();
    }
}
