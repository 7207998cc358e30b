/*
 * Binds the views of an AlipayActivity layout into its fields and clears them again. The
 * constructor looks each view up by id in the given root view. unbind() nulls every field and the
 * stored target, so it can run only once per binding.
 */
package com.norsavia.nrcar.ui.alipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class AlipayActivity_ViewBinding<T extends AlipayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AlipayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.alipay_money = Utils.findRequiredViewAsType(source, R.id.alipay_money,"field 'alipay_money'", TextView.class);
    target.zfb = Utils.findRequiredViewAsType(source, R.id.alipay_zfb,"field 'zfb'", RadioButton.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.alipay_wx,"field 'wx'", RadioButton.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.alipay_,"field 'button'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup,"field 'radioGroup'", RadioGroup.class);
    target.wukeyong = Utils.findRequiredViewAsType(source, R.id.wukeyong,"field 'wukeyong'", TextView.class);
    target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong,"field 'keyong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alipay_money = null;
    target.zfb = null;
    target.wx = null;
    target.button = null;
    target.radioGroup = null;
    target.wukeyong = null;
    target.keyong = null;
    this.target = null;
  }
}
