/*
 * ListAdapter for post cards. It creates PostViewHolder instances configured from its flags and
 * listener, binds PostDetail items in full, and applies bookmark changes in place when a payload
 * arrives. The flags and listener are copied into each holder when the holder is created, so they
 * must be set before the list first creates holders.
 */
package app.designs.list.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.data.model.DiffCallback;
import app.ui.binding2.ItemFavoriteDesignBinding;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

public final class PostListAdapter extends ListAdapter {

  public boolean showCount;
  public boolean showFavorite;
  public boolean favoriteEnabled;
  public PostListClickListener listener;

  public PostListAdapter() {
    super(new DiffCallback<PostDetail>() {
      @Override
      public boolean areContentsTheSame( PostDetail oldItem,
          PostDetail newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
          // Items count as unchanged when bookmark state, thumbnail and tagged menu price match. A
          // change only in other fields, such as the bookmark count, does not trigger a rebind.
          return oldItem.isBookmark() == newItem.isBookmark()
              && Intrinsics.areEqual(oldItem.getThumbnail(), newItem.getThumbnail())
              && oldItem.getTaggedMenuPrice() == newItem.getTaggedMenuPrice();
      }
    });
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    PostDetail item = (PostDetail) getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "item");
    ((PostViewHolder) holder).bind(item);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ItemFavoriteDesignBinding binding = ItemFavoriteDesignBinding
        .inflate( LayoutInflater.from(parent.getContext()), parent,
        false);
    // The count text starts hidden here; each bind then sets it VISIBLE or INVISIBLE from
    // showCount.
    binding.squareLayout.setShapeCornerRadius(R.dimen.activity_margin_8dp);
      View first = binding.firstTextView;
      Intrinsics.checkNotNullExpressionValue(first, "tvFavoriteCount");
      first.setVisibility(View.GONE);

    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent…Visible = false\n        }");
    PostViewHolder viewHolder = new PostViewHolder(binding, this.favoriteEnabled, this.listener);
    // Set after construction and before the first bind, which is the first point that reads these
    // flags.
    viewHolder.showCount = this.showCount;
    viewHolder.showFavorite = this.showFavorite;
    return viewHolder;
  }

  // A Boolean payload carries the new bookmark state of the item
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // An empty payload list means a full rebind; the base class routes it to the two-argument
    // onBindViewHolder above.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      // Only the first payload is read. If it is not a Boolean, the row is left untouched, with no
      // full rebind either.
      Object payload = CollectionsKt.firstOrNull(payloads);
      Boolean bookmarkPayload;
      if (payload instanceof Boolean) {
        bookmarkPayload = (Boolean) payload;
      } else {
        bookmarkPayload = null;
      }

      if (bookmarkPayload != null) {
        boolean isBookmark = bookmarkPayload;
        Object itemAtPosition = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemAtPosition, "getItem(position)");
        PostDetail item = (PostDetail) itemAtPosition;
        ((PostViewHolder) holder).updateBookmark(item, isBookmark);
      }
    }
  }

  public interface PostListClickListener extends PostViewHolder.PostActionListener { }
}
