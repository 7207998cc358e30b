/*
 * Binds a FaLvActivity's webView field to the WebView with id zhinan in the source view, and
 * clears it on unbind. The lookup fails if that id is missing or is not a WebView, and a second
 * unbind throws.
 */
package com.norsavia.nrcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.nrcar.R;

public class FaLvActivity_ViewBinding<T extends FaLvActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FaLvActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.zhinan, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
