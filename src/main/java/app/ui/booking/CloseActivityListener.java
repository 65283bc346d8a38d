/*
 * Closes the payment screen's activity with RESULT_OK whether the guide dialog is confirmed or
 * skipped, with no transition animation. The dialog's arguments are ignored.
 */
package app.ui.booking;

import android.app.Activity;
import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class CloseActivityListener implements LocationGuideListener {
  public final BookingPaymentFragment fragment;

  public CloseActivityListener(BookingPaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm(String s, boolean b, Bundle bundle) {
    fragment.getActivity().setResult(Activity.RESULT_OK);
    fragment.getActivity().finish();
    // Passing 0 for both animations makes the activity disappear without a slide or fade.
    fragment.getActivity().overridePendingTransition(0, 0);
  }

  @Override
  public void onSkip(String s) {
    fragment.getActivity().setResult(Activity.RESULT_OK);
    fragment.getActivity().finish();
    fragment.getActivity().overridePendingTransition(0, 0);
  }
}
