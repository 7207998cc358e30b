/*
 * Header for a swipe-to-refresh layout that only changes its own centered text as the layout
 * reports each stage: prepare, pull, refresh, complete and reset.
 */
package com.norsavia.nrcar.utils.refreshdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * 下拉刷新头部
 */
public class RefreshHeaderView extends TextView implements SwipeRefreshTrigger, SwipeTrigger {

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onRefresh() {
        setText("正在刷新...");
    }

    @Override
    public void onPrepare() {
        setText("下拉刷新");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // After the refresh completes, movement leaves the text alone, so the completed message
        // stays while the header slides back.
        if (!isComplete) {
            // The header's own height is the release threshold: with a 100 px header, a y of 100
            // or more shows the release text.
            setText(y >= getHeight() ? "释放刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        setText("");
    }
}
