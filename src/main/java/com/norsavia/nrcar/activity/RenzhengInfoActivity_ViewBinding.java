/*
 * Connects each view field of RenzhengInfoActivity to its view in the layout and clears those
 * fields again on unbind. The constructor looks up 19 ids in the source view and assigns them to
 * the target's package-visible fields. unbind sets the same 19 fields to null and then drops its
 * reference to the activity, so a second unbind call throws.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since it only touches
 * fields declared there.
 */
public class RenzhengInfoActivity_ViewBinding<T extends RenzhengInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the id under source and casts the view to the given class. If the id is
   * missing or its view has another type, Butter Knife throws, and the quoted field name appears
   * in that error.
   */
  @UiThread
  public RenzhengInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", TextView.class);
    target.et_linkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'et_linkman'", TextView.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextView.class);
    target.et_khdw = Utils.findRequiredViewAsType(source, R.id.et_khdw, "field 'et_khdw'", TextView.class);
    target.et_kkdz1 = Utils.findRequiredViewAsType(source, R.id.et_kkdz1, "field 'et_kkdz1'", TextView.class);
    target.et_yhkh1 = Utils.findRequiredViewAsType(source, R.id.et_yhkh1, "field 'et_yhkh1'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.ll_qy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'll_qy'", LinearLayout.class);
    target.btn_qz = Utils.findRequiredViewAsType(source, R.id.btn_qz, "field 'btn_qz'", Button.class);
    target.iv_qz = Utils.findRequiredViewAsType(source, R.id.iv_qz, "field 'iv_qz'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.rl_qz = Utils.findRequiredViewAsType(source, R.id.rl_qz, "field 'rl_qz'", RelativeLayout.class);
    target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tv_status1'", TextView.class);
    target.img_set = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'img_set'", TextView.class);
    target.tv_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    target.ll_fanwei = Utils.findRequiredViewAsType(source, R.id.ll_fanwei, "field 'll_fanwei'", LinearLayout.class);
  }

  /**
   * Clears every reference this binder set so the views are not held once the screen is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so it is null only when unbind has already
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_img = null;
    target.et_company = null;
    target.et_linkman = null;
    target.et_phone1 = null;
    target.et_email = null;
    target.et_khdw = null;
    target.et_kkdz1 = null;
    target.et_yhkh1 = null;
    target.tv_address = null;
    target.et_address = null;
    target.ll_qy = null;
    target.btn_qz = null;
    target.iv_qz = null;
    target.tv_code = null;
    target.rl_qz = null;
    target.tv_status1 = null;
    target.img_set = null;
    target.tv_fanwei = null;
    target.ll_fanwei = null;

    // Marks this binder as used; any later unbind call fails the check above.
    this.target = null;
  }
}
