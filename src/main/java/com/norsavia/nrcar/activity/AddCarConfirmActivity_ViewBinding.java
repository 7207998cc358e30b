/*
 * Finds the five annotated views of AddCarConfirmActivity in the given root view and assigns them
 * to its fields. unbind sets those fields and the stored target back to null.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.widget.MyGridView;

public class AddCarConfirmActivity_ViewBinding<T extends AddCarConfirmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddCarConfirmActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that failure.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.ll_cl = Utils.findRequiredViewAsType(source, R.id.ll_cl, "field 'll_cl'", ImageView.class);
    target.ll_yyz = Utils.findRequiredViewAsType(source, R.id.ll_yyz, "field 'll_yyz'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridview'", MyGridView.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridview1'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end of the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.ll_cl = null;
    target.ll_yyz = null;
    target.gridview = null;
    target.gridview1 = null;

    this.target = null;
  }
}
