/*
 * Exposes a layout's submit button as a field, together with a bindable ThankYouViewModel,
 * mButtonState, for the layout's binding expressions to read.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking.thankyou.ThankYouViewModel;

public abstract class SubmitButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;
    @Bindable
    public ThankYouViewModel mButtonState;

    /**
     * Views arrive by position, and submitButton is the fourth argument.
     */
    public SubmitButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cameraIcon, AppCompatTextView scanTitle, AppCompatTextView textView, AppCompatButton submitButton, AppCompatTextView submitIndicator, AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }
}
