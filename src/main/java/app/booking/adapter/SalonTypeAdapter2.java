/*
 * Shows salon types as selectable cards, binding each SalonType to its row and loading its icon
 * through a SalonColorLoadListener built with the type, holder and binding. An overlay covers the
 * types that are not selected. Rows are compared by DiffCallback, and the click listener comes
 * from a public field.
 */
package app.booking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import jp.co.calralix.sybetix.model.gson.SalonType;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.DiffCallback;
import app.salon.adapter.SalonCardViewHolder;
import app.salon.adapter.SalonColorLoadListener;
import app.ui.binding2.ItemIxtetiaAddSalonTypeBinding;
import app.ui.callback.IntCallback;
import app.util2.AppUtils;

public final class SalonTypeAdapter2 extends ListAdapter<SalonType, SalonCardViewHolder> {
    /**
     * Passed by value into each new holder, so set it before the first rows are created; holders
     * get null if it is still unset.
     */
    public IntCallback listener;

    public SalonTypeAdapter2() {
        super(new DiffCallback());
    }

    @Override
    public void onBindViewHolder(SalonCardViewHolder salonCardViewHolder, int i) {
        SalonCardViewHolder salonCardViewHolder2 = salonCardViewHolder;
        Intrinsics.checkNotNullParameter(salonCardViewHolder2, "holder");
        SalonType item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        SalonType salonType = item;
        Intrinsics.checkNotNullParameter(salonType, "salonType");
        ItemIxtetiaAddSalonTypeBinding itemIxtetiaAddSalonTypeBinding = salonCardViewHolder2.binding;
        itemIxtetiaAddSalonTypeBinding.setSalonType(salonType);
        View view = itemIxtetiaAddSalonTypeBinding.iconImage;
        Intrinsics.checkNotNullExpressionValue(view, "imgOverLay");
        // 0 is View.VISIBLE and 8 is View.GONE: the overlay shows for unselected types and hides
        // for selected ones, and it is set both ways so a recycled card never keeps the old state.
        view.setVisibility(!salonType.isSelected() ? 0 : 8);
        AppUtils.loadImageWithOptions(salonType.getIconUrl(), itemIxtetiaAddSalonTypeBinding.checkImage, new SalonColorLoadListener(salonType, salonCardViewHolder2, itemIxtetiaAddSalonTypeBinding));
    }

    @Override
    public SalonCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemIxtetiaAddSalonTypeBinding inflate = ItemIxtetiaAddSalonTypeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
        return new SalonCardViewHolder(inflate, this.listener);
    }
}
