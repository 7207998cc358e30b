/*
 * Connects a YunyinAreaActivity to its grid, its delete bar and the bar's two buttons, and
 * disconnects them again, in the ButterKnife binding pattern. The constructor finds each view
 * under source with its type checked and throws if one is missing. unbind clears the four fields
 * and then target, so a second call throws.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.widget.MyGridView;

public class YunyinAreaActivity_ViewBinding<T extends YunyinAreaActivity> implements Unbinder {
    protected T target;

    @UiThread
    public YunyinAreaActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The grid is looked up as MyGridView, so the layout must use that class under the id
        // gridview.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", MyGridView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
        target.home_close = Utils.findRequiredViewAsType(source, R.id.home_close, "field 'home_close'", LinearLayout.class);
        target.home_delete = Utils.findRequiredViewAsType(source, R.id.home_delete, "field 'home_delete'", LinearLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already cleared these bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gridView = null;
        target.delete = null;
        target.home_close = null;
        target.home_delete = null;


        // Forgetting target lets the activity be collected and makes any later unbind fail the
        // check above.
        this.target = null;
    }
}
