/*
 * Binds BusinessActivity's annotated view fields. The constructor looks up each view by id under
 * source and assigns it with the field's type, and unbind sets those fields back to null.
 * ButterKnife.bind in onCreate creates this binding, so every id here must exist in
 * business_layout.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class BusinessActivity_ViewBinding<T extends BusinessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.zhanshi = Utils.findRequiredViewAsType(source, R.id.zhanshi, "field 'zhanshi'", GridView.class);
    target.yingye = Utils.findRequiredViewAsType(source, R.id.yingye, "field 'yingye'", GridView.class);
    target.road = Utils.findRequiredViewAsType(source, R.id.road, "field 'road'", GridView.class);
    target.gongsiname = Utils.findRequiredViewAsType(source, R.id.gongsiname, "field 'gongsiname'", EditText.class);
    target.gongsi_tel = Utils.findRequiredViewAsType(source, R.id.gongsi_tel, "field 'gongsi_tel'", EditText.class);
    target.gongsi_Addres = Utils.findRequiredViewAsType(source, R.id.gongsi_addres, "field 'gongsi_Addres'", TextView.class);
    target.xiangxidizhi = Utils.findRequiredViewAsType(source, R.id.xiangxidizhi, "field 'xiangxidizhi'", EditText.class);
    target.xukehao = Utils.findRequiredViewAsType(source, R.id.xukehao, "field 'xukehao'", EditText.class);
    target.shoukuan = Utils.findRequiredViewAsType(source, R.id.shoukuan, "field 'shoukuan'", EditText.class);
    target.kaihu = Utils.findRequiredViewAsType(source, R.id.kaihu, "field 'kaihu'", EditText.class);
    // chexing is bound from id chexingbaohan, so here the field name and the id differ.
    target.chexing = Utils.findRequiredViewAsType(source, R.id.chexingbaohan, "field 'chexing'", EditText.class);
    target.tese = Utils.findRequiredViewAsType(source, R.id.tese, "field 'tese'", EditText.class);
    target.wenhua = Utils.findRequiredViewAsType(source, R.id.wenhua, "field 'wenhua'", EditText.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", EditText.class);
    target.kaihuzhanghao = Utils.findRequiredViewAsType(source, R.id.kaihuzhanghao, "field 'kaihuzhanghao'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhanshi = null;
    target.yingye = null;
    target.road = null;
    target.gongsiname = null;
    target.gongsi_tel = null;
    target.gongsi_Addres = null;
    target.xiangxidizhi = null;
    target.xukehao = null;
    target.shoukuan = null;
    target.kaihu = null;
    target.chexing = null;
    target.tese = null;
    target.wenhua = null;
    target.jianjie = null;
    target.kaihuzhanghao = null;

    // Clearing target is what makes the check above fail on a repeat call.
    this.target = null;
  }
}
