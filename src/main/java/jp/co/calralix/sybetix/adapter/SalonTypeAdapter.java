/*
 * Shows salon types as toggleable items with an icon and a title, in a light or dark layout picked
 * by layoutStyle. Tapping a row flips the item's own selected flag, rebinds that row and notifies
 * selectionListener; the selection lives in the items and not in the adapter. When each icon
 * finishes loading, the icon and the title are tinted by selected state and by enabled.
 * getSelectedTypes and getSelectedIds read the current selection back from items.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.sybetix.app.android.R;

import app.util2.AppUtils;
import app.ui.list.BaseListAdapter;

public class SalonTypeAdapter extends BaseListAdapter<SalonType> {

    public static class SalonTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        public ImageView imageView;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.ll_root)
        public LinearLayout mLlRoot;

        public SalonTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The title is always bold, whichever layout was inflated.
            tvTitle.setTypeface(null, Typeface.BOLD);
        }
    }

    // 2 selects the light item layout, any other value the dark one
    public int layoutStyle = 2;
    /**
     * When false, taps are ignored, the icon is shown disabled and muted tint colors are used.
     */
    public boolean enabled = true;
    /**
     * Lets the user deselect items whose isCanAction is false.
     */
    public boolean forceSelectable = false;
    public boolean selectable = true;
    public SelectionListener selectionListener;

    /**
     * This constructor passes no offsets to the base adapter.
     */
    public SalonTypeAdapter(Context ctx, ArrayList<SalonType> items, int layoutStyle, RecyclerView.LayoutManager lm) {
        super(ctx, items, lm);
        this.layoutStyle = layoutStyle;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        if (layoutStyle == 2) {
            return new SalonTypeViewHolder(inflater.inflate(R.layout.salon_type_item, parent, false));
        } else {
            return new SalonTypeViewHolder(inflater.inflate(R.layout.salon_type_item_dark, parent, false));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final SalonType salonType = items.get(position);
        SalonTypeViewHolder viewHolder = (SalonTypeViewHolder) holder;
        viewHolder.tvTitle.setText(salonType.getName());
        // The listener captures this bind's position and item and is replaced on every bind.
        viewHolder.mLlRoot.setOnClickListener(view -> {
            if (!selectable || !enabled) return;
            // && binds tighter than ||, so a tap is accepted when forceSelectable is set, when the
            // item can act, or when it is not yet selected. A non-actionable item can therefore be
            // selected but not deselected unless forceSelectable is true.
            if (forceSelectable || salonType.isCanAction() || !salonType.isCanAction() && !salonType.isSelected()) {
                if (salonType.isSelected()) {
                    salonType.setIsSelected(false);
                } else {
                    salonType.setIsSelected(true);
                }
                // The row is rebound so the icon reloads and picks up the new tint.
                notifyItemChanged(position);
                if (selectionListener != null) selectionListener.onSelectionChanged();
            }
        });
        viewHolder.imageView.setSelected(salonType.isSelected());
        viewHolder.imageView.setEnabled(enabled);

        // The tint is applied only after the icon loads, so the title color is updated only on
        // success. There are four colors, one for each combination of selected and enabled.
        // Returning false lets Glide still place the drawable into the view.
        AppUtils.loadImageWithOptions(salonType.getIconUrl(), viewHolder.imageView, new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target,
                             DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;
                final int color;
                if (salonType.isSelected()) {
                    if (enabled) {
                        color = context.getResources().getColor(R.color.green_teal);
                    } else {
                        color = context.getResources().getColor(R.color.blue_87CCFC);
                    }
                } else {
                    if (enabled) {
                        color = context.getResources().getColor(R.color.gray_626262);
                    } else {
                        color = context.getResources().getColor(R.color.pinkish_grey);
                    }
                }
                viewHolder.tvTitle.setTextColor(color);
                if (drawable != null) drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e,
                             Object model, Target target, boolean isFirstResource) {
                // The failure is left to Glide's default handling, and the title keeps whatever
                // color it had.
                return false;
            }
        });
    }

    /**
     * Keeps list order and returns a new list; it is empty when nothing is selected.
     */
    public ArrayList<SalonType> getSelectedTypes() {
        ArrayList<SalonType> types = new ArrayList<>();
        for (SalonType type : items) if (type.isSelected()) types.add(type);
        return types;
    }

    /**
     * Returns the object ids of the selected items, in the same order as getSelectedTypes.
     */
    public ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (SalonType type : items) if (type.isSelected()) ids.add(type.getObjectId());
        return ids;
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
