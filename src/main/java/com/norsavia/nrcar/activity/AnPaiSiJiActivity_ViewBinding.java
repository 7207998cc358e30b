/*
 * Binds AnPaiSiJiActivity's list, refresh layout, refresh header, add icon, next button and back
 * button by resource id, and clears them again in unbind.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class AnPaiSiJiActivity_ViewBinding<T extends AnPaiSiJiActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AnPaiSiJiActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Any of these six ids missing from the layout, or bound to another widget type, makes the
        // constructor throw, so the layout must contain all of them.
        target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
        target.iv_addcar = Utils.findRequiredViewAsType(source, R.id.iv_addcar, "field 'iv_addcar'", ImageView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind finds the target already released and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.listView = null;
        target.swipeToLoadLayout = null;
        target.refreshHeaderView = null;
        target.iv_addcar = null;
        target.tv_next = null;
        target.img_back = null;
        // Clearing target last is what lets the check above catch a second unbind.
        this.target = null;
    }
}
