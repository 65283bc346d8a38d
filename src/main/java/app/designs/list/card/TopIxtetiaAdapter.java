/*
 * List of top ixtetia entries. The adapter diffs items by username and avatar, creates one holder
 * per row with the listener set at that moment, and binds each item into the row's data binding. A
 * click on a row reads the ixtetia held in that row's binding, not the adapter's list, and hands
 * it to the holder's listener.
 */
package app.designs.list.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.data.model.BindingViewHolder;
import app.data.model.DiffCallback;
import app.ui.binding2.FavoriteIxtetiaItemBinding;

/**
 * Adapter for the ixtetia list. listener is handed to each holder at creation, so setting it after
 * holders exist does not reach them.
 */
public final class TopIxtetiaAdapter extends ListAdapter {
  public TopIxtetiaClickListener listener;

  public TopIxtetiaAdapter() {
    super(new DiffCallback<TopIxtetia>() {
      @Override
      public boolean areContentsTheSame(TopIxtetia oldItem,
          TopIxtetia newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: two entries with the same username and avatar but a different other field count
        // as unchanged, so the row keeps its old binding.
        return Intrinsics.areEqual(oldItem.getUsername(), newItem.getUsername()) && Intrinsics.areEqual(oldItem.getAvatar(), newItem.getAvatar());
      }
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    FavoriteIxtetiaItemBinding binding = FavoriteIxtetiaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
    return new TopIxtetiaAdapter.TopIxtetiaViewHolder(binding, this.listener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder created here is a TopIxtetiaViewHolder. executePendingBindings applies the
    // ixtetia at once, so a click right after binding sees it.
    BindingViewHolder viewHolder = (TopIxtetiaAdapter.TopIxtetiaViewHolder) holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    // getItem reads from the list last submitted to the adapter, so position must be within its
    // current size.
    TopIxtetia item = (TopIxtetia) this.getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "item");
    Intrinsics.checkNotNullParameter(item, "ixtetia");
    ((FavoriteIxtetiaItemBinding) viewHolder.binding).setIxtetia(item);
    ((FavoriteIxtetiaItemBinding) viewHolder.binding).executePendingBindings();
  }

  public static final class TopIxtetiaViewHolder extends BindingViewHolder<FavoriteIxtetiaItemBinding> {
    public final TopIxtetiaClickListener listener;

    public TopIxtetiaViewHolder(FavoriteIxtetiaItemBinding binding,
        TopIxtetiaClickListener listener) {
      super(binding);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.listener = listener;
      // The click listener is set once per holder and reads the binding only at click time, so a
      // recycled holder reports whichever ixtetia is bound to it when clicked.
      this.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
        public final void onClick(View it) {
          TopIxtetiaAdapter.TopIxtetiaViewHolder.onItemClick(TopIxtetiaAdapter.TopIxtetiaViewHolder.this, it);
        }
      }));
    }

    /**
     * Nothing happens if no ixtetia is bound yet or no listener was set when the holder was
     * created.
     */
    public static final void onItemClick(TopIxtetiaAdapter.TopIxtetiaViewHolder viewHolder,
         View it) {
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      TopIxtetia boundIxtetia = ((FavoriteIxtetiaItemBinding)viewHolder.binding).ixtetia;
      if (boundIxtetia != null) {
        TopIxtetia ixtetia = boundIxtetia;
        TopIxtetiaAdapter.TopIxtetiaClickListener clickListener = viewHolder.listener;
        if (clickListener != null) {
          clickListener.onIxtetiaClicked(ixtetia);
        }
      }

    }
  }

  /**
   * Single-method callback, called with the ixtetia bound to the clicked row.
   */
  public interface TopIxtetiaClickListener {
    void onIxtetiaClicked(TopIxtetia ixtetia);
  }
}
