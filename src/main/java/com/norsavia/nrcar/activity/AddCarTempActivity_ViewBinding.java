/*
 * Binds AddCarTempActivity's six view fields to views found by id under the given root and
 * releases them in unbind. Each lookup fails if the id is missing or the view has another type.
 * unbind nulls every field and the target reference, so calling it twice throws
 * IllegalStateException.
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

public class AddCarTempActivity_ViewBinding<T extends AddCarTempActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddCarTempActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.et_chepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'et_chepai'", EditText.class);
    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    target.et_pinpai = Utils.findRequiredViewAsType(source, R.id.et_pinpai, "field 'et_pinpai'", EditText.class);
    target.et_driver_name = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'et_driver_name'", EditText.class);
    target.et_driver_phone = Utils.findRequiredViewAsType(source, R.id.et_driver_phone, "field 'et_driver_phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is the only state here, and nulling it last is what lets this check
    // detect a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.et_chepai = null;
    target.tv_seat = null;
    target.et_pinpai = null;
    target.et_driver_name = null;
    target.et_driver_phone = null;

    this.target = null;
  }
}
