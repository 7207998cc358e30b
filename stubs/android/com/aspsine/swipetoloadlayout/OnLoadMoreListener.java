// Stand-in for the SwipeToLoadLayout library (no registry serves it): load-more callback.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
