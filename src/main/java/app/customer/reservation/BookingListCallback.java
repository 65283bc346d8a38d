/*
 * Routes clicks from the booking list adapter to static helpers on ReservationFragment, passing
 * along the held fragment and the clicked booking or profile. The RecyclerView is held only to get
 * a Context for analytics. Message-icon taps log which section they came from before chat opens.
 */
package app.customer.reservation;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.ui.list.BookingListAdapter;
import app.util2.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class BookingListCallback implements BookingListAdapter.BookingListener {
   public final ReservationFragment fragment;
   public final RecyclerView recyclerView;

   public BookingListCallback(ReservationFragment fragment, RecyclerView recyclerView) {
      this.fragment = fragment;
      this.recyclerView = recyclerView;
   }

   @Override
   public void onItemClick(BookingModel model) {
      ReservationFragment.openBookingInfo(this.fragment, model);
   }

   @Override
   public void onAvatarClick(TopIxtetia ixtetia) {
      ReservationFragment.openIxtetiaProfile(this.fragment, ixtetia);
   }

   @Override
   public void onIxtetiaClick(TopIxtetia ixtetia, boolean isUpcoming) {
      AnalyticsTracker tracker = AnalyticsTracker.getInstance(this.recyclerView.getContext());
      String section;
      // The flag picks the analytics label: true logs the upcoming section, false logs the history
      // section.
      if (isUpcoming) {
         section = "upcoming_section";
      } else {
         section = "history_section";
      }

      tracker.trackMessageIconTap(section);
      ReservationFragment.startChat(this.fragment, ixtetia);
   }

   @Override
   public void onBookAgain(BookingModel model, boolean canBook, boolean isActive) {
      // An active, bookable booking that is not present starts a new selection and returns;
      // Intrinsics.checkNotNull throws if isPresent returns null.
      if (isActive && canBook) {
         Boolean present = model.isPresent();
         Intrinsics.checkNotNull(present);
         if (!present) {
            ReservationFragment.onBookingSelected(this.fragment, model);
            return;
         }
      }

      // Reached when the first branch did not return; an active booking that is present opens its
      // info instead, and an inactive booking does nothing.
      if (isActive) {
         Boolean present = model.isPresent();
         Intrinsics.checkNotNull(present);
         if (present) {
            ReservationFragment.openBookingInfo(this.fragment, model);
         }
      }
   }

   @Override
   public void onActionClick(BookingModel model) {
      ReservationFragment.openSalonDetail(this.fragment, model);
   }
}
