/*
 * Connects GetPhoneActivity's name input and next button to their layout views, looked up by id in
 * source. unbind nulls both fields and the target. The next field is bound to the id next_btn1,
 * and a second unbind throws IllegalStateException.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.zenvolio.operation.OperationEditText;

public class GetPhoneActivity_ViewBinding<T extends GetPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GetPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", OperationEditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next_btn1, "field 'next'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.next = null;

    this.target = null;
  }
}
