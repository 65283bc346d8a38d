/*
 * Abstract holder for the views of the add-email fragment layout plus a bindable SignupViewModel.
 * inflate builds the concrete binding from that layout, and the constructor only stores the view
 * references it is handed. The view model is not supplied at construction; a subclass implements
 * setViewModel, so callers inflate first and then provide the model.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.terms.SignupViewModel;

public abstract class AddEmailFragmentBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatEditText emailField;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView submitButton;
	@NonNull
	public final View divider;
	@NonNull
	public final FrameLayout container;
	/**
	 * Null until a value is supplied, because the constructor never assigns it.
	 */
	@Bindable
	public SignupViewModel viewModel;

	@NonNull
	public static AddEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The result is cast to this type, so the layout's binding must be a subclass of it; any
		// other binding makes the cast throw ClassCastException.
		return (AddEmailFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_add_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public AddEmailFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText emailField, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView submitButton, View divider, FrameLayout container) {
		super(bindingComponent, root, localFieldCount);
		this.emailField = emailField;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.submitButton = submitButton;
		this.divider = divider;
		this.container = container;
	}

	public abstract void setViewModel(@Nullable SignupViewModel viewModel);
}
