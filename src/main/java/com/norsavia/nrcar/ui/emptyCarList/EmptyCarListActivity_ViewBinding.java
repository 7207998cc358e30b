/*
 * Connects an EmptyCarListActivity's view fields to the views in its layout, and later releases
 * them. The constructor finds six views under source by id and writes each one straight into the
 * matching field of the target. unbind clears those fields again and can run only once per
 * binding.
 */
package com.norsavia.nrcar.ui.emptyCarList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class EmptyCarListActivity_ViewBinding<T extends EmptyCarListActivity> implements Unbinder {
  /**
   * Set only between the constructor and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public EmptyCarListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and cast to the field's type, so a missing id or a view of another
    // class fails at bind time.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mLv'", ListView.class);
    target.add_car = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'add_car'", Button.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field means the activity no longer references its views once unbound.
    target.swipeToLoadLayout = null;
    target.swipeRefreshHeader = null;
    target.swipeLoadMoreFooter = null;
    target.mLv = null;
    target.add_car = null;
    target.spinner = null;

    this.target = null;
  }
}
