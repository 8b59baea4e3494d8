/*
 * Routes every picture load through one shared instance: both public calls build a new options
 * object and hand it, with the URL, to display, which ties the load to the target view's context.
 */
package com.ky.syntask.image;

import android.widget.ImageView;

import com.bumptech.glide.c;
import com.bumptech.glide.m.f;
import com.fentavik.R;

/**
 * Loads pictures by URL through Glide, showing img_down_fail while loading and on failure. Icons
 * are cropped to fill their view.
 */
public class ImageLoaderManager {
    private static final ImageLoaderManager instance = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return instance;
    }

    public void displayImage(String url, ImageView view) {
        display(url, view, new f().b(R.drawable.img_down_fail).a(R.drawable.img_down_fail));
    }

    public void displayIcon(String url, ImageView view) {
        // Same option chain as displayImage plus one more call; ExpertAdapter uses this form for
        // photos.
        display(url, view, new f().b(R.drawable.img_down_fail).a(R.drawable.img_down_fail).d());
    }

    private void display(String url, ImageView view, f options) {
        c.e(view.getContext()).a(url).a(options).a(view);
    }
}
