/*
 * Connects a XianLuBaoCheActivity to its views and later disconnects it, in the ButterKnife
 * binding pattern. The constructor looks up each layout id under source and stores the typed view
 * in the matching field of target. Utils.findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout and these fields must change together. unbind nulls the same fields
 * and then target, in that order.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class XianLuBaoCheActivity_ViewBinding<T extends XianLuBaoCheActivity> implements Unbinder {
    protected T target;

    @UiThread
    public XianLuBaoCheActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.ll_xiao = Utils.findRequiredViewAsType(source, R.id.ll_xiao, "field 'll_xiao'", LinearLayout.class);
        target.ll_zhong = Utils.findRequiredViewAsType(source, R.id.ll_zhong, "field 'll_zhong'", LinearLayout.class);
        target.ll_da = Utils.findRequiredViewAsType(source, R.id.ll_da, "field 'll_da'", LinearLayout.class);
        // The list and the refresh header are found under swipe_target and swipe_refresh_header,
        // the ids the SwipeToLoadLayout library uses to find its content and header children.
        target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
        target.btn_fb = Utils.findRequiredViewAsType(source, R.id.btn_fb, "field 'btn_fb'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails loudly instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_all = null;
        target.ll_xiao = null;
        target.ll_zhong = null;
        target.ll_da = null;
        target.listView = null;
        target.swipeToLoadLayout = null;
        target.refreshHeaderView = null;
        target.btn_fb = null;

        // Dropping the reference lets the activity be collected, and it is what the null check
        // above detects on a later call.
        this.target = null;
    }
}
