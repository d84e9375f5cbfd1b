/*
 * One Runnable reposts itself on the view's handler every 16 ms and moves the content left by step
 * pixels each time. startScroll begins with the content just past the right edge; stopScroll
 * removes the pending post and leaves the content where it is.
 */
package com.ds.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One-line strip: holds its child at full width and, once started, scrolls it from right to left,
 * entering at the right edge again each time it has left on the left, until stopped.
 */
public class MarqueeView extends FrameLayout {
    private static final long FRAME_MS = 16;
    private final int step;
    private boolean scrolling;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            int contentWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                contentWidth = Math.max(contentWidth, getChildAt(i).getMeasuredWidth());
            }
            int x = getScrollX() + step;
            // Once scrollX passes the widest child's width, the content has left on the left, so
            // it jumps back to -getWidth(). With width 300, content 500 and step 3, scrollX runs
            // -300, -297 … 498, then -300 again.
            scrollTo(x > contentWidth ? -getWidth() : x, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At least one pixel per tick, about 1 dp: density 2.75 rounds to 3.
        step = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
    }

    /** Makes view the strip's only child. */
    public void setParentView(View view) {
        removeAllViews();
        addView(view);
    }

    public void startScroll() {
        // Without the flag, a second start would post a second chain and double the speed.
        if (!scrolling) {
            scrolling = true;
            scrollTo(-getWidth(), 0);
            post(scroll);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(scroll);
    }

    /** Children keep their own width (one line), however narrow the strip. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    getChildMeasureSpec(height, 0, child.getLayoutParams().height));
        }
    }
}
