/*
 * Binding for the emergency cancel dialog with confirm and cancel buttons and two edit texts for a
 * reason and a comment; it is built only through a parentless inflate and declares no bindable
 * variables, so input is read from the edit texts directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class EmergencyCancelDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatEditText reasonInput;

  @NonNull
  public final AppCompatEditText commentInput;

  /**
   * Seven views are passed but only the two buttons and two inputs are kept; titleText,
   * reasonSelector and commentText get no field here.
   */
  public EmergencyCancelDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, AppCompatButton cancelButton,
      AppCompatEditText reasonInput, AppCompatEditText commentInput,
      AppCompatTextView titleText, AppCompatTextView reasonSelector,
      AppCompatTextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.reasonInput = reasonInput;
    this.commentInput = commentInput;
  }

  @NonNull
  public static EmergencyCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return (EmergencyCancelDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_emergency_cancel_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
