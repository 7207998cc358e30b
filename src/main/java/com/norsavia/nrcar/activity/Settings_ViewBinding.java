/*
 * Binds the annotated view fields of Settings. The constructor looks up each id in the source view
 * and casts it to the field's type. unbind() then nulls those same fields and the stored target,
 * so the activity keeps no view references afterwards. The constructor must run on a view that
 * already holds the settings layout.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

/**
 * Because T is bounded by Settings, the same binder can serve any subclass of Settings.
 */
public class Settings_ViewBinding<T extends Settings> implements Unbinder{
    /**
     * A non-null target means the bindings are live; unbind() sets it to null.
     */
    protected T target;

    @UiThread
    public Settings_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, and
        // names the quoted field in the error. One missing row in the layout therefore fails the
        // whole bind.
        target.safe = Utils.findRequiredViewAsType(source, R.id.safa_set_tv, "field 'safe'", TextView.class);
        target.linman = Utils.findRequiredViewAsType(source, R.id.linkman_set, "field 'linman'", LinearLayout.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address_set, "field 'address'", LinearLayout.class);
        target.xingcheng = Utils.findRequiredViewAsType(source, R.id.xingcheng_set, "field 'xingcheng'", TextView.class);
        target.zhinan = Utils.findRequiredViewAsType(source, R.id.yonghuzhinan, "field 'zhinan'", TextView.class);
        target.falv = Utils.findRequiredViewAsType(source, R.id.falv, "field 'falv'", TextView.class);
        target.guanyuniuren = Utils.findRequiredViewAsType(source, R.id.guanyuniuren, "field 'guanyuniuren'", TextView.class);
        target.yijian = Utils.findRequiredViewAsType(source, R.id.yijianfankui, "field 'yijian'", LinearLayout.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clearccache, "field 'clear'", TextView.class);
        target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
        target.left_checkapk = Utils.findRequiredViewAsType(source, R.id.left_checkapk, "field 'left_checkapk'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.ll_ysbh = Utils.findRequiredViewAsType(source, R.id.ll_ysbh, "field 'll_ysbh'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() call fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.safe = null;
        target.linman = null;
        target.address = null;
        target.xingcheng = null;
        target.zhinan = null;
        target.falv = null;
        target.guanyuniuren = null;
        target.yijian = null;
        target.clear = null;
        target.exit = null;
        target.left_checkapk = null;
        target.tv_version = null;
        target.ll_ysbh = null;
        // Clearing the target last makes any later unbind() hit the guard above.
        this.target = null;
    }
}
