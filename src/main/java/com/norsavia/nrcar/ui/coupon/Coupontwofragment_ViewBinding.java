/*
 * Looks up the fragment's recycler view, swipe-to-load container and refresh header in an inflated
 * view through ButterKnife, writes them into the fragment's fields, and clears those fields again
 * on unbind. The constructor fills every field at once, and unbind may run only once per binding,
 * since it drops the target.
 */
package com.norsavia.nrcar.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class Coupontwofragment_ViewBinding<T extends Coupontwofragment> implements Unbinder {
    protected T target;

    @UiThread
    public Coupontwofragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or its view has another type, and the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.refreshHeaderView = null;

        // Dropping the reference lets the fragment be freed and arms the guard above.
        this.target = null;
    }
}
