/*
 * Binds seven view fields of an AnPaicheliangActivity to views found by id in a source view, and
 * unbind sets them all back to null. The constructor needs the layout to be inflated already,
 * because every lookup is required and fails when an id is missing or the view has another type.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.MyGridView;

public class AnPaicheliangActivity_ViewBinding<T extends AnPaicheliangActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnPaicheliangActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is absent from source or the view is not of the
    // given class.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.iv_addcar = Utils.findRequiredViewAsType(source, R.id.iv_addcar, "field 'iv_addcar'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.gridview = null;
    target.iv_addcar = null;
    target.tv_next = null;
    target.img_back = null;

    this.target = null;
  }
}
