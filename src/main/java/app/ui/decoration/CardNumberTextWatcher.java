/*
 * Reformats the card number field as the user types. beforeTextChanged records where the edit
 * starts and how many characters it inserts. onTextChanged then updates the brand and maximum
 * length, regroups the digits with spaces, rewrites the text and places the cursor. The edit
 * text's isFormatting flag is raised around its own setText so the nested callbacks skip this
 * work. afterTextChanged rechecks validity; on the step from invalid to valid it moves focus to
 * the expiry field and reports card completion.
 */
package app.ui.decoration;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.stripe.android.CardUtils;
import com.stripe.android.StripeTextUtils;
import com.stripe.android.model.CardBrand;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;
import jp.co.calralix.sybetix.customview.CustomCardNumberEditText;

public class CardNumberTextWatcher implements TextWatcher {
    public final CustomCardNumberEditText editText;
    /**
     * Start offset and inserted-character count of the current edit, captured before the change
     * and read after reformatting to place the cursor.
     */
    public int startPos;
    public int removedCount;

    public CardNumberTextWatcher(CustomCardNumberEditText cardNumberEditText) {
        this.editText = cardNumberEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!editText.isFormatting) {
            startPos = start;
            // removedCount takes the after argument, which is the number of characters the edit
            // inserts.
            removedCount = after;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.editText.isFormatting) {
            return;
        }

        // Brand detection reruns only for edits starting in the first four characters; later edits
        // keep the stored cardBrandName.
        if (start < 4) {
            // Update the card brand
            CardBrand possibleCardBrand =
                    CardUtils.getPossibleCardBrand(s.toString());
            String possibleBrandName = possibleCardBrand.getDisplayName();
            if (!editText.cardBrandName.equals(possibleBrandName)){
                editText.cardBrandName = possibleBrandName;
                if (editText.brandListener != null) {
                    // brandListener is cast to CardNumberFocusListener to reach the widget; a
                    // listener of any other type throws ClassCastException here.
                    CardNumberFocusListener listener = (CardNumberFocusListener)editText.brandListener;
                    CustomCardMultilineWidget.updateCardBrand(listener.widget, possibleBrandName);
                }

                // Amex max length is different, need to reformat
                int oldMaxLength = editText.maxLength;
                // 17 characters fit 15 digits plus two spaces in the American Express grouping
                // below; 19 fit 16 digits plus three spaces.
                editText.maxLength = CardBrand.AmericanExpress.getDisplayName().equals(editText.cardBrandName) ?
                        17 : 19;
                // The length filter is replaced only when the limit actually changes.
                if (oldMaxLength != editText.maxLength) {
                    // This changes the max length of the edit text field
                    editText.setFilters(new InputFilter[] {
                            new InputFilter.LengthFilter(editText.maxLength) });
                }
            }
        }

        // Edits starting past offset 16 are left as typed, without regrouping or cursor work.
        if (start > 16) {
            return;
        }

        String spacelessString =
                StripeTextUtils.removeSpacesAndHyphens(s.toString());

        if (spacelessString == null) {
            return;
        }

        String cardBrand = this.editText.cardBrandName;

        // At most 16 digits are kept before grouping.
        if (spacelessString.length() > 16) {
            spacelessString = spacelessString.substring(0, 16);
        }

        // split the string into parts, so it's easier to add the spaces
        // in the right place
        String[] stringParts;
        // American Express splits 4, 6, then the rest, e.g. 378282246310005 gives 3782, 822463,
        // 10005. A group is closed only once a digit follows it, so 3782 stays one part and 37828
        // becomes 3782 and 8.
        if (cardBrand.equals(CardBrand.AmericanExpress.getDisplayName())) {
            stringParts = new String[3];

            int partLength = spacelessString.length();
            int partStart = 0;
            if (partLength > 4) {
                stringParts[0] = spacelessString.substring(0, 4);
                partStart = 4;
            }
            if (partLength > 10) {
                stringParts[1] = spacelessString.substring(4, 10);
                partStart = 10;
            }

            for (int i = 0; i < 3; i++) {
                if (stringParts[i] == null) {
                    stringParts[i] = spacelessString.substring(partStart);
                    break;
                }
            }
        } else {
            stringParts = new String[4];

            final int partsCount = stringParts.length;
            final int partLength = 4;
            int i, j;
            // break the string into parts 1 - 3
            for (i = 0, j = 0; i < partsCount - 1 && (partLength * (i + 1)) < spacelessString.length(); i++, j++) {
                stringParts[i] = spacelessString.substring(partLength * j, partLength * (j + 1));
            }

            // break the string into the rest
            stringParts[i] = spacelessString.substring(partLength * j);
        }

        StringBuilder sb = new StringBuilder();
        // Parts are joined with single spaces, stopping at the first unfilled slot.
        for (int i = 0; i < stringParts.length; i++) {
            if (stringParts[i] == null) {
                break;
            }

            if (i != 0) {
                sb.append(' ');
            }

            sb.append(stringParts[i]);
        }

        String formattedString = sb.toString();
        int length = formattedString.length();

        // Count the spaces the edit passes over and whether a space was just deleted
        int spacesCrossed = 0;
        boolean deletedAfterSpace = false;
        for (Integer spacePosition : CardBrand.AmericanExpress.getDisplayName().equals(editText.cardBrandName)
                ? CustomCardNumberEditText.AMEX_SPACE_POSITIONS
                : CustomCardNumberEditText.DEFAULT_SPACE_POSITIONS) {
            // Counts the space positions that fall inside the inserted range, so the cursor can
            // skip over spaces added by regrouping.
            if (startPos <= spacePosition && startPos + removedCount > spacePosition) {
                spacesCrossed++;
            }
            // An edit that inserts nothing at one past a space position marks a deletion just
            // after a space, and the cursor is stepped back one.
            if (removedCount == 0 && startPos == spacePosition + 1) {
                deletedAfterSpace = true;
            }
        }
        int newCursorPos = startPos + removedCount + spacesCrossed;
        if (deletedAfterSpace && newCursorPos > 0) {
            newCursorPos--;
        }
        // The cursor is clamped to the formatted length, since regrouping can shorten the text.
        newCursorPos = newCursorPos <= length ? newCursorPos : length;

        // isFormatting must be set before setText and cleared after setSelection, or the nested
        // callbacks would reformat again.
        this.editText.isFormatting = true;
        this.editText.setText(formattedString);
        this.editText.setSelection(newCursorPos);
        this.editText.isFormatting = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full validity check and error display happen only once the text reaches maxLength,
        // e.g. 19 characters for a 16-digit card.
        if (s.length() == editText.maxLength) {
            boolean wasValid = editText.isValid;
            editText.isValid = CardUtils.isValidCardNumber(s.toString());
            editText.setShouldShowError(!editText.isValid);

            // Notify completion listener if card number was not valid before but it is now
            if (!wasValid && editText.isValid) {
                if (editText.completionListener != null) {
                    // Move focus to next field
                    CardNumberTextListener listener = (CardNumberTextListener) editText.completionListener;
                    listener.widget.expiryDateEditText.requestFocus();
                    if (listener.widget.cardInputListener != null) {
                        listener.widget.cardInputListener.onCardComplete();
                    }
                }
            }
        } else {
            // Below maxLength, validity is still recomputed but the error is always hidden.
            editText.isValid = editText.getText() != null &&
                    CardUtils.isValidCardNumber(editText.getText().toString());
            editText.setShouldShowError(false);
        }
    }
}
