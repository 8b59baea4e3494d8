package com.bumptech.glide.m;

/**
 * Stand-in for Glide's request options, which can't be had here, under their shrunk names:
 * b(id) the placeholder, a(id) the error picture, d() crops the picture to fill its view.
 */
public class f {
    public int placeholder;
    public int error;
    public boolean centerCrop;

    public f b(int id) {
        placeholder = id;
        return this;
    }

    public f a(int id) {
        error = id;
        return this;
    }

    public f d() {
        centerCrop = true;
        return this;
    }
}
