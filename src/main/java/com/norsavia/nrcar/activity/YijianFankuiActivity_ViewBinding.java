/*
 * Connects a YijianFankuiActivity to its submit button and text field, and disconnects them again,
 * in the ButterKnife binding pattern. A missing view or a wrong type throws during construction.
 * unbind works only once.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class YijianFankuiActivity_ViewBinding<T extends YijianFankuiActivity> implements Unbinder {
    protected T target;

    @UiThread
    public YijianFankuiActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The field named button is found under the layout id yijian_tijiao.
        target.button = Utils.findRequiredViewAsType(source, R.id.yijian_tijiao, "field 'button'", Button.class);
        target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already cleared these bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.button = null;
        target.et_text = null;


        this.target = null;
    }
}
