/*
 * Binds AddCarNextActivity's eight view fields to views found by id in the given root and clears
 * them again on unbind. The constructor assigns every field at once and fails when a view with the
 * id is absent or is not of the named type. unbind sets each field back to null and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class AddCarNextActivity_ViewBinding<T extends AddCarNextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddCarNextActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.et_chepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'et_chepai'", EditText.class);
    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    target.et_pinpai = Utils.findRequiredViewAsType(source, R.id.et_pinpai, "field 'et_pinpai'", EditText.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", TextView.class);
    target.et_tese = Utils.findRequiredViewAsType(source, R.id.et_tese, "field 'et_tese'", EditText.class);
    target.et_bxgs = Utils.findRequiredViewAsType(source, R.id.et_bxgs, "field 'et_bxgs'", EditText.class);
    target.et_bdh = Utils.findRequiredViewAsType(source, R.id.et_bdh, "field 'et_bdh'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which lets this check catch a repeated call before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.et_chepai = null;
    target.tv_seat = null;
    target.et_pinpai = null;
    target.et_time = null;
    target.et_tese = null;
    target.et_bxgs = null;
    target.et_bdh = null;

    this.target = null;
  }
}
