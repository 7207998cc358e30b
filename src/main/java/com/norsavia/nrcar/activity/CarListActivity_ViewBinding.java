/*
 * Assigns CarListActivity's four view fields from a layout root and clears them again. Every
 * lookup is required and type-checked, so a missing or mismatched id throws at bind time. unbind
 * nulls the fields and the target, and a second call throws IllegalStateException.
 */
package com.norsavia.nrcar.activity;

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

public class CarListActivity_ViewBinding<T extends CarListActivity> implements Unbinder {
	protected T target;

	@UiThread
	public CarListActivity_ViewBinding(T target, View source) {
		this.target = target;

		// The listView field is bound to the swipe_target id, the content child that
		// SwipeToLoadLayout looks for inside itself.
		target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
		target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
		target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
		target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.listView = null;
		target.swipeToLoadLayout = null;
		target.refreshHeaderView = null;
		target.img_back = null;

		this.target = null;
	}
}
