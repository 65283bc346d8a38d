/*
 * Shows a payment note dialog on top of BindingDialogFragment, using the
 * FragmentRequestSentDialogBinding layout supplied through InflateBindingFunction and the zoom-in
 * theme. Tapping the message text closes the dialog. If the agree box is checked at that moment,
 * the "need_show_payment_note" preference is stored as false.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.data.model.BindingDialogFragment;
import app.util2.AppPreferences;
import app.ui.binding2.FragmentRequestSentDialogBinding;

public final class PaymentNoteDialog extends BindingDialogFragment<FragmentRequestSentDialogBinding> {

  @Override public Function1<LayoutInflater, FragmentRequestSentDialogBinding> createBindingInflater() {
    return InflateBindingFunction.INSTANCE;
  }

  @Override
  public void bindViews(FragmentRequestSentDialogBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    // The message text serves as the confirm control; the listener captures this binding and this
    // dialog.
    binding.messageText
        .setOnClickListener(view -> onConfirmClick(binding, this, view));
  }

  public static void onConfirmClick(FragmentRequestSentDialogBinding binding,
      PaymentNoteDialog dialog,
      View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    // Do not show the payment note again when the user opted out
    if (binding.agreeCheckBox.isChecked()) {
      // Written only when the box is checked; an unchecked box leaves whatever value was stored
      // before.
      AppPreferences.putBoolean2("need_show_payment_note", false);
    }
    dialog.dismiss();
  }

  public Map<Integer, View> viewCache = new LinkedHashMap();

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }

  @Override public int getThemeResId() {
    return R.style.ZoomInDialogTheme;
  }

  @Override public void clearViewCache() {
    viewCache.clear();
  }

  /**
   * Adds nothing to the built dialog beyond checking that both arguments are non-null.
   */
  @Override public void setupDialog(AlertDialog d,
      FragmentRequestSentDialogBinding b) {
    Intrinsics.checkNotNullParameter(d, "d");
    Intrinsics.checkNotNullParameter(b, "b");
  }
}
