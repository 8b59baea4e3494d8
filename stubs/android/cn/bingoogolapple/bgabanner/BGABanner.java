package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for BGABanner, which can't be had here. One picture page per model, filled through the
 * adapter (b_2); while auto play is on, the pages move on by themselves; a tap on a page calls the
 * listener (d) with that page's view, model and position. Tips are not drawn.
 */
public class BGABanner extends FrameLayout {
    private static final long PLAY_INTERVAL = 3000;

    private b_2 adapter;
    private d listener;
    private boolean autoPlayAble = true;
    private int current;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % getChildCount());
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    /**
     * Fills an item view with its model.
     */
    public interface b_2 {
        void b(BGABanner banner, View itemView, Object model, int position);
    }

    /**
     * Hears a tap on an item.
     */
    public interface d {
        void a(BGABanner banner, View itemView, Object model, int position);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(b_2 adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(d listener) {
        this.listener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setDataPadding(List<?> models, List<String> tips) {
        removeCallbacks(playNext);
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final Object model = models.get(i);
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(view -> {
                if (listener != null) {
                    listener.a(this, view, model, position);
                }
            });
            addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (adapter != null) {
                adapter.b(this, page, model, position);
            }
        }
        showPage(0);
        if (autoPlayAble && models.size() > 1) {
            postDelayed(playNext, PLAY_INTERVAL);
        }
    }

    private void showPage(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Pages are switched by changing their visibility, with no slide between them, unlike
            // BGABanner, which pages through a ViewPager.
            getChildAt(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
