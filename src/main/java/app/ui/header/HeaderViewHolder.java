/*
 * Holds an inflated header binding and sets a string resource into it as the header text.
 */
package app.ui.header;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemSearchHeaderBinding;

/**
 * ヘッダーのViewHolder
 */
public final class HeaderViewHolder extends BindingViewHolder<ItemSearchHeaderBinding> {

    public HeaderViewHolder(@NotNull ItemSearchHeaderBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    /**
     * ヘッダータイトルの設定
     */
    public final void setHeaderTitle(@StringRes int headerResId) {
        // Resolves the id through the row's own context, so the id must name a string resource.
        String header = itemView.getContext().getString(headerResId);
        Intrinsics.checkNotNullExpressionValue(header, "itemView.context.getString(headerResId)");
        Intrinsics.checkNotNullParameter(header, "header");
        binding.setHeader(header);
    }
}
