/*
 * The constructor sets a 3000 ms flip interval and half-second slides, in from below and out
 * upward. setViews replaces the children and restarts flipping only when there are at least two.
 */
package com.keyi.middleplugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * The notice bar: when it holds more than one view, they scroll up one after another.
 */
public class UpView extends ViewFlipper {
    private static final int INTERVAL = 3000;

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setViews(List<View> views) {
        // Stopping first keeps flipping off while the children are replaced; with zero or one view
        // it stays off.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // 3000 / 6 gives a 500 ms slide, so the view rests for most of each interval.
        animation.setDuration(INTERVAL / 6);
        return animation;
    }
}
