/*
 * Connects CarInfoActivity's view fields to the views under a given layout root, and later clears
 * them. The constructor looks up each id under source and casts it to the field's type. unbind
 * nulls the same twelve fields and drops the target, so each instance can be unbound only once.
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
import com.youth.banner.Banner;

public class CarInfoActivity_ViewBinding<T extends CarInfoActivity> implements Unbinder {
	protected T target;

	@UiThread
	public CarInfoActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup is required: a missing id or a view of another type makes
		// findRequiredViewAsType throw, naming the field given here. The layout ids and the fields
		// must therefore stay in step.
		target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", Banner.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", TextView.class);
		target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
		target.tv_chepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tv_chepai'", TextView.class);
		target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
		target.tv_cheliang = Utils.findRequiredViewAsType(source, R.id.tv_cheliang, "field 'tv_cheliang'", TextView.class);
		target.tv_serve = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'tv_serve'", TextView.class);
		target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
		target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
		target.tv_zs1 = Utils.findRequiredViewAsType(source, R.id.tv_zs1, "field 'tv_zs1'", TextView.class);
		target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A null target marks the binding as already cleared, so a second unbind throws instead of
		// doing nothing.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each field drops the activity's references to its views.
		target.viewpager1 = null;
		target.tv_name = null;
		target.tv_img = null;
		target.tv_phone = null;
		target.tv_chepai = null;
		target.tv_seat = null;
		target.tv_cheliang = null;
		target.tv_serve = null;
		target.tv_team = null;
		target.tv_zs = null;
		target.tv_zs1 = null;
		target.img_back = null;

		this.target = null;
	}
}
