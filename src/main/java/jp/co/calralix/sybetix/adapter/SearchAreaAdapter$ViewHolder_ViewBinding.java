/*
 * Connects a search-area row's views to the fields of its ViewHolder and later detaches them. The
 * constructor finds the text, root layout and checkbox by id inside the given source view, and
 * unbind nulls those fields and drops the holder reference.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class SearchAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchAreaAdapter.ViewHolder target;

  @UiThread
  public SearchAreaAdapter$ViewHolder_ViewBinding(SearchAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mLnRoot'", LinearLayout.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, jp.sybetix.app.android.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAreaAdapter.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArea = null;
    target.mLnRoot = null;
    target.mCheckbox = null;
  }
}
