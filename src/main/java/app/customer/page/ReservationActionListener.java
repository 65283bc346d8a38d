/*
 * Routes clicks from the recent-reservation view either to the fragment or to shared navigation
 * helpers. A booking click opens the reservation. An action on a past booking either books again
 * or opens the reservation, depending on the model's present flag. Ixtetia clicks open a profile,
 * a chat room or salon detail. The listener keeps no state of its own beyond the fragment passed
 * in at construction.
 */
package app.customer.page;

import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.util.BindingAdapters;
import app.util2.AppUtils;
import kotlin.collections.CollectionsKt;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.view.customer.page.reservation.CustomerRecentReservationView;

public final class ReservationActionListener implements CustomerRecentReservationView.ClickListener {
  public ReservationActionListener( CustomerPageNewFragment fragment) {
    this.fragment = fragment;
  }

  public final CustomerPageNewFragment fragment;

  @Override public void onBookingClick(BookingModel model) {
    Intrinsics.checkNotNullParameter(model, "model");
    CustomerPageNewFragment.onReservationClicked(this.fragment, model);
  }

  @Override public void onIxtetiaClick(TopIxtetia ixtetia) {
    Intrinsics.checkNotNullParameter(ixtetia, "ixtetia");
    BindingAdapters.openIxtetiaProfile(this.fragment.getActivity(), ixtetia,
        null);
  }

  /**
   * The chat members are the ixtetia first, then the signed-in user. A current ParseUser is
   * required. isPrivate is never read.
   */
  @Override public void onPresentClick(TopIxtetia ixtetia,
      boolean isPrivate) {
    Intrinsics.checkNotNullParameter(ixtetia, "ixtetia");
    ArrayList member =
        CollectionsKt.arrayListOf(new String[]{ixtetia.getObjectId(),
            ParseUser.getCurrentUser().getObjectId()});
    BindingAdapters.openChatRoom(this.fragment.getActivity(), null, member, null,
        ixtetia.getUsername());
  }

  @Override public void onBookingAction(BookingModel model,
      boolean isPastBooking, boolean isPresent) {
    Intrinsics.checkNotNullParameter(model, "model");
    // Worked cases: isPastBooking and isPresent both true with a model that is not present books
    // again and returns. With a present model it falls through to the next block and opens the
    // reservation. When isPastBooking is true, model.isPresent() must be non-null, or checkNotNull
    // throws.
    if (isPastBooking && isPresent) {
      Boolean present = model.isPresent();
      Intrinsics.checkNotNull(present);
      if (!present) {
        CustomerPageNewFragment.onBookAgainClicked(this.fragment, model);
        return;
      }
    }

    // This is also reached when isPresent is false. Then a present past booking opens the
    // reservation, while a past booking that is not present does nothing. When isPastBooking is
    // false, no action is taken at all.
    if (isPastBooking) {
      Boolean present = model.isPresent();
      Intrinsics.checkNotNull(present);
      if (present) {
        CustomerPageNewFragment.onReservationClicked(this.fragment, model);
      }
    }

  }

  /**
   * A booking without a ixtetia is ignored. For a private ixtetia, salon detail opens only while
   * the booking is in progress; otherwise the private-salon dialog is shown.
   */
  @Override public void onDetailClick(BookingModel model) {
    Intrinsics.checkNotNullParameter(model, "model");
    TopIxtetia ixtetia = model.getIxtetia();
    if (ixtetia != null) {
      if (ixtetia.isPrivate()) {
        if (AppUtils.isInProgressStatus(model.getStatus())) {
          CustomerPageNewFragment.openSalonDetail(this.fragment, model.getSalon());
          return;
        }

        AppUtils.showPrivateSalonDialog(CustomerPageNewFragment.getHostNavigator(this.fragment));
        return;

      } else {
        CustomerPageNewFragment.openSalonDetail(this.fragment, model.getSalon());
        return;
      }

    }

  }
}
