/*
 * Binds six view fields of a LinkmanListActivity by id: the swipe layout, its refresh header and
 * load-more footer, the list at swipe_target, an add button, and a no-data container. Every lookup
 * is required and throws with the quoted field name when the id is absent or the view's class
 * differs, so the layout must contain all six.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class LinkmanListActivity_ViewBinding<T extends LinkmanListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LinkmanListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", Button.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag. It is null only after unbind, so a second call throws
    // rather than clearing again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.add_address = null;
    target.ll_nodata = null;

    this.target = null;
  }
}
