/*
 * Binds the four views of a JinxingzhongFragment from an inflated layout into the fragment's
 * fields, and nulls them again on unbind. The constructor does every lookup at once. unbind can
 * succeed a single time, because it clears the stored target and any later call throws.
 */
package com.norsavia.nrcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class JinxingzhongFragment_ViewBinding<T extends JinxingzhongFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JinxingzhongFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or holds a view of
    // another type, so the layout must contain all four.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.ll_nodata = null;

    this.target = null;
  }
}
