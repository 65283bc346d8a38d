/*
 * RecyclerView adapter that lists regions from the list held on the application instance, not from
 * a list of its own, and reports taps through an AdapterView-style click listener. Counting and
 * binding both read that shared list on every call, so a change to it shows only once the adapter
 * is notified. itemClickListener must be set before rows are created, and each view holder
 * forwards its adapter position when its text is tapped.
 */
package app.tutorial.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.sybetix.app.android.R;

import app.databinding.ViewIds;

/**
 * チュートリアル内の地域選択画面用Adapter
 */
public final class RegionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Itemの項目数を返す
     * @return Int
     */
    @Override
    public int getItemCount() {
        ArrayList<Region> regions = SybetixApplication.instance.regions;
        // A null list counts as zero rows, which also keeps onBindViewHolder, which has no null
        // check of its own, from being called.
        return regions == null ? 0 : regions.size();
    }

    /**
     * Cellの状態を更新
     * @param holder RecyclerView.ViewHolder
     * @param position Int
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder returns only RegionViewHolder instances.
        RegionViewHolder viewHolder = (RegionViewHolder) holder;
        Region region = SybetixApplication.instance.regions.get(position);
        viewHolder.textView.setText(region.getNameNotDot());
    }

    /**
     * Cell作成時のルーチン
     * @param parent ViewGroup
     * @param viewType Int
     * @return RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without a parent, so the item root's layout parameters are ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_tutorial_item, null);
        Intrinsics.checkNotNullExpressionValue(v, "from(parent.context).inf…area_tutorial_item, null)");
        AdapterView.OnItemClickListener listener = itemClickListener;
        // A missing listener throws UninitializedPropertyAccessException here, on the first row
        // creation.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
            throw null;
        }
        return new RegionViewHolder(v, listener);
    }

    public AdapterView.OnItemClickListener itemClickListener;

    /**
     * Cell用のViewHolder
     * @param view View
     * @param onItemClickListener AdapterView.OnItemClickListener
     */
    public static final class RegionViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public RegionViewHolder(View view, AdapterView.OnItemClickListener onItemClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            View findViewById = view.findViewById(ViewIds.area_txt);
            this.textView = (TextView)findViewById;
            ((TextView)findViewById).setOnClickListener(v -> handleClick(onItemClickListener, this, v));
        }

        public static final void handleClick(AdapterView.OnItemClickListener onItemClickListener, RegionAdapter2.RegionViewHolder holder, View v) {
            Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // Position doubles as id and no AdapterView is passed; tapping the first row reports 0
            // and 0, and a row being removed may report -1.
            onItemClickListener.onItemClick((AdapterView)null, (View)holder.textView, holder.getAdapterPosition(), (long)holder.getAdapterPosition());
        }
    }
}
