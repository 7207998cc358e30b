/*
 * Binds the eight @BindView fields of a DriverListActivity from its root view, and nulls them
 * again in unbind. right_add is not among them because onCreate finds it with findViewById.
 */
package com.norsavia.nrcar.ui.driverList;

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

public class DriverListActivity_ViewBinding<T extends DriverListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DriverListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name goes into that error.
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
    // target is nulled at the end, so a second unbind throws here.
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
