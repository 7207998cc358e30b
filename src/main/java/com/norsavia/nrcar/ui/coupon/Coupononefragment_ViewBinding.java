/*
 * Fills the three bound fields of a Coupononefragment from its inflated view and nulls them on
 * unbind(). A second unbind() throws, because the first one clears the target reference.
 */
package com.norsavia.nrcar.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class Coupononefragment_ViewBinding<T extends Coupononefragment> implements Unbinder {
  protected T target;

  @UiThread
  public Coupononefragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view has another class, so a
    // layout missing any of these ids fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target,"field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout,"field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header,"field 'refreshHeaderView'", RefreshHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    this.target = null;
  }
}
