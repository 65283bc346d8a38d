/*
 * Binding for memo-done holders. The constructor looks up the required tv_memo view as a TextView
 * in the source view, and findRequiredViewAsType throws if that id is absent or names a view of
 * another type.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class MemoDoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MemoDoneAdapter$ViewHolder target;

  @UiThread
  public MemoDoneAdapter$ViewHolder_ViewBinding(MemoDoneAdapter$ViewHolder target,
      View source) {
    this.target = target;

    TextView memoView = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'mTvMemo'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
