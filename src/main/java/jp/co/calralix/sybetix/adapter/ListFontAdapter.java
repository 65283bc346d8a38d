/*
 * Lists font names and styles each row's tvFont with the typeface that the FontProvider returns
 * for that name. createItemHolder inflates item_list_font into an ItemFontViewHolder. bindItem
 * applies the typeface and installs a row click handler that hands the tapped name to the base
 * adapter's itemClickListener.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.sybetix.app.android.R;

import app.util2.FontProvider;
import app.ui.list.BaseListAdapter;

public class ListFontAdapter extends BaseListAdapter<String> {
    public FontProvider fontProvider;

    public ListFontAdapter(Context context, ArrayList<String> dataList, RecyclerView.LayoutManager layoutManager, FontProvider fontProvider) {
        super(context, dataList, layoutManager);
        this.fontProvider = fontProvider;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new ItemFontViewHolder(this.inflater.inflate(R.layout.item_list_font, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ItemFontViewHolder itemFontViewHolder = (ItemFontViewHolder) holder;
        itemFontViewHolder.tvFont.setTypeface(this.fontProvider.getTypeface(this.items.get(position)));
        // position is captured when the row is bound, so rows must be rebound after the list
        // changes, or a tap reports whatever name now sits at the old index.
        itemFontViewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the clicked font name travels to the listener as the view's tag
                v.setTag(ListFontAdapter.this.items.get(position));
                // itemClickListener must be set before any row is tapped; the listener reads the
                // font name with getTag on the view it receives.
                ListFontAdapter.this.itemClickListener.onClick(v);
            }
        });
    }

    public static class ItemFontViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        public RelativeLayout llRoot;
        @BindView(R.id.tv_font)
        public TextView tvFont;

        public ItemFontViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
