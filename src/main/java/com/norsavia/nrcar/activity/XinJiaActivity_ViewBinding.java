/*
 * Binds XinJiaActivity's ll_zztj field to the LinearLayout with the same id; unbind() nulls it and
 * the target, and a second call throws IllegalStateException.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class XinJiaActivity_ViewBinding<T extends XinJiaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public XinJiaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_zztj = Utils.findRequiredViewAsType(source, R.id.ll_zztj, "field 'll_zztj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_zztj = null;

    this.target = null;
  }
}
