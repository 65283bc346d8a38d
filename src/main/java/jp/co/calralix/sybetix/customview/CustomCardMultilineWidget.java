/*
 * Builds a vertical card-entry form from a layout holding card number, expiry and CVC fields plus
 * a scan-camera icon, and during construction wires each field to its error view and to focus,
 * delete and text listeners. setCardBrand keeps the CVC length cap and the brand icon drawn left
 * of the card number in step with the current brand name. It is rerun when the window gains focus,
 * because the icon slot only exists after a layout. validateInputs checks all three fields, flags
 * the invalid ones, and gates getCardParams, which returns a Stripe CardParams or null.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.stripe.android.CardUtils;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.view.CardInputListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jp.sybetix.app.android.R;

import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.ui.decoration.CardNumberFocusListener;
import app.ui.decoration.CardNumberFocusListener2;
import app.ui.decoration.CardNumberTextListener;
import app.ui.decoration.CvcFocusListener;
import app.ui.decoration.ExpiryDateListener;
import app.ui.decoration.ExpiryFocusListener;
import app.ui.decoration.StripeListener;

public class CustomCardMultilineWidget extends LinearLayout {
    /**
     * Display name of the current CardBrand; every brand check compares against CardBrand display
     * names, starting from Unknown.
     */
    public String cardBrand;
    public boolean enabled;
    /**
     * Captured once in initViews from the card number field's hint; setCardBrand uses it to mute
     * the Unknown brand icon.
     */
    @ColorInt
    public int defaultHintColor;
    @Nullable
    public CardInputListener cardInputListener;

    public CustomCardNumberEditText cardNumberEditText;
    public CustomExipyDateEditText expiryDateEditText;
    public CustomStripeEditText cvcEditText;
    public AppCompatImageView scanCameraIcon;
    /**
     * Set once the icon bounds have been shifted up; the shifted bounds are then copied onto each
     * new icon, so shifting again would move it further up on every brand change.
     */
    public boolean boundsAdjusted;

    public CustomCardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public static void updateCardBrand(CustomCardMultilineWidget widget, String cardBrand) {
        widget.setCardBrand(cardBrand);
    }

    /**
     * Picks the Amex helper string only when the stored brand name equals the Amex display name;
     * every other value, including Unknown, gets the generic one.
     */
    @StringRes
    private int getCvcHelperText() {
        return CardBrand.AmericanExpress.getDisplayName().equals(cardBrand) ?
                R.string.cvc_multiline_helper_amex : R.string.cvc_multiline_helper;
    }

    /**
     * Vertical offset for the card brand icon, in whole pixels, taken from the bottom padding dimension
     */
    private int getDynamicBufferInPixels() {
        // Under HALF_DOWN with scale 0, a dimension of 2.5px gives 2 and 2.75px gives 3, before
        // intValue takes the whole number.
        final float paddingPixels = getResources().getDimension(R.dimen.stripe_card_icon_multiline_padding_bottom);
        BigDecimal bufferPixels = new BigDecimal(paddingPixels)
                .setScale(0, RoundingMode.HALF_DOWN);
        return bufferPixels.intValue();
    }


    public final void initViews() {
        setOrientation(VERTICAL);
        // Inflates into this view, so every findViewById below depends on this running first.
        inflate(getContext(), R.layout.custom_card_multiline_widget, this);
        cardNumberEditText = findViewById(R.id.et_add_source_card_number_ml);
        expiryDateEditText = findViewById(R.id.et_add_source_expiry_ml);
        cvcEditText = findViewById(R.id.et_add_source_cvc_ml);
        scanCameraIcon = findViewById(R.id.ivScanCamera);
        defaultHintColor = cardNumberEditText.getHintTextColors().getDefaultColor();
        cardBrand = CardBrand.Unknown.getDisplayName();
        final TextView errCardNumber = (TextView) findViewById(R.id.tv_error_card_number);
        final TextView errExpiredDate = (TextView) findViewById(R.id.tv_error_exipy_date);
        final TextView errCvc = (TextView) findViewById(R.id.tv_error_cvc);
        // Each field is paired with its own error TextView, and the next three lines give each
        // field its message text.
        cardNumberEditText.setErrorMessageListener(new ErrorViewListener(errCardNumber));
        expiryDateEditText.setErrorMessageListener(new ErrorViewListener(errExpiredDate));
        cvcEditText.setErrorMessageListener(new ErrorViewListener(errCvc));
        cardNumberEditText.setErrorMessage(getContext().getString(R.string.invalid_card_number));
        expiryDateEditText.setErrorMessage(getContext().getString(R.string.invalid_expiry_year));
        cvcEditText.setErrorMessage(getContext().getString(R.string.invalid_cvc));
        cardNumberEditText.setOnFocusChangeListener(new CardNumberFocusListener2(this));
        expiryDateEditText.setOnFocusChangeListener(new ExpiryFocusListener(this));
        cvcEditText.setOnFocusChangeListener(new CvcFocusListener(this));
        // Deleting in an empty expiry field steps back into the card number, and an empty CVC
        // steps back into expiry, so backspace walks the form in reverse.
        expiryDateEditText.setDeleteEmptyListener(new PreviousFieldDeleteListener(cardNumberEditText));
        cvcEditText.setDeleteEmptyListener(new PreviousFieldDeleteListener(expiryDateEditText));
        cardNumberEditText.setCardBrandChangeListener(new CardNumberFocusListener(this));
        cardNumberEditText.setCardNumberCompleteListener(new CardNumberTextListener(this));
        expiryDateEditText.setExpiryDateEditListener(new ExpiryDateListener(this));
        cvcEditText.setAfterTextChangedListener(new StripeListener(this));
        // Caps typed input at the card number field's own maxLength.
        cardNumberEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(cardNumberEditText.maxLength)
        });
        // Before the first layout the number field may have no left drawable, so this call may
        // only set the CVC cap; onWindowFocusChanged reapplies the brand later.
        setCardBrand(CardBrand.Unknown.getDisplayName());
        setEnabled(true);
    }

    /**
     * Stores the brand and sets the CVC cap; when the number field already has a left drawable, it
     * replaces it with this brand's icon in the same bounds.
     */
    public final void setCardBrand(@NonNull String cardBrand) {
        this.cardBrand = cardBrand;
        // Amex gets its own maximum CVC length; any other name, including Unknown or an
        // unrecognized string, falls back to Visa's limit.
        if (CardBrand.AmericanExpress.getDisplayName().equals(cardBrand)) {
            cvcEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(CardBrand.AmericanExpress.getMaxCvcLength())
            });
        } else {
            cvcEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(CardBrand.Visa.getMaxCvcLength())
            });
        }

        final int icon = AppUtils.getCardBrandIcon(this.cardBrand);

        final boolean isUnknown = CardBrand.Unknown.getDisplayName().equals(cardBrand);
        final Drawable drawable = getResources().getDrawable(icon, null);

        // Compound drawables will not be present until after a layout has occurred.
        final Drawable[] drawables = cardNumberEditText.getCompoundDrawables();
        // With no existing left drawable there are no bounds to copy, so the icon stays unchanged
        // until a later call.
        if (drawables[0] != null) {
            Rect bounds = new Rect();
            drawables[0].copyBounds(bounds);

            int paddingDp = cardNumberEditText.getCompoundDrawablePadding();
            if (!boundsAdjusted) {
                // Both edges move by the same amount, so the icon keeps its height and shifts up
                // by the padding dimension.
                bounds.top -= getDynamicBufferInPixels();
                bounds.bottom -= getDynamicBufferInPixels();
                // Prevents this branch from executing more than once
                boundsAdjusted = true;
            }

            drawable.setBounds(bounds);

            @ColorInt final int mutedColorInt = defaultHintColor;
            final Drawable tintedDrawable = DrawableCompat.wrap(drawable);
            // Only the Unknown icon is tinted; mutate gives the wrapped drawable its own state so
            // the tint stays off other drawables loaded from the same resource.
            if (isUnknown) {
                DrawableCompat.setTint(tintedDrawable.mutate(), mutedColorInt);
            }
            // The padding read before the swap is reapplied unchanged.
            cardNumberEditText.setCompoundDrawablePadding(paddingDp);
            cardNumberEditText.setCompoundDrawables(tintedDrawable, null, null, null);
        }
    }

    /**
     * Turns each field's error display on or off to match its check, and returns true only if all
     * three pass; every call updates the error state, including calls from getCardParams.
     */
    public boolean validateInputs() {
        //Check card number
        String cardNumber = cardNumberEditText.getCardNumber();
        boolean cardNumberValid = CardUtils.isValidCardNumber(cardNumber);

        //Check expire
        int[] dateFields = expiryDateEditText.getValidDateFields();
        // dateFields is non-null only when dateValid is set and the text parses into a month and a
        // year.
        boolean expiredDateValid = dateFields != null && expiryDateEditText.dateValid;

        //Check cvc code
        String cvcCode = cvcEditText.getText().toString();
        // CVC validity depends on the stored brand, so it follows whatever setCardBrand last
        // received.
        boolean cvcValid = ViewUtils.isValidCvc(cardBrand, cvcCode);

        //Update - show error
        cardNumberEditText.setShouldShowError(!cardNumberValid);
        expiryDateEditText.setShouldShowError(!expiredDateValid);
        cvcEditText.setShouldShowError(!cvcValid);

        return cardNumberValid && expiredDateValid && cvcValid;
    }

    @Nullable
    public String getCVCCode() {
        return cvcEditText.getText().toString();
    }

    @Nullable
    public String getCardNumber() {
        return cardNumberEditText.getCardNumber().toString();
    }

    @Nullable
    public CardParams getCardParams() {
        if (validateInputs()) {
            String cardNumber = cardNumberEditText.getCardNumber();
            int[] dateFields = expiryDateEditText.getValidDateFields();
            String cvcCode = cvcEditText.getText().toString();
            // dateFields is non-null here because validateInputs just required it; index 0 is the
            // month and index 1 the year after toFullYear.
            return new CardParams(cardNumber, dateFields[0], dateFields[1], cvcCode);
        }
        return null;
    }

    @Nullable
    public String[] getExpiredDate() {
        // Unlike getValidDateFields, this returns the split strings with no parsing or year
        // conversion, and null while dateValid is false.
        return expiryDateEditText.getValidSimpleDateFields();
    }

    @Override
    public boolean isEnabled() {
        // Reports the flag kept by setEnabled rather than the View's own enabled state.
        return enabled;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Reapplies the current brand when the window gains focus, giving the icon another chance
        // to be placed once a layout has created the left drawable.
        if (hasWindowFocus) {
            setCardBrand(cardBrand);
        }
    }

    public void setCardInputListener(@Nullable CardInputListener cardInputListener) {
        this.cardInputListener = cardInputListener;
    }

    public void setCardNumber(String cardNumber) {
        cardNumberEditText.setText(cardNumber);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        cardNumberEditText.setEnabled(isEnabled);
        expiryDateEditText.setEnabled(isEnabled);
        cvcEditText.setEnabled(isEnabled);
        this.enabled = isEnabled;
    }

    public void setScanCreditCardCameraListener(OnClickListener listener) {
        scanCameraIcon.setOnClickListener(listener);
        // The icon becomes visible only once a click listener is supplied.
        scanCameraIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the error TextView paired with one field, as set up in initViews.
     */
    public class ErrorViewListener implements CustomStripeEditText.ErrorMessageListener {
        public TextView errorView;

        public ErrorViewListener(TextView errorView) {
            this.errorView = errorView;
        }
    }

    /**
     * Removes the last character of the previous field and moves the focus to its end
     */
    public class PreviousFieldDeleteListener implements CustomStripeEditText.DeleteEmptyListener {
        public CustomStripeEditText editText;

        public PreviousFieldDeleteListener(CustomStripeEditText editText) {
            this.editText = editText;
        }

        @Override
        public void onDeleteEmpty() {
            String s = this.editText.getText().toString();
            // Only trims when the previous field holds more than one character; a single character
            // is kept, and focus moves back either way.
            if (s.length() > 1) {
                this.editText.setText(s.substring(0, s.length() - 1));
            }
            this.editText.requestFocus();
            // Places the cursor after the last character so typing continues at the end.
            this.editText.setSelection(this.editText.length());
        }
    }
}
