/*
 * Wires UpdataPwd's six view fields to their layout ids, throwing with the field's name if an id
 * is missing or has the wrong type. unbind() nulls all six fields and the target; calling it a
 * second time throws IllegalStateException.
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

public class UpdataPwd_ViewBinding<T extends UpdataPwd> implements Unbinder {
  protected T target;

  @UiThread
  public UpdataPwd_ViewBinding(T target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.btn_getcode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btn_getcode'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Field names differ from ids here: et_pwd comes from regist_input_pwd_et, et_pwd2 from
    // regist_input_pwd2_et, and button from next_btn1.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.regist_input_pwd_et, "field 'et_pwd'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.regist_input_pwd2_et, "field 'et_pwd2'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.next_btn1, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.btn_getcode = null;
    target.et_code = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.button = null;

    this.target = null;
  }
}
