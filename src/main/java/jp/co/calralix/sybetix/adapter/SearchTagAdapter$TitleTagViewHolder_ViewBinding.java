/*
 * Connects the single title text view of a section header row to its TitleTagViewHolder, and
 * clears it on unbind; unbind throws if called a second time, since the first call nulls target.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class SearchTagAdapter$TitleTagViewHolder_ViewBinding implements Unbinder {
  public SearchTagAdapter.TitleTagViewHolder target;

  @UiThread
  public SearchTagAdapter$TitleTagViewHolder_ViewBinding(SearchTagAdapter.TitleTagViewHolder target,
      View source) {
    this.target = target;

    // The description string is used in the error raised when tvTitle is missing from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTagAdapter.TitleTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
