/*
 * Binds the ten view fields of an AddDriverActivity to views found by id under a source view, and
 * clears them again. The constructor assigns each field once. unbind nulls every field and drops
 * the target, so only one unbind can succeed.
 */
package com.norsavia.nrcar.ui.driverList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.widget.MyGridView;

public class AddDriverActivity_ViewBinding<T extends AddDriverActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddDriverActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type, and the
        // quoted field name goes into the error. A layout missing any of these views therefore
        // cannot bind.
        target.et_driver_name = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'et_driver_name'", EditText.class);
        target.et_driver_phone = Utils.findRequiredViewAsType(source, R.id.et_driver_phone, "field 'et_driver_phone'", EditText.class);
        target.et_driving_weixin = Utils.findRequiredViewAsType(source, R.id.et_driving_weixin, "field 'et_driving_weixin'", EditText.class);
        target.et_driving_age = Utils.findRequiredViewAsType(source, R.id.et_driving_age, "field 'et_driving_age'", EditText.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.tv_xiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tv_xiao'", TextView.class);
        target.tv_zhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'tv_zhong'", TextView.class);
        target.tv_da = Utils.findRequiredViewAsType(source, R.id.tv_da, "field 'tv_da'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call finds the target already dropped and throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_driver_name = null;
        target.et_driver_phone = null;
        target.et_driving_weixin = null;
        target.et_driving_age = null;
        target.btn_confirm = null;
        target.tv_xiao = null;
        target.tv_zhong = null;
        target.tv_da = null;
        target.iv_img = null;
        target.gridView = null;

        this.target = null;
    }
}
