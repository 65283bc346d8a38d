/*
 * Formats the expiry field as month, slash, year, and validates it. beforeTextChanged records the
 * edit start and inserted count. onTextChanged rewrites the digits with a slash, sets the cursor
 * and stores the split parts. afterTextChanged reads those parts to flag a bad month or a past
 * date. ignoreChanges is raised around its own setText so the nested callbacks skip their work.
 * When the date first becomes valid, focus moves to the CVC field and expiration completion is
 * reported.
 */
package app.ui.decoration;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Calendar;

import jp.co.calralix.sybetix.customview.CustomExipyDateEditText;

import app.util.CommonUtils;

import app.util2.ViewUtils;

public class ExpiryDateTextWatcher implements TextWatcher {
    public final CustomExipyDateEditText editText;
    public int startPos;
    public int removedCount;
    public boolean ignoreChanges;
    /**
     * Month and year strings from the last onTextChanged; afterTextChanged depends on
     * onTextChanged having filled them first.
     */
    public String[] parts = new String[2];

    public ExpiryDateTextWatcher(CustomExipyDateEditText customExipyDateEditText) {
        editText = customExipyDateEditText;
        ignoreChanges = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (ignoreChanges) {
            return;
        }
        startPos = start;
        removedCount = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreChanges) {
            return;
        }

        String digits = s.toString().replaceAll("/","");
        // A single first digit other than 0 or 1 typed at the start gets a leading zero, e.g. 5
        // becomes 05. removedCount is bumped so the cursor advances past both characters.
        if (digits.length() == 1 && this.startPos == 0 && removedCount == 1) {
            char firstChar = digits.charAt(0);
            if (firstChar != '0' && firstChar != '1') {
                digits = CommonUtils.concatStrings("0", digits);
                removedCount++;
            }
        } else if (digits.length() == 2 && this.startPos == 2 && removedCount == 0) {
            digits = digits.substring(0, 1);
        }
        parts = ViewUtils.splitDateParts(digits);

        // The month counts as valid only if it parses to a number from 1 to 12.
        boolean isValidMonth;
        String expMonth = parts[0];
        if (expMonth != null) {
            try {
                int expMonthInt = Integer.parseInt(expMonth);
                isValidMonth = expMonthInt > 0 && expMonthInt <= 12;
            } catch (NumberFormatException numberFormatEx) {
                isValidMonth = false;
            }
        } else {
            isValidMonth = false;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(parts[0]);
        // With Java precedence, the slash is added after a valid two-digit month only when the
        // edit inserted characters, or whenever more than two digits exist. Typing 1 then 2 shows
        // 12/, but deleting back to 12 does not re-add it.
        if (parts[0].length() == 2 && removedCount > 0 && isValidMonth || digits.length() > 2) {
            sb.append("/");
        }
        sb.append(parts[1]);

        String modifiedString = sb.toString();
        int newCursorPos = startPos + removedCount;

        // If we're adding in the position before "/", advance the cursor
        if (startPos <= 2 && startPos + removedCount >= 2) {
            newCursorPos += 1;
        }

        // If the delete key was hit while the cursor is immediately after "/", move the cursor back
        boolean wasDeleteHit = removedCount == 0 && startPos == 3;
        if (wasDeleteHit && newCursorPos > 0) {
            newCursorPos -= 1;
        }

        // If the cursor is after the length of the string, then put it at the
        // end of the modified string
        newCursorPos = newCursorPos <= modifiedString.length() ? newCursorPos : modifiedString.length();

        // ignoreChanges must wrap both setText and setSelection so the nested onTextChanged does
        // not rework the text.
        ignoreChanges = true;
        editText.setText(modifiedString);
        editText.setSelection(newCursorPos);
        ignoreChanges = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean isErrorShow = false;
        // A complete two-digit month outside 1 to 12 shows an error even before any year is typed.
        if(parts[0].length() == 2){
            String expMonth = parts[0];
            boolean isValidMonth;
            if (expMonth != null) {
                try {
                    int expMonthInt = Integer.parseInt(expMonth);
                    isValidMonth = expMonthInt > 0 && expMonthInt <= 12;
                } catch (NumberFormatException numberFormatEx) {
                    isValidMonth = false;
                }
            } else {
                isValidMonth = false;
            }
            if(!isValidMonth){
                isErrorShow = true;
            }
        }
        // The full date check runs only when both month and year have two digits.
        if (parts[0].length() == 2 && parts[1].length() == 2) {
            // Update the date valid state and determine if we need to shift focus
            boolean previouslyValid = editText.dateValid;

            // Expiration month
            int expMonthInt = -1;
            if (parts[0].length() == 2) {
                try {
                    expMonthInt = Integer.parseInt(parts[0]);
                } catch (NumberFormatException numberFormatEx) {
                }
            }

            // Expiration year
            int expYearInt = -1;
            if (parts[1].length() == 2) {
                try {
                    // The two-digit year is widened with toFullYear before comparing to the
                    // calendar year.
                    expYearInt = ViewUtils.toFullYear(Integer.parseInt(parts[1]));
                } catch (NumberFormatException numberFormatEx) {
                }
            }

            Calendar cal = Calendar.getInstance();
            boolean isValidMonth = expMonthInt >= 1 &&
                    expMonthInt <= 12;

            boolean notInFuture = false;
            boolean notInPast = expYearInt >= 0 &&
                    expYearInt <= 9980;
            if (notInPast) {
                int nowYear = cal.get(Calendar.YEAR);
                int nowMonth = cal.get(Calendar.MONTH) + 1;
                // The date passes if its year is later than now, or is the current year with a
                // month no earlier than the current one. An expiry in the current month still
                // passes.
                if (expYearInt >= nowYear && (expYearInt > nowYear || expMonthInt >= nowMonth)) {
                    notInFuture = true;
                }
            }

            editText.dateValid = isValidMonth && notInFuture;
            isErrorShow = !editText.dateValid;
            // If the date was not valid, but is now, focus onto the next field
            if (!previouslyValid && editText.dateValid) {
                if (editText.expiryDateEditListener != null) {
                    // Move focus to next field
                    ExpiryDateListener listener = (ExpiryDateListener) editText.expiryDateEditListener;
                    listener.widget.cvcEditText.requestFocus();
                    if (listener.widget.cardInputListener != null) {
                        listener.widget.cardInputListener.onExpirationComplete();
                    }
                }
            }
        } else {
            // An incomplete date is marked invalid, but the error shown depends only on the
            // earlier month check.
            editText.dateValid = false;
        }
        editText.setShouldShowError(isErrorShow);
    }
}
