/*
 * Expiry-date input built on CustomStripeEditText that attaches an ExpiryDateTextWatcher to itself
 * when constructed. Both getters return null unless the public dateValid flag is true. Each strips
 * every slash and splits the rest with ViewUtils.splitExpiryDate. One parses month and year into
 * ints, expanding the year with ViewUtils.toFullYear; the other returns the split strings as they
 * are.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.Size;

import app.util2.ViewUtils;
import app.ui.decoration.ExpiryDateTextWatcher;

public class CustomExipyDateEditText extends CustomStripeEditText {

    public ExpiryDateEditListener expiryDateEditListener;
    public boolean dateValid;

    public interface ExpiryDateEditListener {}

    public CustomExipyDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new ExpiryDateTextWatcher(this));
    }

    /**
     * A two-element list of expiration month and year. If the input was not valid,
     * returns <code>null</code>.
     */
    @Nullable
    @Size(2)
    public int[] getValidDateFields() {
        if (!dateValid) {
            return null;
        }

        // An entry such as 12/25 becomes 1225 before it is split.
        String cleanString = getText().toString().replaceAll("/", "");
        String[] date = ViewUtils.splitExpiryDate(cleanString);
        try {
            int[] fields = new int[2];
            fields[0] = Integer.parseInt(date[0]);
            fields[1] = ViewUtils.toFullYear(Integer.parseInt(date[1]));
            return fields;
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    @Nullable
    @Size(2)
    public String[] getValidSimpleDateFields() {
        if (!dateValid) {
            return null;
        }
        String cleanString = getText().toString().replaceAll("/", "");
        try {
            return ViewUtils.splitExpiryDate(cleanString);
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    public void setExpiryDateEditListener(ExpiryDateEditListener listener) {
        this.expiryDateEditListener = listener;
    }

}
