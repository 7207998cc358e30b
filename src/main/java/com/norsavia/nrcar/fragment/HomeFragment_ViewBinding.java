/*
 * Binds HomeFragment's view fields to views in the inflated layout and releases them again. The
 * constructor looks up each field's id in the source view and stores the typed view on the target;
 * a missing view or wrong type makes the lookup throw, so the layout must contain every one of
 * them. unbind sets each field and the stored target to null, which is the state HomeFragment's
 * network callbacks test for.
 */
package com.norsavia.nrcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a second call.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the id is missing from the layout.
    target.ll_nrtt = Utils.findRequiredViewAsType(source, R.id.ll_nrtt, "field 'll_nrtt'", LinearLayout.class);
    target.filpper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'filpper'", ViewFlipper.class);
    target.filpper_empty = Utils.findRequiredViewAsType(source, R.id.filpper_empty, "field 'filpper_empty'", ViewFlipper.class);
    target.qingdan = Utils.findRequiredViewAsType(source, R.id.starjiedan2, "field 'qingdan'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'banner'", Banner.class);
    target.ll_siji = Utils.findRequiredViewAsType(source, R.id.ll_siji, "field 'll_siji'", LinearLayout.class);
    target.ll_xlbc = Utils.findRequiredViewAsType(source, R.id.ll_xlbc, "field 'll_xlbc'", LinearLayout.class);
    target.ll_fbcj = Utils.findRequiredViewAsType(source, R.id.ll_fbcj, "field 'll_fbcj'", LinearLayout.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_fbzc = Utils.findRequiredViewAsType(source, R.id.ll_fbzc, "field 'll_fbzc'", LinearLayout.class);
    target.ll_kfp = Utils.findRequiredViewAsType(source, R.id.ll_kfp, "field 'll_kfp'", LinearLayout.class);
    target.ll_jizhang = Utils.findRequiredViewAsType(source, R.id.ll_jizhang, "field 'll_jizhang'", LinearLayout.class);
    target.ll_htgl = Utils.findRequiredViewAsType(source, R.id.ll_htgl, "field 'll_htgl'", LinearLayout.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected rather than ignored, so each bind must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_nrtt = null;
    target.filpper = null;
    target.filpper_empty = null;
    target.qingdan = null;
    target.banner = null;
    target.ll_siji = null;
    target.ll_xlbc = null;
    target.ll_fbcj = null;
    target.ll_order = null;
    target.ll_fbzc = null;
    target.ll_kfp = null;
    target.ll_jizhang = null;
    target.ll_htgl = null;
    target.iv_msg = null;

    this.target = null;
  }
}
