/*
 * Connects a XianluDetailActivity to its views and disconnects it again, in the ButterKnife
 * binding pattern. The constructor finds each view by layout id under source and assigns it, with
 * its type checked, to the activity's field. Utils.findRequiredViewAsType throws when a view is
 * absent or has another class. unbind clears every one of those fields and then forgets target, so
 * it can succeed only once.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.widget.MyGridView;
import com.youth.banner.Banner;

public class XianluDetailActivity_ViewBinding<T extends XianluDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public XianluDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names the class the field is declared with. Changing a view's class in the
        // layout therefore means changing it here and in the activity as well.
        target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", Banner.class);
        target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", MyGridView.class);
        target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", MyGridView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.tv_miliege = Utils.findRequiredViewAsType(source, R.id.tv_miliege, "field 'tv_miliege'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewpager1 = null;
        target.gridview1 = null;
        target.gridview2 = null;
        target.tv_title1 = null;
        target.tv_content = null;
        target.iv_img = null;
        target.btn_confirm = null;
        target.tv_miliege = null;


        // Clearing target last makes any later unbind fail the check above.
        this.target = null;
    }
}
