package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.decoration.CvcTextWatcher;
import app.ui.decoration.DeleteKeyListener;

/**
 * Base field of the card form (used by CustomCardMultilineWidget, CustomExipyDateEditText and the
 * listeners in app.ui.decoration). It reports text changes to the after-text listener (CvcTextWatcher), a delete key
 * on an empty field to the delete-empty listener (DeleteKeyListener), and shows or hides its error message in the
 * error view the widget gives it.
 */
public class CustomStripeEditText extends AppCompatEditText {

    /** Told after each text change (the widget's StripeListener, read by CvcTextWatcher). */
    public interface EditListener {}

    public interface DeleteEmptyListener {
        void onDeleteEmpty();
    }

    /** Shows this field's error message (the widget's ErrorViewListener). */
    public interface ErrorMessageListener {}

    public EditListener listener;
    public DeleteEmptyListener deleteListener;
    public ErrorMessageListener errorMessageListener;
    public String errorMessage;
    public boolean shouldShowError;

    public CustomStripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CvcTextWatcher(this));
        setOnKeyListener(new DeleteKeyListener(this));
    }

    public void setAfterTextChangedListener(EditListener listener) {
        this.listener = listener;
    }

    public void setDeleteEmptyListener(DeleteEmptyListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setErrorMessageListener(ErrorMessageListener errorMessageListener) {
        this.errorMessageListener = errorMessageListener;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The message is shown in the error view while shouldShowError is true and hidden otherwise. */
    public void setShouldShowError(boolean shouldShowError) {
        this.shouldShowError = shouldShowError;
        if (errorMessageListener instanceof CustomCardMultilineWidget.ErrorViewListener) {
            android.widget.TextView errorView = ((CustomCardMultilineWidget.ErrorViewListener) errorMessageListener).errorView;
            if (errorView != null) {
                errorView.setText(shouldShowError ? errorMessage : null);
                errorView.setVisibility(shouldShowError ? View.VISIBLE : View.GONE);
            }
        }
    }
}
