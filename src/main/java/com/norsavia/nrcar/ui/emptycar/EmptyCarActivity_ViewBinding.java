/*
 * Connects EmptyCarActivity's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each id in source with Utils.findRequiredViewAsType, which fails
 * when a view is missing or has another type, and stores the result on the target. unbind nulls
 * the same eight fields and drops the target.
 */
package com.norsavia.nrcar.ui.emptycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class EmptyCarActivity_ViewBinding<T extends EmptyCarActivity> implements Unbinder {
  protected T target;

  /**
   * Reached through ButterKnife.bind(this) in the activity's onCreate after setContentView, so
   * every id can be found in the layout.
   */
  @UiThread
  public EmptyCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_back_empty, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.img_set1_empty, "field 'textView'", TextView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", MaterialSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", MaterialSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", MaterialSpinner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.imageView = null;
    target.textView = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;

    this.target = null;
  }
}
