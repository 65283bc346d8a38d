/*
 * Handles taps in the sales list. A tap on a booking opens the booking detail screen, and a tap on
 * a customer opens that customer's profile through BindingAdapters.
 */
package app.sales.management;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity;

import app.util.BindingAdapters;

import app.booking.adapter.SaleListAdapter;
import kotlin.collections.CollectionsKt;

public final class SaleBookingListener implements SaleListAdapter.SaleItemListener {
	public final SaleListAdapter adapter;
	public final SalesManagementFragment fragment;

	public SaleBookingListener(SaleListAdapter saleListAdapter, SalesManagementFragment salesManagementFragment) {
		this.fragment = salesManagementFragment;
		this.adapter = saleListAdapter;
	}

	@Override
	public void onSaleBookingClick(SaleBooking saleBooking) {
		// The id of every booking in the adapter's current list is sent along with the tapped id.
		// The detail screen therefore gets the whole list in adapter order, not only the tapped
		// booking, and a new ArrayList copy is what goes into the extra.
		List<SaleBooking> currentList = this.adapter.getCurrentList();
		ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList, 10));
		for (SaleBooking saleBooking2 : currentList) {
			arrayList.add(saleBooking2.getObjectId());
		}
		Intent putExtra = new Intent(this.fragment.getContext(), SlideIxtetiaBookingInfoActivity.class).putExtra("extra_booking_id", saleBooking.getObjectId()).putExtra("extra_booking_ids", new ArrayList<>(arrayList)).putExtra("extra_booking_status", "");
		this.fragment.startActivity(putExtra);
	}

	@Override
	public void onIxtetiaClick(TopIxtetia topIxtetia) {
		// The fragment's hosting activity serves as the context for opening the profile.
		BindingAdapters.openCustomerProfile(this.fragment.getActivity(), topIxtetia);
	}
}
