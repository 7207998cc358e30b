/*
 * Binds eleven view fields of a PeicheListActivity by id in one source view. They are text views
 * for phone, weixin, name, driving age and guanlian; an image; a MyGridView; and a swipe layout
 * with its refresh header, list and load-more footer. Each lookup requires the view to exist with
 * the given class and otherwise throws, naming the quoted field, so a layout missing any id fails
 * at bind time. unbind nulls every field so the activity stops holding its views, then clears
 * target.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.MyGridView;

public class PeicheListActivity_ViewBinding<T extends PeicheListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PeicheListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text appears only in the failure message. It must name the field assigned on the
    // same line so that the error points at the right one.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_driving_age = Utils.findRequiredViewAsType(source, R.id.tv_driving_age, "field 'tv_driving_age'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.guanlian = Utils.findRequiredViewAsType(source, R.id.guanlian, "field 'guanlian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone = null;
    target.tv_weixin = null;
    target.tv_name = null;
    target.tv_driving_age = null;
    target.iv_img = null;
    target.gridview = null;
    target.swipeToLoadLayout = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.guanlian = null;

    this.target = null;
  }
}
