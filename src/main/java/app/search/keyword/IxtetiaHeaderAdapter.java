package app.search.keyword;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.ui.header.HeaderAdapter;
import app.ui.header.HeaderViewHolder;

/**
 * Single header for the ixtetia section.
 */
public final class IxtetiaHeaderAdapter extends HeaderAdapter {
    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // The title is the same at every position.
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.setHeaderTitle(R.string.text_ixtetia);
    }
}
