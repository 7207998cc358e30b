/*
 * Assigns AddLinkmanActivity's four view fields from the given layout by id and type. unbind()
 * clears them and the target, and a second call throws IllegalStateException because target is
 * already null.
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

public class AddLinkmanActivity_ViewBinding<T extends AddLinkmanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddLinkmanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is absent or the view is not of
    // the stated type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_note = null;
    target.btn_add = null;

    this.target = null;
  }
}
