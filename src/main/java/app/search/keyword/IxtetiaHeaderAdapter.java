package app.search.keyword;

import androidx.recyclerview.widget.RecyclerView;

import d.a0.c.k_2;

import jp.sybetix.app.android.R;

import app.ui.header.HeaderAdapter;
import app.ui.header.HeaderViewHolder;

/**
 * Single header for the ixtetia section.
 */
public final class IxtetiaHeaderAdapter extends HeaderAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be a HeaderViewHolder, otherwise ClassCastException. The title is the
        // same at every position.
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        k_2.g(headerHolder, "holder");
        headerHolder.setHeaderTitle(R.string.text_ixtetia);
    }
}
