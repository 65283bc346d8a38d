/*
 * Abstract binding for the cancel-without-fee confirmation dialog that exposes its cancel and
 * confirm buttons. inflate creates it detached from any parent, and the constructor keeps the two
 * button references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CancelWithoutFeeDialogBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatButton cancelButton;

	@NonNull
	public final AppCompatButton confirmButton;

	public CancelWithoutFeeDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatTextView titleText, AppCompatTextView messageText) {
		super(bindingComponent, root, localFieldCount);
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
	}

	@NonNull
	public static CancelWithoutFeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Passing no parent and attachToRoot false returns a root view with no parent, which the
		// caller must place itself, for example as a dialog's content.
		return (CancelWithoutFeeDialogBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.dialog_fragment_cancel_without_fee_confirmation, null, false, DataBindingUtil.getDefaultComponent());
	}
}
