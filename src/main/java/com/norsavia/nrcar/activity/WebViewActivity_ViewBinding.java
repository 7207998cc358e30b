/*
 * Binds WebViewActivity's customview to the CustomActionWebView with id customview, and
 * progressBar to the ProgressBar with id loadingView. unbind() nulls both fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;
import com.shuyu.action.web.CustomActionWebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customview = Utils.findRequiredViewAsType(source, R.id.customview, "field 'customview'", CustomActionWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customview = null;
    target.progressBar = null;

    this.target = null;
  }
}
