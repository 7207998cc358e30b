/*
 * Connects the fragment's five view fields to views in the inflated layout and clears them again.
 * The constructor, called through ButterKnife.bind, looks up each id in the source view and fails
 * if the view is missing or has another type. unbind sets the same fields to null and may run only
 * once.
 */
package com.norsavia.nrcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.MyGridView;

public class FleetFragment_ViewBinding<T extends FleetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FleetFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the id is missing or the view has the
    // wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.iv_addcar = Utils.findRequiredViewAsType(source, R.id.iv_addcar, "field 'iv_addcar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.gridview = null;
    target.iv_addcar = null;

    this.target = null;
  }
}
