/*
 * Binds WelcomActivity's button field to the Button with id liji; unbind() nulls it and the
 * target, and a second call throws IllegalStateException.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class WelcomActivity_ViewBinding<T extends WelcomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.liji, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;

    this.target = null;
  }
}
