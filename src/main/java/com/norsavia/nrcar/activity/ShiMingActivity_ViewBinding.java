/*
 * Binds the annotated view fields of ShiMingActivity: the radio groups and buttons, the five text
 * boxes, the submit view, and the two row and checkbox pairs. The constructor finds each id in the
 * source view and casts it to the field's type. unbind() nulls those fields and the target, so the
 * activity keeps no view references after unbinding.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

/**
 * Because T is bounded by ShiMingActivity, the same binder also serves its subclasses.
 */
public class ShiMingActivity_ViewBinding<T extends ShiMingActivity> implements Unbinder{
    /**
     * This stays non-null while the bindings are live; unbind() clears it.
     */
    protected T target;

    @UiThread
    public ShiMingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, naming the quoted
        // field in the error. Fields and ids differ in places: radioButton1 to radioButton4 map to
        // button1 to button4, and button maps to tijiao_shiing.
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'radioButton1'", RadioButton.class);
        target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'radioButton2'", RadioButton.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name_shiming, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone_shiming, "field 'phone'", EditText.class);
        target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen_shiming, "field 'shenfen'", EditText.class);
        target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi_shiming, "field 'gongsi'", EditText.class);
        target.daima = Utils.findRequiredViewAsType(source, R.id.daima_shiming, "field 'daima'", EditText.class);
        target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
        target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'radioButton3'", RadioButton.class);
        target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'radioButton4'", RadioButton.class);
        // The field named button is bound as a TextView, which matches its declared type in the
        // activity.
        target.button = Utils.findRequiredViewAsType(source, R.id.tijiao_shiing, "field 'button'", TextView.class);
        target.ll_faren = Utils.findRequiredViewAsType(source, R.id.ll_faren, "field 'll_faren'", LinearLayout.class);
        target.ll_dailiren = Utils.findRequiredViewAsType(source, R.id.ll_dailiren, "field 'll_dailiren'", LinearLayout.class);
        target.cb_faren = Utils.findRequiredViewAsType(source, R.id.cb_faren, "field 'cb_faren'", CheckBox.class);
        target.cb_dailiren = Utils.findRequiredViewAsType(source, R.id.cb_dailiren, "field 'cb_dailiren'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind() a second time throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Each field bound in the constructor is nulled here in the same order, so a field added
        // there needs a matching line here.
        target.radioGroup1 = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.name = null;
        target.phone = null;
        target.shenfen = null;
        target.gongsi = null;
        target.daima = null;
        target.radioGroup2 = null;
        target.radioButton3 = null;
        target.radioButton4 = null;
        target.button = null;
        target.ll_faren = null;
        target.ll_dailiren = null;
        target.cb_faren = null;
        target.cb_dailiren = null;
        // Clearing the target last is what arms the guard against a second unbind().
        this.target = null;
    }
}
