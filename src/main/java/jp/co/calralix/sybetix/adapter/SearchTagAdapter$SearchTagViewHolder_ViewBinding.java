/*
 * Connects a hashtag row's image, tag text, post count and root layout to the fields of its
 * SearchTagViewHolder, and clears them on unbind. The constructor looks each view up by id in the
 * source view; unbind nulls the fields and the holder reference together, and throws if called
 * again.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class SearchTagAdapter$SearchTagViewHolder_ViewBinding implements Unbinder {
  public SearchTagAdapter.SearchTagViewHolder target;

  @UiThread
  public SearchTagAdapter$SearchTagViewHolder_ViewBinding(SearchTagAdapter.SearchTagViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field in the description string if the layout
    // lacks that id or the view has another type.
    target.ivHashTag = Utils.findRequiredViewAsType(source, R.id.iv_hash_tag, "field 'ivHashTag'", ImageView.class);
    target.tvIdHashTag = Utils.findRequiredViewAsType(source, R.id.tv_id_hash_tag, "field 'tvIdHashTag'", TextView.class);
    target.tvTotalPost = Utils.findRequiredViewAsType(source, R.id.tv_total_post, "field 'tvTotalPost'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTagAdapter.SearchTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHashTag = null;
    target.tvIdHashTag = null;
    target.tvTotalPost = null;
    target.llRoot = null;
  }
}
