/*
 * Holds the state of the message input sheet: two Unit signals that the fragment observes for
 * submit and keyboard hiding, an over-limit flag, and counter text built by buildCounterText. The
 * LiveData fields are the mutable ones exposed under a read-only type.
 */
package app.autoMessage.confirmation;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util2.ClickableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class InputAutoMessageViewModel extends ViewModel {
    public final ClickableLiveData<Unit> hideKeyboardSignal;
    public final ClickableLiveData<Unit> submitSignal;
    public final MutableLiveData<Boolean> overLimit;
    public final LiveData<Boolean> overLimitData;
    public final MutableLiveData<SpannableString> counterText;
    public final LiveData<SpannableString> counterTextData;

    /**
     * input must be non-null. The text shows how many of the 1000 characters remain: 990
     * characters give "10/1000", and 1005 give "-5/1000" with "-5" in pink.
     */
    public final SpannableString buildCounterText(String input) {
        // The colour is resolved from the application context, so this works without a fragment.
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(SybetixApplication.getAppContext(),
                R.color.pink_red_two));
        // The subtraction runs before the string concatenation, so the count goes negative past
        // the limit.
        String counter = 1000 - input.length() + "/1000";
        SpannableString result = new SpannableString(counter);
        // Exactly 1000 characters gives an uncoloured "0/1000". The coloured range ends just
        // before the slash.
        if (input.length() > 1000) {
            // colour the remaining count once the limit is exceeded
            result.setSpan(span, 0, StringsKt.indexOf(counter, "/", 0, false), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The span was never attached to this string, so nothing changes here.
            result.removeSpan(span);
        }
        return result;
    }

    public InputAutoMessageViewModel() {
        this.hideKeyboardSignal = new ClickableLiveData<>(0, HideKeyboardSignalLambda.INSTANCE, 1);
        new AtomicBoolean(false);
        this.submitSignal = new ClickableLiveData<>(0, SubmitSignalLambda.INSTANCE, 1);
        // Starts false, and the fragment sets it false again when it binds.
        this.overLimit = new MutableLiveData<>(Boolean.FALSE);
        this.overLimitData = this.overLimit;
        this.counterText = new MutableLiveData<>();
        this.counterTextData = this.counterText;
    }
}
