/*
 * Fills the seven view fields of SelectXianluActivity that carry @BindView from the inflated
 * layout, and clears them again on unbind. The constructor looks up each id in source and fails if
 * the view is missing or has another type. unbind sets those fields to null and then drops the
 * target, so a second call throws.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.widget.MyGridView;
import com.norsavia.nrcar.widget.pullLeftToRefreshLayout.PullLeftToRefreshLayout;

public class SelectXianluActivity_ViewBinding<T extends SelectXianluActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectXianluActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.plrl = Utils.findRequiredViewAsType(source, R.id.plrl, "field 'plrl'", PullLeftToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, which is what makes a second call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plrl = null;
    target.rv = null;
    target.ll_all = null;
    target.ll_tuijian = null;
    target.gridview = null;
    target.btn_confirm = null;
    // xcjsDialog and the other plain fields are not touched, since only @BindView fields are
    // bound.
    target.ll_nodata = null;

    this.target = null;
  }
}
