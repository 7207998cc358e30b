/*
 * ButterKnife binding for JizhangActivity. The constructor looks up each of the six @BindView
 * views by id in the source view and assigns it to the target's field. findRequiredViewAsType
 * fails when an id is absent or the view has another type, and the quoted string names the field
 * in that error. unbind nulls the same six fields and then the target reference.
 */
package com.norsavia.nrcar.ui.jizhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class JizhangActivity_ViewBinding<T extends JizhangActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JizhangActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.benyue = Utils.findRequiredViewAsType(source, R.id.benyueshouru, "field 'benyue'", TextView.class);
    target.zhichu = Utils.findRequiredViewAsType(source, R.id.benyuezhichu, "field 'zhichu'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.addzhangben, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.benyue = null;
    target.zhichu = null;
    target.button = null;

    // Clearing target last means a second unbind call reaches the guard above and throws
    // IllegalStateException.
    this.target = null;
  }
}
