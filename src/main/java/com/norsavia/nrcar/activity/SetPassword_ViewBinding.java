/*
 * Fills SetPassword's three @BindView fields, the next button and both password inputs, from the
 * inflated layout and clears them on unbind. Each constructor lookup fails if its id is missing or
 * the view has another type. unbind nulls the fields and the target, so a second call throws.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class SetPassword_ViewBinding<T extends SetPassword> implements Unbinder {
  protected T target;

  @UiThread
  public SetPassword_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.button = Utils.findRequiredViewAsType(source, R.id.next_btn1, "field 'button'", TextView.class);
    target.reigit_pwd_et = Utils.findRequiredViewAsType(source, R.id.regist_input_pwd_et, "field 'reigit_pwd_et'", EditText.class);
    target.regist_pwd2_et = Utils.findRequiredViewAsType(source, R.id.regist_input_pwd2_et, "field 'regist_pwd2_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.reigit_pwd_et = null;
    target.regist_pwd2_et = null;

    this.target = null;
  }
}
