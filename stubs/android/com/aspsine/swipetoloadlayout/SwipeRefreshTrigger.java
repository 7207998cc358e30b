// Stand-in for the SwipeToLoadLayout library (no registry serves it).
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
