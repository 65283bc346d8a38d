/*
 * Binds the terms fragment's web view field from the inflated layout and clears it on unbind. A
 * missing or differently typed view makes binding fail, and a second unbind throws.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class TermConditionFragment_ViewBinding implements Unbinder {
  public TermConditionFragment target;

  @UiThread
  public TermConditionFragment_ViewBinding(TermConditionFragment target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermConditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
