/*
 * Handles taps on SaleListAdapter rows for SaleBookingDetailFragment. A customer tap hands the
 * customer to BindingAdapters.showIxtetiaUI with the fragment's activity. A booking tap starts
 * SlideIxtetiaBookingInfoActivity with the tapped booking's ID and the IDs of all bookings in the
 * adapter's current list, in list order.
 */
package app.ui.sale.booking.detail;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity;

import app.util.BindingAdapters;

import kotlin.collections.CollectionsKt;
import app.booking.adapter.SaleListAdapter;

public final class SaleBookingItemListener implements SaleListAdapter.SaleItemListener {
    public final SaleListAdapter adapter;
    public final SaleBookingDetailFragment fragment;

    public SaleBookingItemListener(SaleListAdapter adapter, SaleBookingDetailFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override // app.booking.adapter.SaleListAdapter.SaleItemListener
    public void onIxtetiaClick(TopIxtetia customer) {
        Intrinsics.checkNotNullParameter(customer, "customer");
        BindingAdapters.showIxtetiaUI(this.fragment.getActivity(), customer);
    }

    @Override // app.booking.adapter.SaleListAdapter.SaleItemListener
    public void onSaleBookingClick(SaleBooking booking) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        Iterable<SaleBooking> currentList = this.adapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // collectionSizeOrDefault uses the list's size as the capacity; it falls back to 10 only
        // for an iterable that is not a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList, 10));
        for (SaleBooking saleBooking : currentList) {
            // For example, a current list of A, B and C gives the IDs [A, B, C], and tapping B
            // sends B as "extra_booking_id" alongside that list.
            arrayList.add(saleBooking.getObjectId());
        }
        // The ID list is copied into a new ArrayList, which goes in as a Serializable extra. The
        // status extra is always an empty string.
        Intent putExtra = new Intent(this.fragment.getContext(), SlideIxtetiaBookingInfoActivity.class).putExtra("extra_booking_id", booking.getObjectId()).putExtra("extra_booking_ids", new ArrayList(arrayList)).putExtra("extra_booking_status", "");
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, SlideNai\u2026SLIDE_BOOKING_STATUS, \"\")");
        this.fragment.startActivity(putExtra);
    }
}
