// Stand-in for the SwipeToLoadLayout library (no registry serves it): what a header or footer
// view is told while the user pulls it.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
