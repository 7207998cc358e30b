/*
 * Declares a single callback that receives a scroll change as one boolean flag.
 */
package com.norsavia.nrcar.widget.pullLeftToRefreshLayout;

public interface OnScrollListener {
    public void onScrollChange(boolean isScrolled);
}
