/*
 * Declares two booking callbacks: one for a row tap, one for its action.
 */
package app.ui.list;

import jp.co.calralix.sybetix.model.gson.BookingModel;

public interface BookingCallback {
  void onBookingClick(BookingModel booking);

  void onBookingAction(BookingModel booking);
}
