/*
 * Footer label for SwipeToLoadLayout's load-more gesture. Each trigger callback sets the text for
 * its stage, from the pull prompt through loading to done, and the reset clears it.
 */
package com.norsavia.nrcar.utils.refreshdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * 上拉加载更多底部
 */
public class LoadMoreFooterView extends TextView implements SwipeTrigger, SwipeLoadMoreTrigger {

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onLoadMore() {
        setText("正在加载...");
    }

    @Override
    public void onPrepare() {
        setText("上拉加载更多");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // y is the pull distance: once it reaches the footer's own height the label asks the user
        // to release, and below that it shows the pull prompt. After completion the text is left
        // unchanged.
        if (!isComplete) {
            setText(y >= getHeight() ? "释放加载" : "上拉加载更多");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("加载完成");
    }

    @Override
    public void onReset() {
        setText("");
    }
}
