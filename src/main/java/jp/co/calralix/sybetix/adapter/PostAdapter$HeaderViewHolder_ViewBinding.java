/*
 * Binds the header holder of the post list: in the constructor, its photo grid and top guide views
 * are found by id under the source view and stored on the holder. unbind clears those fields
 * again.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class PostAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public PostAdapter.HeaderViewHolder target;

  @UiThread
  public PostAdapter$HeaderViewHolder_ViewBinding(PostAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.rvPostPhoto = Utils.findRequiredViewAsType(source, R.id.rvPostPhoto, "field 'rvPostPhoto'", RecyclerView.class);
    target.llTopGuide = Utils.findRequiredViewAsType(source, R.id.llTopGuide, "field 'llTopGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAdapter.HeaderViewHolder target = this.target;
    // unbind works only once: the first call clears target, so a second call throws here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPostPhoto = null;
    target.llTopGuide = null;
  }
}
