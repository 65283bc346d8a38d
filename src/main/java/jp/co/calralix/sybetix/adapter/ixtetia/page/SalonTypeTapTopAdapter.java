/*
 * Shows salon types in a RecyclerView, one row per SalonType with its name and icon. The base
 * adapter holds the items and the inflater. The two overrides build a row holder from the item
 * layout and fill that holder with the item at a given position. The holder binds its views when
 * it is created and sets the title to bold there.
 */
package jp.co.calralix.sybetix.adapter.ixtetia.page;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import app.util2.DesignRepository;
import app.ui.list.BaseListAdapter;
import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.sybetix.app.android.R;

public class SalonTypeTapTopAdapter extends BaseListAdapter<SalonType> {

    public SalonTypeTapTopAdapter(Context context,
                                  ArrayList<SalonType> items,
                                  RecyclerView.LayoutManager layoutManager) {
        super(context, items, layoutManager);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new SalonTypeViewHolder(inflater.inflate(R.layout.item_salon_type_tab_top, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // position must index into items, and the cast needs holders made by createItemHolder.
        SalonType salonType = items.get(position);
        SalonTypeViewHolder holder = (SalonTypeViewHolder) viewHolder;

        holder.tvTitle.setText(salonType.getName());
        DesignRepository.loadImageWithFallbackRes(salonType.getIconUrl(), holder.imageView, 0);
    }

    public static class SalonTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        public ImageView imageView;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public SalonTypeViewHolder(View view) {
            super(view);
            // bind must run before tvTitle is used. The bold typeface is set once per holder, and
            // a recycled holder keeps it through later bindItem calls.
            ButterKnife.bind(this, view);
            tvTitle.setTypeface(null, Typeface.BOLD);
        }
    }
}
