/*
 * Shows salon types as cards, each bound to its SalonType, with its icon loaded from getIconUrl.
 * The load goes through a ServiceColorLoadListener built with the type, holder and binding, so
 * work done when the image arrives can reach that row. Rows are compared by DiffCallback, and the
 * click listener is read from a public field as each holder is built.
 */
package app.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import jp.co.calralix.sybetix.model.gson.SalonType;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.DiffCallback;
import app.salon.adapter.ServiceCardViewHolder;
import app.salon.adapter.ServiceColorLoadListener;
import app.ui.binding2.ItemIxtetiaSalonTypeBinding;
import app.ui.callback.IntCallback;
import app.util2.AppUtils;

public final class SalonIconAdapter extends ListAdapter<SalonType, ServiceCardViewHolder> {
    /**
     * Holders copy this when they are created, so set it before the list first shows; holders made
     * earlier keep the old value, or null if it was never set.
     */
    public IntCallback listener;

    public SalonIconAdapter() {
        super(new DiffCallback());
    }

    @Override
    public void onBindViewHolder(ServiceCardViewHolder serviceCardViewHolder, int i) {
        ServiceCardViewHolder serviceCardViewHolder2 = serviceCardViewHolder;
        Intrinsics.checkNotNullParameter(serviceCardViewHolder2, "holder");
        SalonType item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        SalonType salonType = item;
        Intrinsics.checkNotNullParameter(salonType, "salonType");
        ItemIxtetiaSalonTypeBinding itemIxtetiaSalonTypeBinding = serviceCardViewHolder2.binding;
        itemIxtetiaSalonTypeBinding.setSalonType(salonType);
        AppUtils.loadImageWithOptions(salonType.getIconUrl(), itemIxtetiaSalonTypeBinding.icon, new ServiceColorLoadListener(salonType, serviceCardViewHolder2, itemIxtetiaSalonTypeBinding));
    }

    @Override
    public ServiceCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemIxtetiaSalonTypeBinding inflate = ItemIxtetiaSalonTypeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The holder gets the parent's context along with the binding and the listener's current
        // value.
        return new ServiceCardViewHolder(inflate, context, this.listener);
    }
}
