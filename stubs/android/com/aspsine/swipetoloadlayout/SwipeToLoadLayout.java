// Stand-in for the SwipeToLoadLayout library (no registry serves it). A layout of up to three
// children found by their ids: swipe_refresh_header above, swipe_target in the middle,
// swipe_load_more_footer below. Pulling the target down at its top refreshes, pulling it up at
// its bottom loads more; setRefreshing(true) / setLoadingMore(true) start the same from code.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int refreshCompleteDelayDuration = 300;
    private boolean refreshing;
    private boolean loadingMore;
    /** Positive: the header shows by this much; negative: the footer does. */
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(id("swipe_refresh_header"));
        targetView = findViewById(id("swipe_target"));
        footerView = findViewById(id("swipe_load_more_footer"));
    }

    public void setRefreshHeaderView(View view) {
        if (view == null || view == headerView) {
            return;
        }
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        if (view.getParent() == null) {
            addView(view);
        }
    }

    public void setLoadMoreFooterView(View view) {
        if (view == null || view == footerView) {
            return;
        }
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        if (view.getParent() == null) {
            addView(view);
        }
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        refreshCompleteDelayDuration = duration;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        if (refresh) {
            trigger(headerView, true);
            setOffset(headerView == null ? 0 : headerView.getMeasuredHeight());
            if (headerView instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) headerView).onRefresh();
            }
            // As the library does after its scroll animation: the listener set by then is told.
            post(new Runnable() {
                @Override
                public void run() {
                    if (refreshing && refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            });
        } else {
            finish(headerView);
        }
    }

    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore) {
            return;
        }
        if (loadMore && footerView == null) {
            return;
        }
        loadingMore = loadMore;
        if (loadMore) {
            trigger(footerView, true);
            setOffset(-footerView.getMeasuredHeight());
            if (footerView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) footerView).onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            finish(footerView);
        }
    }

    private void trigger(View view, boolean automatic) {
        if (view instanceof SwipeTrigger) {
            ((SwipeTrigger) view).onPrepare();
            ((SwipeTrigger) view).onMove(Math.abs(offset), false, automatic);
            ((SwipeTrigger) view).onRelease();
        }
    }

    private void finish(final View view) {
        if (view instanceof SwipeTrigger) {
            ((SwipeTrigger) view).onComplete();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setOffset(0);
                if (view instanceof SwipeTrigger) {
                    ((SwipeTrigger) view).onReset();
                }
            }
        }, refreshCompleteDelayDuration);
    }

    private void setOffset(int value) {
        offset = value;
        requestLayout();
    }

    private boolean canPullDown() {
        return headerView != null && refreshListener != null && targetView != null
                && !targetView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return footerView != null && loadMoreListener != null && targetView != null
                && !targetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (-dy > touchSlop && canPullUp())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (ev.getY() - downY);
                if (dy > 0 && canPullDown()) {
                    setOffset(dy / 2);
                    if (headerView instanceof SwipeTrigger) {
                        ((SwipeTrigger) headerView).onMove(offset, false, false);
                    }
                } else if (dy < 0 && canPullUp()) {
                    setOffset(dy / 2);
                    if (footerView instanceof SwipeTrigger) {
                        ((SwipeTrigger) footerView).onMove(-offset, false, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > 0 && offset >= headerView.getMeasuredHeight()) {
                    setRefreshing(true);
                } else if (offset < 0 && -offset >= footerView.getMeasuredHeight()) {
                    setLoadingMore(true);
                } else {
                    setOffset(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == targetView) {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            int top = Math.max(offset, 0) - h;
            headerView.layout(0, top, width, top + h);
        }
        if (targetView != null) {
            targetView.layout(0, offset, width, offset + height);
        }
        if (footerView != null) {
            int top = height + Math.min(offset, 0);
            footerView.layout(0, top, width, top + footerView.getMeasuredHeight());
        }
    }
}
