/*
 * Wires the views of a layout into the fields of a QiyeziliaoActivity, in the ButterKnife binding
 * style, and later releases them. The constructor stores the activity and fills all thirteen
 * fields from the given source view. unbind nulls the same thirteen fields and then drops the
 * stored activity. The fields set here and the ones cleared in unbind must stay the same list, and
 * the field types in the activity must match the classes passed below.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class QiyeziliaoActivity_ViewBinding<T extends QiyeziliaoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public QiyeziliaoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. A missing
        // id or a wrong type fails here at binding time, with the quoted field name in the error,
        // rather than later when the field is used.
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        // Several tv_ fields are bound as EditText rather than TextView, so the activity must
        // declare them with that type.
        target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", EditText.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", EditText.class);
        target.tv_khh = Utils.findRequiredViewAsType(source, R.id.tv_khh, "field 'tv_khh'", EditText.class);
        target.tv_khdw = Utils.findRequiredViewAsType(source, R.id.tv_khdw, "field 'tv_khdw'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", EditText.class);
        target.ll_fanwei = Utils.findRequiredViewAsType(source, R.id.ll_fanwei, "field 'll_fanwei'", LinearLayout.class);
        target.tv_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btn_confirm = null;
        target.tv_person = null;
        target.tv_phone = null;
        target.tv_email = null;
        target.tv_card = null;
        target.tv_khh = null;
        target.tv_khdw = null;
        target.et_address = null;
        target.iv_img = null;
        target.tv_address = null;
        target.tv_code = null;
        target.ll_fanwei = null;
        target.tv_fanwei = null;

        this.target = null;
    }
}
