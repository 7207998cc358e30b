/*
 * Connects the order detail screen's view fields to views in a layout and releases them. The
 * constructor looks each field up by resource id inside the given root view, checks it against the
 * field's declared type and stores it on the target; unbind() sets the same fields, in the same
 * order, back to null and then drops the target. The layout must contain every id, because each
 * lookup here is a required one. unbind() may be called only once per instance.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.widget.MyGridView;
import com.norsavia.nrcar.widget.MyListView;

/**
 * T extends OrderDetailActivity, so the same binding can fill the fields of a subclass of the
 * screen.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Screen whose fields are filled; a null here means unbind() has already run.
   */
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws as soon as an id is missing or holds a view of another type, so the
    // fields after it stay unset and binding is left incomplete.
    target.tv_jujue = Utils.findRequiredViewAsType(source, R.id.tv_jujue, "field 'tv_jujue'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_arrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tv_arrow'", TextView.class);
    target.tv_creattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tv_creattime'", TextView.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.tv_orderform = Utils.findRequiredViewAsType(source, R.id.tv_orderform, "field 'tv_orderform'", TextView.class);
    target.tv_orderform_title = Utils.findRequiredViewAsType(source, R.id.tv_orderform_title, "field 'tv_orderform_title'", TextView.class);
    // Image views are cast to ImageView, so a layout that uses a different view class under
    // iv_form fails here rather than later.
    target.iv_form = Utils.findRequiredViewAsType(source, R.id.iv_form, "field 'iv_form'", ImageView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_startaddress = Utils.findRequiredViewAsType(source, R.id.tv_startaddress, "field 'tv_startaddress'", TextView.class);
    target.tv_endaddress = Utils.findRequiredViewAsType(source, R.id.tv_endaddress, "field 'tv_endaddress'", TextView.class);
    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_fapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tv_fapiao'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_xcjs = Utils.findRequiredViewAsType(source, R.id.tv_xcjs, "field 'tv_xcjs'", TextView.class);
    target.tv_linkman_name = Utils.findRequiredViewAsType(source, R.id.tv_linkman_name, "field 'tv_linkman_name'", TextView.class);
    target.tv_linkman_phone = Utils.findRequiredViewAsType(source, R.id.tv_linkman_phone, "field 'tv_linkman_phone'", TextView.class);
    target.tv_baojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tv_baojia'", TextView.class);
    target.tv_dingjin = Utils.findRequiredViewAsType(source, R.id.tv_dingjin, "field 'tv_dingjin'", TextView.class);
    target.tv_weikuan = Utils.findRequiredViewAsType(source, R.id.tv_weikuan, "field 'tv_weikuan'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The id tv_all also appears in MyMoneyActivity's binding; lookups search only inside source,
    // so each screen gets the view from its own layout.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // Typed as RelativeLayout, so the layout element under rl_bottom must be that class or a
    // subclass of it.
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_fp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tv_fp'", TextView.class);
    target.ll_zuowei = Utils.findRequiredViewAsType(source, R.id.ll_zuowei, "field 'll_zuowei'", LinearLayout.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_xianlu = Utils.findRequiredViewAsType(source, R.id.ll_xianlu, "field 'll_xianlu'", LinearLayout.class);
    target.ll_baoche = Utils.findRequiredViewAsType(source, R.id.ll_baoche, "field 'll_baoche'", LinearLayout.class);
    target.tv_taocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tv_taocan'", TextView.class);
    target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    target.tv_dingjin1 = Utils.findRequiredViewAsType(source, R.id.tv_dingjin1, "field 'tv_dingjin1'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // Both grids are typed as the project's MyGridView, so the layout must declare that widget
    // class, not a plain GridView.
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", MyGridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", MyGridView.class);
    target.ll_yuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'll_yuyin'", LinearLayout.class);
    // The message list likewise needs the MyListView class in the layout.
    target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", MyListView.class);
    target.ll_yongchetype = Utils.findRequiredViewAsType(source, R.id.ll_yongchetype, "field 'll_yongchetype'", LinearLayout.class);
    target.tv_yongchetype = Utils.findRequiredViewAsType(source, R.id.tv_yongchetype, "field 'tv_yongchetype'", TextView.class);
    target.tv_datetext = Utils.findRequiredViewAsType(source, R.id.tv_datetext, "field 'tv_datetext'", TextView.class);
    target.ll_enddate = Utils.findRequiredViewAsType(source, R.id.ll_enddate, "field 'll_enddate'", LinearLayout.class);
    target.ll_cfdd = Utils.findRequiredViewAsType(source, R.id.ll_cfdd, "field 'll_cfdd'", LinearLayout.class);
    target.ll_mdd = Utils.findRequiredViewAsType(source, R.id.ll_mdd, "field 'll_mdd'", LinearLayout.class);
    target.tv_mddtext = Utils.findRequiredViewAsType(source, R.id.tv_mddtext, "field 'tv_mddtext'", TextView.class);
    target.ll_hbh = Utils.findRequiredViewAsType(source, R.id.ll_hbh, "field 'll_hbh'", LinearLayout.class);
    target.tv_hbh = Utils.findRequiredViewAsType(source, R.id.tv_hbh, "field 'tv_hbh'", TextView.class);
    // The only lookup without a type: line_enddate receives the plain View, so any view class is
    // accepted under that id.
    target.line_enddate = Utils.findRequiredView(source, R.id.line_enddate, "field 'line_enddate'");
    // Last field bound; a missing tv_kfp fails only after every earlier field has been set.
    target.tv_kfp = Utils.findRequiredViewAsType(source, R.id.tv_kfp, "field 'tv_kfp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call; the target is cleared at the end, so this check is what stops
    // a repeat unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be freed while the screen object itself is still
    // referenced.
    target.tv_jujue = null;
    target.tv_next = null;
    target.tv_arrow = null;
    target.tv_creattime = null;
    target.tv_ordernum = null;
    target.tv_orderform = null;
    target.tv_orderform_title = null;
    target.iv_form = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_startaddress = null;
    target.tv_endaddress = null;
    target.tv_seat = null;
    target.tv_content = null;
    target.tv_fapiao = null;
    target.tv_line = null;
    target.iv_img = null;
    target.tv_xcjs = null;
    target.tv_linkman_name = null;
    target.tv_linkman_phone = null;
    target.tv_baojia = null;
    target.tv_dingjin = null;
    target.tv_weikuan = null;
    target.tv_money = null;
    target.tv_all = null;
    target.rl_bottom = null;
    target.ll_status = null;
    target.tv_status = null;
    target.tv_fp = null;
    target.ll_zuowei = null;
    target.ll_num = null;
    target.tv_num = null;
    target.ll_xianlu = null;
    target.ll_baoche = null;
    target.tv_taocan = null;
    target.iv_img1 = null;
    target.tv_dingjin1 = null;
    target.tv_team = null;
    target.tv_text = null;
    target.gridview1 = null;
    target.gridview2 = null;
    target.ll_yuyin = null;
    target.message_list = null;
    target.ll_yongchetype = null;
    target.tv_yongchetype = null;
    target.tv_datetext = null;
    target.ll_enddate = null;
    target.ll_cfdd = null;
    target.ll_mdd = null;
    target.tv_mddtext = null;
    target.ll_hbh = null;
    target.tv_hbh = null;
    // The untyped line_enddate field is cleared with the others, keeping this list in step with
    // the constructor.
    target.line_enddate = null;
    target.tv_kfp = null;

    // Dropping the target last is what makes the check above fail on any later call.
    this.target = null;
  }
}
