/*
 * Shows a flat list of prefectures, one row per item with its name. Each row's root layout carries
 * the Prefecture as its tag and shares the base adapter's click listener. A click handler can
 * therefore get the chosen prefecture from the clicked view without going back to the list by
 * position.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.sybetix.app.android.R;

import app.ui.list.BaseListAdapter;

public class PrefectureAdapter extends BaseListAdapter<Prefecture> {

    public PrefectureAdapter(Context ctx, ArrayList<Prefecture> items, RecyclerView.LayoutManager lm, int topOffset, int bottomOffset) {
        super(ctx, items, lm, topOffset, bottomOffset);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // The row is inflated against the parent for its layout params but not attached, which
        // RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.prefecture_item, parent, false), itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Prefecture prefecture = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvPrefecture.setText(prefecture.getName());
        // The tag is replaced on every bind, so a recycled row always reports the prefecture it
        // currently shows.
        viewHolder.mLnRoot.setTag(prefecture);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_prefecture)
        public TextView mTvPrefecture;
        @BindView(R.id.ln_root)
        public LinearLayout mLnRoot;

        public ViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener goes on the root layout, which is the view that carries the tag.
            mLnRoot.setOnClickListener(clickListener);
        }
    }
}
