/*
 * Binds the views of the FabuEmptyCarActivity layout to that activity's fields and later releases
 * them. The constructor looks up each view by id under the given root view and stores it, cast to
 * its widget class, in the field of the same name on the target. unbind then sets every one of
 * those fields to null and drops the target. The calls must come in that order: construct once,
 * unbind once, because a second unbind throws.
 */
package com.norsavia.nrcar.ui.fabuemptycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.R;

public class FabuEmptyCarActivity_ViewBinding<T extends FabuEmptyCarActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public FabuEmptyCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class, so a layout change breaks binding here rather than later. The quoted text names
    // the field in that failure message.
    target.tv_startdate = Utils.findRequiredViewAsType(source, R.id.tv_startdate, "field 'tv_startdate'", TextView.class);
    target.tv_enddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    target.et_distance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'et_distance'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    target.et_cartype = Utils.findRequiredViewAsType(source, R.id.et_cartype, "field 'et_cartype'", EditText.class);
    target.et_dingjin = Utils.findRequiredViewAsType(source, R.id.et_dingjin, "field 'et_dingjin'", EditText.class);
    target.btn_fabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btn_fabu'", Button.class);
    target.ll_taocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'll_taocan'", LinearLayout.class);
    target.ll_liucheng = Utils.findRequiredViewAsType(source, R.id.ll_liucheng, "field 'll_liucheng'", LinearLayout.class);
    target.et_fuwu = Utils.findRequiredViewAsType(source, R.id.et_fuwu, "field 'et_fuwu'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_exceed = Utils.findRequiredViewAsType(source, R.id.et_exceed, "field 'et_exceed'", EditText.class);
    target.rl_bj = Utils.findRequiredViewAsType(source, R.id.rl_bj, "field 'rl_bj'", RelativeLayout.class);
    target.rl_bj1 = Utils.findRequiredViewAsType(source, R.id.rl_bj1, "field 'rl_bj1'", RelativeLayout.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    // Bound as the MaterialSpinner library widget, so the layout must declare that class for this
    // id.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.et_tese = Utils.findRequiredViewAsType(source, R.id.et_tese, "field 'et_tese'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field keeps the activity from holding views after its layout is gone; any code
    // that reads them after unbind sees null.
    target.tv_startdate = null;
    target.tv_enddate = null;
    target.et_distance = null;
    target.tv_address = null;
    target.et_price = null;
    target.tv_seat = null;
    target.et_cartype = null;
    target.et_dingjin = null;
    target.btn_fabu = null;
    target.ll_taocan = null;
    target.ll_liucheng = null;
    target.et_fuwu = null;
    target.tv_type = null;
    target.et_exceed = null;
    target.rl_bj = null;
    target.rl_bj1 = null;
    target.tv_yes = null;
    target.tv_no = null;
    target.spinner = null;
    target.et_tese = null;

    this.target = null;
  }
}
