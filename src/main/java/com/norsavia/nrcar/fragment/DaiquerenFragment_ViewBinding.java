/*
 * Looks up four views in the inflated layout by id and stores them in the fragment's fields;
 * unbind sets them back to null. All lookups are required, so a missing or mistyped view throws
 * while binding. After the first unbind the binding holds no target, and a second call throws.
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

public class DaiquerenFragment_ViewBinding<T extends DaiquerenFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DaiquerenFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used in the error thrown when the view cannot be found or cast.
        target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; the target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.swipeToLoadLayout = null;
        target.refreshHeaderView = null;
        target.ll_nodata = null;

        // Clearing the target lets the fragment be collected and marks the binding as used.
        this.target = null;
    }
}
