/*
 * Inflates a sale-booking row and routes its clicks to a SaleBookingListener. Tapping the row
 * reports the bound SaleBooking, and tapping the avatar reports that booking's client. Both
 * handlers read the booking from the binding when clicked and return early when no booking is
 * bound.
 */
package app.ui.sales.adapter;

import android.text.ParcelableSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.data.model.BindingViewHolder;
import app.ui.binding2.SaleBookingItemBinding;
import app.util.BindingAdapters;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;

import kotlin.Unit;

public final class SaleBookingHolder extends BindingViewHolder<SaleBookingItemBinding> {
    public final ParcelableSpan span;

    public SaleBookingHolder(ViewGroup parent, SaleBookingListener listener, ParcelableSpan span) {
        super(SaleBookingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        final SaleBookingItemBinding binding = this.binding;
        this.span = span;
        binding.getRoot().setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            SaleBooking booking = binding.mBooking;
            if (booking == null) {
                return Unit.INSTANCE;
            }
            if (listener != null) {
                listener.onSaleBookingClick(booking);
            }
            return Unit.INSTANCE;
        }, 1));
        binding.avatarImage.setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            SaleBooking booking = binding.mBooking;
            if (booking == null) {
                return Unit.INSTANCE;
            }
            TopIxtetia ixtetia = booking.getClient();
            // The avatar ignores a missing client or one whose isActiveUser() is false, which
            // matches the check in NestedListHolder.openClientProfile.
            if (ixtetia == null || !ixtetia.isActiveUser()) {
                return Unit.INSTANCE;
            }
            if (listener != null) {
                listener.onIxtetiaClick(ixtetia);
            }
            return Unit.INSTANCE;
        }, 1));
    }

    /**
     * Callbacks for the two tap targets. Each is only invoked with a non-null argument, because
     * the handlers return early otherwise.
     */
    public interface SaleBookingListener {
        void onSaleBookingClick(SaleBooking booking);

        void onIxtetiaClick(TopIxtetia ixtetia);
    }
}
