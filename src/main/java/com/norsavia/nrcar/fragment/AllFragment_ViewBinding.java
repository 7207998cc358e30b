/*
 * Fills the fragment's four view fields from an inflated layout by id, and unbind sets them back
 * to null. Each lookup is a required one, so a layout missing any of these ids fails while binding
 * instead of leaving a null field. The binding keeps its target only until unbind, which allows a
 * single unbind call.
 */
package com.norsavia.nrcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class AllFragment_ViewBinding<T extends AllFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AllFragment_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is absent or the view has another type;
        // the quoted name appears in that message.
        target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.swipeToLoadLayout = null;
        target.refreshHeaderView = null;
        target.ll_nodata = null;

        // Dropping the target marks this binding as spent and releases the fragment.
        this.target = null;
    }
}
