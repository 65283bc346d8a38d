/*
 * View holder for a booking card that contains a nested thumbnail grid. The constructor attaches a
 * lazily created ThumbnailAdapter to the photo RecyclerView, adds spacing, and forwards comment
 * clicks to the card. Two static helpers route client and booking taps to an IxtetiaActions
 * callback, and each does nothing when that callback is null.
 */
package app.ui.sales.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.BindingViewHolder;
import app.feed.thumbnail.ThumbnailAdapter;
import app.ui.binding2.MelroZaItemBinding;
import app.ui.decoration.GridSpacingDecoration2;
import app.ui.list.IxtetiaActions;
import app.util.BindingAdapters;
import app.util2.AppUtils;
import kotlin.LazyKt;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import kotlin.Lazy;
import kotlin.Unit;

public final class NestedListHolder extends BindingViewHolder<MelroZaItemBinding> {
    public final Context context;

    public final Lazy<ThumbnailAdapter> adapterLazy;

    public ThumbnailAdapter getAdapter() {
        return adapterLazy.getValue();
    }

    public NestedListHolder(MelroZaItemBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();
        adapterLazy = LazyKt.lazy(() -> new ThumbnailAdapter(3));
        // Calling getAdapter() here forces the lazy value, so the adapter exists from construction
        // on and every later call returns this same instance.
        binding.photoList.setAdapter(getAdapter());
        RecyclerView recyclerView = binding.photoList;
        // Fixed size tells RecyclerView that adapter content changes never alter its own
        // dimensions, which spares a full re-layout on updates.
        recyclerView.setHasFixedSize(true);
        // The spacing is the activity_margin_8dp dimension converted to whole pixels for the
        // current screen density.
        int gridSpacing = recyclerView.getResources().getDimensionPixelOffset(R.dimen.activity_margin_8dp);
        GridSpacingDecoration2 spacingDecoration = new GridSpacingDecoration2(gridSpacing, false);
        recyclerView.addItemDecoration(spacingDecoration);

        // Clicking the comment behaves like clicking the card itself
        binding.commentText.setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            binding.card.callOnClick();
            return Unit.INSTANCE;
        }, 1));
    }

    // Opens the client only when clicks are allowed and the client is still active
    public static void openClientProfile(BookingModel booking, IxtetiaActions actions, View view) {
        if (!AppUtils.isClickBlocked()) {
            TopIxtetia client = booking.getClient();
            // A missing client, an inactive client or a null actions callback makes the tap a
            // no-op.
            if (client != null && client.isActiveUser() && actions != null) {
                actions.onIxtetiaTapped(booking.getClient());
            }
        }
    }

    public static void openBooking(IxtetiaActions actions, BookingModel booking, View view) {
        // The booking is forwarded unchanged, even when it is null; only a null callback stops the
        // call.
        if (actions != null) {
            actions.onBookingSelected(booking);
        }
    }

}
