/*
 * Wires the two taps of the resend-email screen: resend asks for confirmation in a dialog, and
 * close finishes the host activity. No fragment fields are bound, so unbind only detaches the two
 * listeners, and it may run just once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

import app.dialog.ConfirmDialogFragment;
import app.ui.booking.ResendEmailCallback;

public class ResendEmailFragment_ViewBinding implements Unbinder {
  public ResendEmailFragment target;

  public View resendView;

  public View closeView;

  @UiThread
  public ResendEmailFragment_ViewBinding(final ResendEmailFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_resend, "method 'onClickResend'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener is set before show, as a ResendEmailCallback built around this fragment.
        // The dialog goes into the fragment's child fragment manager, tagged with its class's
        // simple name.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(target.getString(R.string.resend_email_confirm));
        dialog.listener = new ResendEmailCallback(target);
        dialog.show(target.getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getActivity().finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here the field itself is checked and cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    resendView.setOnClickListener(null);
    resendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
