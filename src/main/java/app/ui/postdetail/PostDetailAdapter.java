/*
 * Shows PostDetail items as rows with a thumbnail and, when a tagged menu exists, its price. Each
 * holder gets one click listener at creation; bind stores the item and position in the binding,
 * and the listener reads them back and passes them to onItemClickListener. Recycling clears those
 * values, so a recycled row reports no click. submitPaddedList pads short lists to four by
 * repeating earlier items before handing them to the list differ.
 */
package app.ui.postdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.TaggedMenuWrapper;

import app.data.model.BindingViewHolder;
import app.data.model.DiffCallback;
import app.util2.AppUtils;
import app.ui.binding2.ItemRecommendDesignPostBinding;

/**
 * 投稿一覧のAdapter
 */
public final class PostDetailAdapter extends ListAdapter<PostDetail, PostDetailAdapter.PostDetailViewHolder> {
    /**
     * Receives the clicked item and the position it was bound at; while null, clicks are ignored.
     */
    public Function2<? super PostDetail, ? super Integer, Unit> onItemClickListener;

    public PostDetailAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public void onBindViewHolder(@NonNull PostDetailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final PostDetail item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        final ItemRecommendDesignPostBinding binding = holder.binding;
        // Item and position live in the binding so the listener made in onCreateViewHolder can
        // read the row's current values when clicked.
        binding.mPostDetail = item;
        binding.mRecommendIndex = position;
        if (Intrinsics.areEqual("prod", "staging")) {
            binding.tvItemIndex.setVisibility(View.VISIBLE);
            // The label is 1-based: position 0 shows 1.
            binding.tvItemIndex.setText(String.valueOf(position + 1));
        } else {
            binding.tvItemIndex.setVisibility(View.GONE);
        }
        // Pushes the new variables into the views now rather than on the next frame, so a reused
        // row does not briefly show the previous item.
        binding.executePendingBindings();
        // The same per-holder listener is set on every bind; it reads the item from the binding,
        // not from this position argument.
        binding.getRoot().setOnClickListener(holder.clickListener);

        //サムネイルの設定
        final ImageView thumbnail = binding.thumbnail;
        AppUtils.loadThumbnail(thumbnail.getContext(), item.getThumbnail(), thumbnail);

        //価格の設定
        final TextView titleText = binding.titleText;
        final TaggedMenuWrapper taggedMenu = item.getTaggedMenu();
        // Visibility is set in both branches because a reused row may have hidden the price for an
        // earlier item.
        if (taggedMenu == null) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(AppUtils.formatCurrency(taggedMenu.getPrice()));
        }
    }

    @NonNull
    @Override
    public PostDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = CommonUtils.inflaterFromGroup(parent, "parent");
        final ItemRecommendDesignPostBinding binding = ItemRecommendDesignPostBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");

        final PostDetailViewHolder viewHolder = new PostDetailViewHolder(binding);
        // Created once per holder; it captures the holder rather than a position, so it stays
        // correct after the row is bound to other items.
        viewHolder.clickListener = view -> {
            dispatchItemClick(viewHolder, PostDetailAdapter.this, view);
        };
        return viewHolder;
    }

    @Override
    public void onViewRecycled(@NonNull PostDetailViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Nulling both values makes dispatchItemClick drop clicks on a row that is being recycled.
        holder.binding.mPostDetail = null;
        holder.binding.mRecommendIndex = null;
        super.onViewRecycled(holder);
    }

    /**
     * クリック時の動作メソッド
     */
    public static final void dispatchItemClick(@NotNull PostDetailViewHolder viewHolder, @NotNull PostDetailAdapter viewAdapter, @NotNull View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
        Intrinsics.checkNotNullParameter(viewAdapter, "this$0");
        // These are the values onBindViewHolder last stored; both are null before the first bind
        // and after recycling, and then nothing is invoked.
        final PostDetail item = viewHolder.binding.mPostDetail;
        final Integer position = viewHolder.binding.mRecommendIndex;
        if (item != null && position != null) {
            final Function2<? super PostDetail, ? super Integer, Unit> listener = viewAdapter.onItemClickListener;
            if (listener == null) {
                return;
            }
            Intrinsics.checkNotNull(item);
            Intrinsics.checkNotNullExpressionValue(item, "item!!");
            Intrinsics.checkNotNull(position);
            Intrinsics.checkNotNullExpressionValue(position, "position!!");
            listener.invoke(item, position);
        }
    }

    /**
     * 4件未満のリストは先頭から要素を繰り返して4件にしてから渡す
     */
    public final void submitPaddedList(@Nullable List<? extends PostDetail> list, @Nullable Function0<Unit> callback) {
        // The Kotlin callback is wrapped in a Runnable because submitList takes one; ListAdapter
        // runs it after the new list is committed.
        Runnable commitCallBack = null;
        if (list != null) {
            final int listSize = list.size();
            // Only sizes 1 to 3 are padded; an empty list matches no case and is submitted as an
            // empty copy.
            if (list.size() < 4) {
                final List<PostDetail> updatedList = new ArrayList(list);
                switch (listSize) {
                    // Example: [A] becomes [A, A, A, A].
                    case 1: {
                        final PostDetail firstItem = list.get(0);
                        updatedList.add(firstItem);
                        updatedList.add(firstItem);
                        updatedList.add(firstItem);
                        break;
                    }
                    // Example: [A, B] becomes [A, B, A, B].
                    case 2: {
                        updatedList.add(list.get(0));
                        updatedList.add(list.get(1));
                        break;
                    }
                    // Example: [A, B, C] becomes [A, B, C, A].
                    case 3: {
                        updatedList.add(list.get(0));
                        break;
                    }

                }
                if (callback != null) {
                    commitCallBack = () -> {
                        callback.invoke();
                    };
                }
                // The padded copy is submitted, never the caller's list; returning here skips the
                // unpadded path below.
                submitList(updatedList, commitCallBack);
                return;
            }
        }

        // Reached for a null list or one with four or more items; a null list clears the adapter.
        if (callback != null) {
            commitCallBack = () -> {
                callback.invoke();
            };
        }
        submitList((List<PostDetail>) list, commitCallBack);
    }

    /** 静的ViewHolderクラス */
    public static final class PostDetailViewHolder extends BindingViewHolder<ItemRecommendDesignPostBinding> {
        /**
         * Assigned by onCreateViewHolder right after construction and attached to the row root on
         * every bind.
         */
        public View.OnClickListener clickListener;

        public PostDetailViewHolder(@NotNull ItemRecommendDesignPostBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
        }
    }
}
