/*
 * ButterKnife binding for AddJizhangActivity. The constructor resolves the six form views from the
 * source by id and type and stores them in the target's fields. It fails with a message naming the
 * field when a view is missing or of the wrong type. unbind nulls those fields and then the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.norsavia.nrcar.ui.jizhang.updatajizhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class AddJizhangActivity_ViewBinding<T extends AddJizhangActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddJizhangActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Only these six views are bound here; the activity sets up the save view and the pickers
    // itself.
    target.time = Utils.findRequiredViewAsType(source, R.id.jizhang_time_updata, "field 'time'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.jizhang_ordernumber_updata, "field 'order'", EditText.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.jizhang_type_updata, "field 'type'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.jizhang_money_updata, "field 'money'", EditText.class);
    target.lirun = Utils.findRequiredViewAsType(source, R.id.jizhang_lirun_updata, "field 'lirun'", EditText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.jizhang_beizhu_updata, "field 'beizhu'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.order = null;
    target.type = null;
    target.money = null;
    target.lirun = null;
    target.beizhu = null;

    this.target = null;
  }
}
