/*
 * Connects the twenty-five view fields of FapiaoDetailActivity to views in its layout and releases
 * them again. The constructor looks up each id in source and assigns the view, cast to the
 * declared type, to the target's field. unbind nulls the same fields and then the stored target.
 * Construction must happen on the UI thread once the layout is set, and unbind may run only once.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class FapiaoDetailActivity_ViewBinding<T extends FapiaoDetailActivity> implements Unbinder {
  /**
   * The activity whose fields were filled; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public FapiaoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all of these ids. A missing one throws
    // with the quoted field name, and the fields after it stay unset.
    target.tv_taitou = Utils.findRequiredViewAsType(source, R.id.tv_taitou, "field 'tv_taitou'", TextView.class);
    target.tv_shuihao = Utils.findRequiredViewAsType(source, R.id.tv_shuihao, "field 'tv_shuihao'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_detail_arrow = Utils.findRequiredViewAsType(source, R.id.tv_detail_arrow, "field 'tv_detail_arrow'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.tv_teamname = Utils.findRequiredViewAsType(source, R.id.tv_teamname, "field 'tv_teamname'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_linkman_name = Utils.findRequiredViewAsType(source, R.id.tv_linkman_name, "field 'tv_linkman_name'", TextView.class);
    target.tv_linkman_phone = Utils.findRequiredViewAsType(source, R.id.tv_linkman_phone, "field 'tv_linkman_phone'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_taitou = Utils.findRequiredViewAsType(source, R.id.ll_taitou, "field 'll_taitou'", LinearLayout.class);
    // et_taitou and et_note are bound as plain TextView, matching their declared field type in the
    // activity.
    target.et_taitou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'et_taitou'", TextView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", TextView.class);
    target.tv_kpf = Utils.findRequiredViewAsType(source, R.id.tv_kpf, "field 'tv_kpf'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.ll_xq = Utils.findRequiredViewAsType(source, R.id.ll_xq, "field 'll_xq'", LinearLayout.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the target is nulled at the end, so another call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so any later use of them
    // fails at once as a null reference.
    target.tv_taitou = null;
    target.tv_shuihao = null;
    target.tv_phone = null;
    target.tv_account = null;
    target.tv_money = null;
    target.tv_detail_arrow = null;
    target.tv_name = null;
    target.tv_call = null;
    target.tv_address = null;
    target.ll_detail = null;
    target.tv_teamname = null;
    target.tv_company_address = null;
    target.tv_linkman_name = null;
    target.tv_linkman_phone = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_taitou = null;
    target.et_taitou = null;
    target.et_note = null;
    target.tv_kpf = null;
    target.tv_type = null;
    target.tv_type1 = null;
    target.ll_xq = null;
    target.btn_confirm = null;

    this.target = null;
  }
}
