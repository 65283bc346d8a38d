/*
 * Shows hashtag summaries in a RecyclerView, optionally with section header rows mixed in.
 * getItemViewType marks header positions with type 5, and onCreateViewHolder and onBindViewHolder
 * build and fill header holders for that type. Every other position is handed to the base adapter,
 * while createItemHolder and bindItem describe the tag rows. showTitles and titlePosition together
 * choose where headers appear, and setShowTitles resets titlePosition.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.sybetix.app.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.booking.data.NailSummary;
import app.ui.list.BaseListAdapter;

public class SearchTagAdapter extends BaseListAdapter<NailSummary> {
    public boolean showTitles;
    /**
     * Index of the row before the second header; -1 means no second header, since position 0 is
     * always a header when titles are shown.
     */
    public int titlePosition;

    public SearchTagAdapter(Context context, ArrayList<NailSummary> items, RecyclerView.LayoutManager layoutManager) {
        super(context, items, layoutManager);
        this.showTitles = false;
        this.titlePosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new SearchTagViewHolder(inflater.inflate(R.layout.item_search_tag,parent,false),itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        SearchTagViewHolder holder = (SearchTagViewHolder) viewHolder;
        // items is indexed by the raw adapter position, with no offset for header rows.
        NailSummary tag = items.get(position);
        // The row's click listener is shared by all rows, so the clicked summary is carried on the
        // root view as its tag.
        holder.llRoot.setTag(tag);
        // Example: objectId abc and total 12 show as #abc and 12 post.
        holder.tvIdHashTag.setText(new StringBuilder("#").append(tag.objectId).toString());
        holder.tvTotalPost.setText(tag.total + " post");
        com.bumptech.glide.request.BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.override(context.getResources().getDimensionPixelSize(R.dimen.activity_margin_56dp),context.getResources().getDimensionPixelSize(R.dimen.activity_margin_56dp));
        // Both branches load at the same square size taken from the dimension resource; a summary
        // without an image gets the default thumbnail drawable.
        if (tag.nailImage != null) {
            Glide.with(context).load(tag.nailImage).apply(requestOptions).into(holder.ivHashTag);
        } else {
            Glide.with(context).load(R.drawable.default_thumb_shape).apply(requestOptions).into(holder.ivHashTag);
        }
    }

    public void setShowTitles(boolean showTitles) {
        this.showTitles = showTitles;
        this.titlePosition = -1;
    }

    @Override
    public int getItemViewType(int position) {
        if (showTitles) {
            // Example: with titlePosition 4, positions 0 and 5 are headers; with the default -1,
            // both tests hit position 0 only. When showTitles is false no row is a header.
            if (position == 0 || position == titlePosition + 1) {
                return 5;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 5) {
            TitleTagViewHolder titleTagViewHolder = (TitleTagViewHolder) holder;
            String title;
            // Position 0 is the history header; any other header shows the recommendation label.
            if (position == 0) {
                title = context.getString(R.string.label_history);
            } else {
                title = context.getString(R.string.top_recommend);
            }
            titleTagViewHolder.tvTitle.setText(title);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 5) {
            return new TitleTagViewHolder(inflater.inflate(R.layout.item_search_tag_section_title, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public static class SearchTagViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_hash_tag)
        public ImageView ivHashTag;
        @BindView(R.id.tv_id_hash_tag)
        public TextView tvIdHashTag;
        @BindView(R.id.tv_total_post)
        public TextView tvTotalPost;
        @BindView(R.id.llRoot)
        public LinearLayout llRoot;
        /**
         * The click listener is attached once when the holder is created, not on each bind; the
         * tag set in bindItem tells it which summary was tapped.
         */
        public SearchTagViewHolder(View view,View.OnClickListener onClickListener){
            super(view);
            ButterKnife.bind(this,view);
            llRoot.setOnClickListener(onClickListener);
        }
    }

    public static class TitleTagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public TitleTagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
