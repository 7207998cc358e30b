/*
 * Fills MyMoneyActivity's view fields from a root view and clears them again. The constructor
 * finds each by resource id, checked against the field's type, and unbind() sets each of them and
 * the target back to null, so a second unbind() throws.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class MyMoneyActivity_ViewBinding<T extends MyMoneyActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), which is what marks the binding as spent.
   */
  protected T target;

  @UiThread
  public MyMoneyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.ll_mycard = Utils.findRequiredViewAsType(source, R.id.ll_mycard, "field 'll_mycard'", LinearLayout.class);
    // The button's field name differs from its id, my_tixian; the quoted string is the field name
    // used in the error when the view is missing.
    target.tixian = Utils.findRequiredViewAsType(source, R.id.my_tixian, "field 'tixian'", Button.class);
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.ll_txjl = Utils.findRequiredViewAsType(source, R.id.ll_txjl, "field 'll_txjl'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_yue = null;
    target.tv_all = null;
    target.ll_mycard = null;
    target.tixian = null;
    target.tv_tixian = null;
    target.et_money = null;
    target.ll_txjl = null;
    target.ll_money = null;

    this.target = null;
  }
}
