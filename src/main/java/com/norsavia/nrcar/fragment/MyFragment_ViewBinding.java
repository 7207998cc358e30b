/*
 * Fills the twelve view fields of a MyFragment from its inflated layout and nulls them on unbind.
 * MyFragment keeps the Unbinder returned by ButterKnife.bind and calls unbind from onDestroyView.
 * After that its view fields read null, which is what its network callback checks through
 * username.
 */
package com.norsavia.nrcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.touxiang = Utils.findRequiredViewAsType(source, R.id.index_my_list1_touxiang, "field 'touxiang'", ImageView.class);
    // username is a TextView even though its id is login_iv. The class given here must match the
    // layout's view, or the lookup throws.
    target.username = Utils.findRequiredViewAsType(source, R.id.login_iv, "field 'username'", TextView.class);
    // The id back goes into ziliao. MyFragment makes that view open MyDataActivity with the cached
    // myData, just like touxiang.
    target.ziliao = Utils.findRequiredViewAsType(source, R.id.back, "field 'ziliao'", ImageView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_yhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
    target.ll_shiming = Utils.findRequiredViewAsType(source, R.id.ll_shiming, "field 'll_shiming'", LinearLayout.class);
    target.ll_qiyezil = Utils.findRequiredViewAsType(source, R.id.ll_qiyezil, "field 'll_qiyezil'", LinearLayout.class);
    target.ll_yijian = Utils.findRequiredViewAsType(source, R.id.ll_yijian, "field 'll_yijian'", LinearLayout.class);
    target.ll_fapiao = Utils.findRequiredViewAsType(source, R.id.ll_fapiao, "field 'll_fapiao'", LinearLayout.class);
    target.ll_shezhi = Utils.findRequiredViewAsType(source, R.id.ll_shezhi, "field 'll_shezhi'", LinearLayout.class);
    target.ll_hetong = Utils.findRequiredViewAsType(source, R.id.ll_hetong, "field 'll_hetong'", LinearLayout.class);
    target.ll_yue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the target was already
    // cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.touxiang = null;
    target.username = null;
    target.ziliao = null;
    target.ll_order = null;
    target.ll_yhq = null;
    target.ll_shiming = null;
    target.ll_qiyezil = null;
    target.ll_yijian = null;
    target.ll_fapiao = null;
    target.ll_shezhi = null;
    target.ll_hetong = null;
    target.ll_yue = null;

    this.target = null;
  }
}
