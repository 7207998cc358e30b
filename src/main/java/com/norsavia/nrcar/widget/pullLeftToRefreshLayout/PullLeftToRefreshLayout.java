/*
 * Wraps a horizontally scrolling child. onInterceptTouchEvent takes over a leftward drag once the
 * child cannot scroll further right; onTouchEvent then shifts the child left by half the drag and,
 * on release, puts it back and calls the listener if the pull went far enough.
 */
package com.norsavia.nrcar.widget.pullLeftToRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 横向列表的容器：列表已到最右端时继续向左拉，松手超过一定距离即回调刷新
 */
public class PullLeftToRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private boolean pulling;
    private OnRefreshListener listener;

    public PullLeftToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX - ev.getX() > touchSlop
                && content() != null && !content().canScrollHorizontally(1)) {
            // canScrollHorizontally(1) is false only when the child is at its right end; before
            // that the drag stays with the child.
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Rightward movement counts as 0, so moving back past the start point does not shift the
        // content right.
        float dx = Math.max(0, downX - ev.getX());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                content().setTranslationX(-dx / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content().setTranslationX(0);
                // getWidth() / 8 is integer division; on an 800 px wide layout the shift must
                // exceed 100 px, so the finger must travel more than 200 px.
                if (dx / 2 > getWidth() / 8 && listener != null) {
                    listener.onRefresh();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
