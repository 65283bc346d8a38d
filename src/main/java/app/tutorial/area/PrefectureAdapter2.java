/*
 * RecyclerView adapter that shows prefectures as text rows and reports taps through an
 * AdapterView-style click listener. The owner fills the public prefectures list and must set
 * itemClickListener before the first row view is created. Each view holder captures that listener
 * when it is built and forwards the row's adapter position when its text is tapped, while binding
 * writes the text returned by getNameNotDot into the row.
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

import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.sybetix.app.android.R;

import app.databinding.ViewIds;

/**
 * チュートリアル内の都道府県選択画面用Adapter
 */
public final class PrefectureAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and replaceable; counting and binding read it on demand, so the owner must notify the
     * adapter after changing it, and a null list is treated as empty.
     */
    public ArrayList<Prefecture> prefectures;

    public PrefectureAdapter2() {
        prefectures = new ArrayList<>();
    }

    /**
     * Itemの項目数を返す
     * @return Int
     */
    @Override
    public int getItemCount() {
        ArrayList<Prefecture> localList = this.prefectures;
        return localList == null ? 0 : localList.size();
    }

    /**
     * Cellの状態を更新
     * @param holder RecyclerView.ViewHolder
     * @param position Int
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList<Prefecture> localList = this.prefectures;
        // A null list or null entry leaves the holder untouched, so a recycled row keeps its
        // previous text.
        if (localList != null) {
            Prefecture prefecture = localList.get(position);
            if (prefecture != null) {
                // The cast holds because onCreateViewHolder returns only PrefectureViewHolder
                // instances.
                PrefectureViewHolder viewHolder = (PrefectureViewHolder) holder;
                Intrinsics.checkNotNullParameter(prefecture, "prefectures");
                viewHolder.textView.setText(prefecture.getNameNotDot());
            }
        }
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
        // Inflated without a parent, so the layout parameters on the item's root are ignored and
        // the RecyclerView supplies defaults.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_tutorial_item, null);
        Intrinsics.checkNotNullExpressionValue(v, "from(parent.context).inf…area_tutorial_item, null)");
        AdapterView.OnItemClickListener listener = itemClickListener;
        // Creating a row before itemClickListener is set throws Kotlin's
        // UninitializedPropertyAccessException naming onItemClickListener.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
            throw null;
        }
        return new PrefectureViewHolder(v, listener);
    }

    public AdapterView.OnItemClickListener itemClickListener;

    /**
     * Cell用のViewHolder
     * @param view View
     * @param onItemClickListener AdapterView.OnItemClickListener
     */
    public static final class PrefectureViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public PrefectureViewHolder(View view, AdapterView.OnItemClickListener onItemClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            View findViewById = view.findViewById(ViewIds.area_txt);
            this.textView = (TextView)findViewById;
            ((TextView)findViewById).setOnClickListener(v -> handleClick(onItemClickListener, this, v));
        }

        public static final void handleClick(AdapterView.OnItemClickListener onItemClickListener, PrefectureAdapter2.PrefectureViewHolder holder, View v) {
            Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // The adapter position is sent as both position and id with no AdapterView; e.g.
            // tapping the third row gives position 2 and id 2, while a row tapped during removal
            // can report NO_POSITION, which is -1.
            onItemClickListener.onItemClick((AdapterView)null, (View)holder.textView, holder.getAdapterPosition(), (long)holder.getAdapterPosition());
        }
    }
}
