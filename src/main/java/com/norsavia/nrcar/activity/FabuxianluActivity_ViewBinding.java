/*
 * Connects the seventeen view fields of FabuxianluActivity to views in its inflated layout, and
 * later releases them. The constructor looks up each id in the given source view. It stores the
 * view, cast to its declared widget type, in the matching field of the target. unbind sets each of
 * those fields to null and then drops the target. The constructor must run on the UI thread after
 * the layout is in place, and unbind may be called only once.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.widget.MyGridView;

public class FabuxianluActivity_ViewBinding<T extends FabuxianluActivity> implements Unbinder {
  /**
   * The bound activity, kept so unbind can reach its fields. It is set to null there to mark the
   * bindings as cleared.
   */
  protected T target;

  @UiThread
  public FabuxianluActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the layout makes it throw with the quoted
    // field description, and construction stops at the first absent view. gridView and spinner
    // resolve to library or app widget classes rather than plain framework widgets.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btnMuilt = Utils.findRequiredViewAsType(source, R.id.btnMuilt, "field 'btnMuilt'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.et_pinpai = Utils.findRequiredViewAsType(source, R.id.et_pinpai, "field 'et_pinpai'", EditText.class);
    target.et_startaddress = Utils.findRequiredViewAsType(source, R.id.et_startaddress, "field 'et_startaddress'", EditText.class);
    target.et_endaddress = Utils.findRequiredViewAsType(source, R.id.et_endaddress, "field 'et_endaddress'", EditText.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    target.et_tese = Utils.findRequiredViewAsType(source, R.id.et_tese, "field 'et_tese'", EditText.class);
    target.et_xcjs = Utils.findRequiredViewAsType(source, R.id.et_xcjs, "field 'et_xcjs'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.cb_4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb_4'", CheckBox.class);
    target.cb_5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb_5'", CheckBox.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.btnMuilt = null;
    target.gridView = null;
    target.et_pinpai = null;
    target.et_startaddress = null;
    target.et_endaddress = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.et_price = null;
    target.tv_seat = null;
    target.et_tese = null;
    target.et_xcjs = null;
    target.tv_city = null;
    target.cb_4 = null;
    target.cb_5 = null;
    target.ll_status = null;
    target.spinner = null;

    // Clearing the target last is what makes the check above reject a repeated unbind.
    this.target = null;
  }
}
