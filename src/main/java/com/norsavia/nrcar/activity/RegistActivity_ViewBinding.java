/*
 * Binds seven views of the registration layout into RegistActivity's fields and clears them on
 * unbind. The constructor must run once with the inflated layout as source. unbind then nulls each
 * field it set and the stored target, so the field lists in both methods must match.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.ShowEdText;
import com.zenvolio.operation.OperationEditText;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RegistActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The phone and code fields are bound as the custom OperationEditText and ShowEdText
        // types, so the layout must use those widgets at these ids or binding fails.
        target.phone = Utils.findRequiredViewAsType(source, R.id.yzm_input_phone_et, "field 'phone'", OperationEditText.class);
        target.yzmbutton = Utils.findRequiredViewAsType(source, R.id.btn_reister_getphone_yzm1, "field 'yzmbutton'", TextView.class);
        target.yzmedtext = Utils.findRequiredViewAsType(source, R.id.yzm_input_password_et, "field 'yzmedtext'", ShowEdText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.next_btn1, "field 'button'", TextView.class);
        target.reigit_pwd_et = Utils.findRequiredViewAsType(source, R.id.regist_input_pwd_et, "field 'reigit_pwd_et'", EditText.class);
        target.regist_pwd2_et = Utils.findRequiredViewAsType(source, R.id.regist_input_pwd2_et, "field 'regist_pwd2_et'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target last makes a repeated unbind throw rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phone = null;
        target.yzmbutton = null;
        target.yzmedtext = null;
        target.button = null;
        target.reigit_pwd_et = null;
        target.regist_pwd2_et = null;
        target.et_name = null;

        this.target = null;
    }
}
