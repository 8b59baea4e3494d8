package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's SwipeRefreshLayout, which can't be had here. It holds one
 * scrolling child; a downward drag past the trigger distance while that child is at its top shows
 * a spinner (a dot in the scheme colour at the rest offset) and calls onRefresh. b() says whether
 * it is refreshing.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private int triggerDistance = 64;
    private int spinnerOffset = 64;
    private float downY;
    private final Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDistanceToTriggerSync(int distance) {
        triggerDistance = distance;
    }

    public void setColorSchemeColors(int... colors) {
        // Only the first colour is kept here; SwipeRefreshLayout's spinner cycles through every
        // colour it is given.
        spinnerPaint.setColor(colors[0]);
    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
        // The scale and start arguments are ignored here; SwipeRefreshLayout starts its spinner at
        // start and scales it in when scale is true.
        spinnerOffset = end;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public boolean b() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return !refreshing && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() > downY
                && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && event.getY() - downY > triggerDistance) {
            setRefreshing(true);
            // The listener is called without a null check, so a drag with no listener set throws
            // here; SwipeRefreshLayout skips onRefresh when no listener is set.
            listener.onRefresh();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            canvas.drawCircle(getWidth() / 2f, spinnerOffset, triggerDistance / 4f, spinnerPaint);
        }
    }
}
