package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.stripe.android.StripeTextUtils;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import com.stripe.android.model.CardBrand;

import app.ui.decoration.CardNumberTextWatcher;

/**
 * Card number field (used by CustomCardMultilineWidget and CardNumberTextWatcher, which groups
 * the digits, tracks the brand and validity, and calls the brand and completion listeners).
 */
public class CustomCardNumberEditText extends CustomStripeEditText {

    /** Told when the possible card brand changes (the widget's CardNumberFocusListener). */
    public interface FocusListener {}

    /** Told when a valid full number has been entered (the widget's CardNumberTextListener). */
    public interface TextListener {}

    /** Indexes of the spaces in a formatted number: "3782 822463 10005" for Amex, "4242 4242 4242 4242" otherwise. */
    public static final Set<Integer> AMEX_SPACE_POSITIONS = new HashSet<>(Arrays.asList(4, 11));
    public static final Set<Integer> DEFAULT_SPACE_POSITIONS = new HashSet<>(Arrays.asList(4, 9, 14));

    public FocusListener brandListener;
    public TextListener completionListener;
    public String cardBrandName = CardBrand.Unknown.getDisplayName();
    /** 19 fits 16 digits in four groups; CardNumberTextWatcher makes it 17 for American Express. */
    public int maxLength = 19;
    public boolean isFormatting;
    public boolean isValid;

    public CustomCardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CardNumberTextWatcher(this));
    }

    public void setCardBrandChangeListener(FocusListener brandListener) {
        this.brandListener = brandListener;
    }

    public void setCardNumberCompleteListener(TextListener completionListener) {
        this.completionListener = completionListener;
    }

    /** The digits without spaces or hyphens while the number is valid, else null. */
    public String getCardNumber() {
        return isValid ? StripeTextUtils.removeSpacesAndHyphens(String.valueOf(getText())) : null;
    }
}
