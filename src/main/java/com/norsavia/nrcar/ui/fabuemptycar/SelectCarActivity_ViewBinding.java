/*
 * Binds the confirm button and the rlv_shopcart list of a SelectCarActivity to views found under
 * source, and sets both fields back to null in unbind.
 */
package com.norsavia.nrcar.ui.fabuemptycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class SelectCarActivity_ViewBinding<T extends SelectCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has the wrong
    // type; the quoted field name goes into that error message.
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.rlv_shopcart = Utils.findRequiredViewAsType(source, R.id.rlv_shopcart, "field 'rlv_shopcart'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. The first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm = null;
    target.rlv_shopcart = null;

    this.target = null;
  }
}
