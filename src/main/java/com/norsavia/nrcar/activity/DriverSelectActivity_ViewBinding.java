/*
 * Binds the views of DriverSelectActivity and later releases them. The constructor looks up each
 * @BindView field in source by id through Utils.findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type, so the layout must be set before binding. unbind nulls the same
 * eight fields and drops target; a second call throws IllegalStateException.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class DriverSelectActivity_ViewBinding<T extends DriverSelectActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and the null check in unbind relies on that.
   */
  protected T target;

  @UiThread
  public DriverSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when a view cannot be found.
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_xiao = Utils.findRequiredViewAsType(source, R.id.ll_xiao, "field 'll_xiao'", LinearLayout.class);
    target.ll_zhong = Utils.findRequiredViewAsType(source, R.id.ll_zhong, "field 'll_zhong'", LinearLayout.class);
    target.ll_da = Utils.findRequiredViewAsType(source, R.id.ll_da, "field 'll_da'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.ll_all = null;
    target.ll_xiao = null;
    target.ll_zhong = null;
    target.ll_da = null;

    this.target = null;
  }
}
