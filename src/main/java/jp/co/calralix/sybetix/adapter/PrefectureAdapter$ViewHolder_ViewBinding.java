/*
 * Binds the prefecture row holder: the constructor finds the name text and the root layout by id
 * under the source view and stores them on the holder. unbind nulls both fields so the holder no
 * longer refers to those views.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class PrefectureAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PrefectureAdapter.ViewHolder target;

  @UiThread
  public PrefectureAdapter$ViewHolder_ViewBinding(PrefectureAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvPrefecture = Utils.findRequiredViewAsType(source, R.id.tv_prefecture, "field 'mTvPrefecture'", TextView.class);
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefectureAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrefecture = null;
    target.mLnRoot = null;
  }
}
