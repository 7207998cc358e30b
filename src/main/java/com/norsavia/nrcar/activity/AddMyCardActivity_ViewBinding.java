/*
 * Binds the views of an AddMyCardActivity layout to that activity's fields and releases them
 * again. The constructor looks up each view by resource id under the given root view, casts it to
 * the expected widget type and stores it on the target. unbind later nulls the same fields and
 * drops the target, so it must come after construction and can succeed only once.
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

import com.norsavia.nrcar.R;

public class AddMyCardActivity_ViewBinding<T extends AddMyCardActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; its null state is what unbind uses to detect a
     * repeat call.
     */
    protected T target;

    @UiThread
    public AddMyCardActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of a different type makes
        // findRequiredViewAsType throw, and the quoted field name is what its error message
        // reports.
        target.ll_gr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'll_gr'", LinearLayout.class);
        target.ll_gs= Utils.findRequiredViewAsType(source, R.id.ll_gs, "field 'll_gs'", LinearLayout.class);

        target.cb_gr= Utils.findRequiredViewAsType(source, R.id.cb_gr, "field 'cb_gr'", CheckBox.class);
        target.cb_gs= Utils.findRequiredViewAsType(source, R.id.cb_gs, "field 'cb_gs'", CheckBox.class);

        target.tv_cardtype= Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardtype'", TextView.class);
        target.et_cardnum= Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'et_cardnum'", EditText.class);

        target.ll_khh= Utils.findRequiredViewAsType(source, R.id.ll_khh, "field 'll_khh'", LinearLayout.class);
        target.et_khh= Utils.findRequiredViewAsType(source, R.id.et_khh, "field 'et_khh'", EditText.class);

        target.ll_ckr= Utils.findRequiredViewAsType(source, R.id.ll_ckr, "field 'll_ckr'", LinearLayout.class);
        target.et_name= Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);

        target.ll_khdw= Utils.findRequiredViewAsType(source, R.id.ll_khdw, "field 'll_khdw'", LinearLayout.class);
        target.et_khdw= Utils.findRequiredViewAsType(source, R.id.et_khdw, "field 'et_khdw'", EditText.class);

        target.btn_add= Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the activity's widget references be collected once the bindings
        // are released.
        target.ll_gr = null;
        target.ll_gs = null;

        target.cb_gr = null;
        target.cb_gs = null;

        target.tv_cardtype = null;
        target.et_cardnum = null;

        target.ll_khh= null;
        target.et_khh = null;

        target.ll_ckr= null;
        target.et_name= null;

        target.ll_khdw= null;
        target.et_khdw= null;

        target.btn_add= null;
        // Dropping the reference last is what arms the check above for any later call.
        this.target = null;
    }
}
