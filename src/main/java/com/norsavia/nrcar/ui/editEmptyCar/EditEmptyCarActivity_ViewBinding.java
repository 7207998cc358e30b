/*
 * Connects the edit-empty-car screen's fields to the views of its inflated layout, and later
 * releases them. The constructor fills all eighteen view fields on the target and unbind clears
 * the same eighteen, so the two lists must stay in step whenever a view field is added or removed.
 */
package com.norsavia.nrcar.ui.editEmptyCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.R;

public class EditEmptyCarActivity_ViewBinding<T extends EditEmptyCarActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Each lookup requires a view with that id and the given class, or Butter Knife throws with the
   * quoted field description in the message. A layout missing any of these ids therefore fails at
   * bind time rather than on first use.
   */
  @UiThread
  public EditEmptyCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_startdate = Utils.findRequiredViewAsType(source, R.id.tv_startdate, "field 'tv_startdate'", TextView.class);
    target.tv_enddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    target.et_distance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'et_distance'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    target.et_cartype = Utils.findRequiredViewAsType(source, R.id.et_cartype, "field 'et_cartype'", EditText.class);
    target.cb_4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb_4'", CheckBox.class);
    target.cb_5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb_5'", CheckBox.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_exceed = Utils.findRequiredViewAsType(source, R.id.et_exceed, "field 'et_exceed'", EditText.class);
    target.rl_bj = Utils.findRequiredViewAsType(source, R.id.rl_bj, "field 'rl_bj'", RelativeLayout.class);
    target.rl_bj1 = Utils.findRequiredViewAsType(source, R.id.rl_bj1, "field 'rl_bj1'", RelativeLayout.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.et_tese = Utils.findRequiredViewAsType(source, R.id.et_tese, "field 'et_tese'", EditText.class);
  }

  /**
   * Nulling every view field lets the activity drop its references to the view tree. Because of
   * CallSuper, a subclass that overrides this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_startdate = null;
    target.tv_enddate = null;
    target.et_distance = null;
    target.tv_address = null;
    target.et_price = null;
    target.tv_seat = null;
    target.et_cartype = null;
    target.cb_4 = null;
    target.cb_5 = null;
    target.btn_edit = null;
    target.et_content = null;
    target.et_exceed = null;
    target.rl_bj = null;
    target.rl_bj1 = null;
    target.tv_yes = null;
    target.tv_no = null;
    target.spinner = null;
    target.et_tese = null;

    // Cleared last, after the fields, so the null check above catches any repeated call.
    this.target = null;
  }
}
