/*
 * Shows a flat list of regions, one row per item with its name. Each row's root layout holds its
 * Region as a tag and uses the base adapter's shared click listener. A click handler can then read
 * the selected region from the clicked view instead of from a position.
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

import jp.co.calralix.sybetix.model.gson.Region;
import jp.sybetix.app.android.R;

import app.ui.list.BaseListAdapter;

public class RegionAdapter extends BaseListAdapter<Region> {

    public RegionAdapter(Context ctx, ArrayList<Region> items, RecyclerView.LayoutManager lm, int topOffset, int bottomOffset) {
        super(ctx, items, lm, topOffset, bottomOffset);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params and
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.region_item, parent, false), itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Region region = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvRegion.setText(region.getName());
        // The tag is set again on each bind, so a reused row reports the region it now displays.
        viewHolder.mLnRoot.setTag(region);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_region)
        public TextView mTvRegion;
        @BindView(R.id.ln_root)
        public LinearLayout mLnRoot;

        public ViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached to the same root layout that carries the tag.
            mLnRoot.setOnClickListener(clickListener);
        }
    }
}
