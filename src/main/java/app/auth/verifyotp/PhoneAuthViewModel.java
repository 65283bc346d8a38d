/*
 * Runs phone-number verification with Firebase: views feed clicks and text into single-event
 * LiveData, sendVerificationCode starts a Firebase request, and verificationCallbacks turn its
 * result into loading, error and navigation events. A sent code saves its verification id and
 * resend token, and restoreVerification reads them back; later sends reuse the token to force a
 * resend. Two timers run: a 45-second OtpCountDownTimer per send, cancelled by every Firebase
 * callback, and a display timer that counts toward a deadline 60 seconds after each code is sent
 * and writes the resend label. Sign-in itself goes to the repository together with the LiveData it
 * should update.
 */
package app.auth.verifyotp;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.livedata.SingleEventLiveData;
import app.data.model.ClickEventSource;
import app.repository.PhoneAuthRepository;
import app.repository.TwilioAuthHeader;
import app.util2.AppPreferences;
import app.util2.PrefsStore;
import app.util2.RemoteConfigManager;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.CountryCode;
import jp.sybetix.app.android.R;

import com.google.gson.Gson;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import com.google.android.gms.common.internal.Preconditions;

public final class PhoneAuthViewModel extends ViewModel {

    /**
     * Gets each credential in signInWithCredential along with the loading, error and navigation
     * events it should post to.
     */
    public final PhoneAuthRepository userRepository;
    public final TwilioAuthHeader twilioRepository;

    /**
     * The 45-second send timer; replaced on every send and cancelled through cancelTimer by each
     * Firebase callback and by onCleared.
     */
    public CountDownTimer smsTimer;
    public FirebaseAuth firebaseAuth;
    /**
     * phoneNumber must be set before a send, since the three number helpers read it;
     * verificationId is filled by onCodeSent or restoreVerification.
     */
    public String phoneNumber, verificationId;

    /**
     * Chooses the number format in formatPhoneNumber and the mode given to the repository; the
     * constructor sets REGISTER.
     */
    public AuthMode authMode;

    /**
     * Each event source here is paired with a LiveData alias that refers to the same object, so
     * observers get it through the read-only type.
     */
    public final SingleEventLiveData<Integer> sendClicks = new SingleEventLiveData<>();
    public final LiveData<Integer> sendClicksData = sendClicks;

    public final SingleEventLiveData<String> phoneInput = new SingleEventLiveData<>();
    public final LiveData<String> phoneInputData = phoneInput;

    public final SingleEventLiveData<Exception> sendError = new SingleEventLiveData<>();
    public final LiveData<Exception> sendErrorData = sendError;

    public final SingleEventLiveData<Exception> verifyError = new SingleEventLiveData<>();
    public final LiveData<Exception> verifyErrorData = verifyError;

    public final SingleEventLiveData<Boolean> loading = new SingleEventLiveData<>();
    public final LiveData<Boolean> loadingData = loading;

    public final MutableLiveData<String> resendLabel = new MutableLiveData<>();
    public final LiveData<String> resendLabelData = resendLabel;

    public final SingleEventLiveData<Integer> timerFinished = new SingleEventLiveData<>();
    public final LiveData<Integer> timerFinishedData = timerFinished;

    public final SingleEventLiveData<Integer> backClicks = new SingleEventLiveData<>();
    public final LiveData<Integer> backClicksData = backClicks;

    public final SingleEventLiveData<Integer> verifyNavigation = new SingleEventLiveData<>();
    public final LiveData<Integer> verifyNavigationData = verifyNavigation;

    public final SingleEventLiveData<Boolean> canResend = new SingleEventLiveData<>();
    public final LiveData<Boolean> canResendData = canResend;

    public final SingleEventLiveData<Integer> nextClicks = new SingleEventLiveData<>();
    public final LiveData<Integer> nextClicksData = nextClicks;

    public final MutableLiveData<Boolean> isValid = new MutableLiveData<>();
    public final LiveData<Boolean> isValidData = isValid;

    /**
     * Null until a code has been sent; once set it makes later sends forced resends, sends
     * failures to verifyError instead of sendError and turns canResend on.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;

    public PhoneAuthViewModel(final PhoneAuthRepository userRepository, final TwilioAuthHeader twilioRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(twilioRepository, "twilioRepository");
        this.userRepository = userRepository;
        this.twilioRepository = twilioRepository;
        final FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.firebaseAuth = instance;
        this.phoneNumber = "";
        this.verificationId = "";
        this.authMode = AuthMode.REGISTER;

        isValid.setValue(false);
        phoneInput.setValue("");

        /*Check if sms resend time enable*/
        smsResendEnabled = RemoteConfigManager.getInstance().getAuthenticationFlow().isVariantB();
        String sms;
        if (smsResendEnabled) {
            sms = SybetixApplication.getAppContext().getResources().getString(R.string.label_resend_sms);
        } else {
            sms = "";
        }
        resendLabel.setValue(sms);
    }

    /**
     * Each click listener only posts 1 as a one-shot event; the observing screen decides what the
     * click does.
     */
    public final View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendClicks.setValue(1);
        }
    };

    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Publishes the whole current text on each change, not only the edited part.
            phoneInput.setValue(String.valueOf(s));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backClicks.setValue(1);
        }
    };

    public final ClickEventSource phoneHelper = new ClickEventSource();

    public final View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nextClicks.setValue(1);
        }
    };

    /**
     * Firebase reports the outcome of verifyPhoneNumber here; each branch first cancels the
     * 45-second timer so timerFinished does not also fire after a result.
     */
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            Intrinsics.checkNotNullParameter(verificationId, "verificationId");
            Intrinsics.checkNotNullParameter(token, "token");
            cancelTimer(PhoneAuthViewModel.this);

            loading.setValue(false);
            // Read before the new token is stored below, so the first code sent gives false and
            // every later one gives true.
            canResend.setValue(resendToken != null);
            PhoneAuthViewModel.this.verificationId = verificationId;
            // Saved together with the token so restoreVerification can read both keys back after
            // the view model is rebuilt.
            new PrefsStore(SybetixApplication.getAppContext()).saveString("sms_verification_id", verificationId);
            resendToken = token;
            final PrefsStore prefs = new PrefsStore(SybetixApplication.getAppContext());
            prefs.requireKey("sms_resend_token");
            prefs.saveString("sms_resend_token", new Gson().toJson(token));
            AppPreferences.setSmsExpired(false);
            // Resend deadline 60 seconds from now on the elapsed-time clock, which keeps counting
            // during sleep and is not moved by wall-clock changes.
            AppPreferences.putLong2("count_down_send_otp", SystemClock.elapsedRealtime() + 60000);
            startResendCountdown();
        }

        @Override
        public void onVerificationCompleted(final PhoneAuthCredential credential) {
            Intrinsics.checkNotNullParameter(credential, "credential");
            cancelTimer(PhoneAuthViewModel.this);
            // Instant or auto-retrieved verification skips code entry and signs in directly,
            // tagged with the source "firebase".
            signInWithCredential(credential, "firebase");
        }

        @Override
        public void onVerificationFailed(final com.google.firebase.FirebaseException e) {
            Intrinsics.checkNotNullParameter(e, "e");
            cancelTimer(PhoneAuthViewModel.this);
            loading.setValue(false);
            // Without a token no code was ever sent, so the failure is reported as a send error;
            // after a code has been sent it is reported as a verification error.
            if (resendToken == null) {
                sendError.setValue(e);
            } else {
                verifyError.setValue(e);
            }
        }
   };

   public static final void cancelTimer(PhoneAuthViewModel viewModel) {
        if (viewModel.smsTimer != null) {
            viewModel.smsTimer.cancel();
        }
    }

   /**
    * Builds the number passed to Firebase. In LOGIN a trimmed number starting with '+' is used as
    * is, and anything else gets "+81" in front: "9012345678" becomes "+819012345678". Other modes
    * fill the format_phone_number resource with the stored country's phone code followed by
    * phoneNumber. phoneNumber must be non-empty after trimming, or charAt(0) throws.
    */
   public final String formatPhoneNumber(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String formatted;
        if (this.authMode == AuthMode.LOGIN) {
            char c = StringsKt.trim(String.valueOf(phoneNumber)).toString().charAt(0);
            if (c == '+') {
                formatted = StringsKt.trim(String.valueOf(phoneNumber)).toString();
            } else {
                formatted = Intrinsics.stringPlus("+81", StringsKt.trim(String.valueOf(phoneNumber)).toString());
            }

        } else {
            String format = activity.getString(R.string.format_phone_number, Intrinsics.stringPlus(AppPreferences.getCountryCode().getPhoneCode(), phoneNumber));
            Intrinsics.checkNotNullExpressionValue(format, "activity.getString(R.str\u2026.phoneCode + phoneNumber)");
            formatted = format;
        }

        return formatted;
    }

    /**
     * Parsing through Long drops leading zeros and throws NumberFormatException on non-digits:
     * with phone code "81" and "09012345678" the result is "+819012345678". Without a stored
     * country or phone code, only "+" is put in front.
     */
    public final String getInternationalNumber() {
        CountryCode countryCode = AppPreferences.getCountryCode();
        StringBuilder sb = new StringBuilder();
        String phoneCode;
        String number;
        if (countryCode != null && (phoneCode = countryCode.getPhoneCode()) != null) {
            number = sb.append('+').append(phoneCode).append(phoneNumber != null ? Long.valueOf(Long.parseLong(phoneNumber)) : null).toString();
        } else {
            number = Intrinsics.stringPlus("+", phoneNumber != null ? Long.valueOf(Long.parseLong(phoneNumber)) : null);
        }
        return number;
    }

    /**
     * A number starting with '+' is parsed by libphonenumber and rebuilt as "0" plus its national
     * number: "+819012345678" gives "09012345678". If parsing fails the trimmed input is returned,
     * and a number without '+' is returned trimmed. An empty number makes charAt(0) throw.
     */
    public final String getNationalNumber() {
        String result;
        if (StringsKt.trim(String.valueOf(phoneNumber)).toString().charAt(0) == '+') {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(SybetixApplication.getAppContext());
            try {
                String nationalNumber = Long.valueOf(phoneUtil.parse(StringsKt.trim(String.valueOf(phoneNumber)).toString(), null).getNationalNumber()).toString();
                result = Intrinsics.stringPlus("0", nationalNumber == null ? phoneNumber : nationalNumber);
            } catch (Exception ex) {
                result = StringsKt.trim(String.valueOf(phoneNumber)).toString();
            }
        } else {
            result = String.valueOf(StringsKt.trim(String.valueOf(phoneNumber)).toString());
        }

        return result;
    }

    /**
     * LOGIN sends no phone code; LINK_PHONE sends the stored country's code and its own mode;
     * REGISTER, EDIT and any other mode are sent as REGISTER with the country code.
     */
    public final void signInWithCredential(final PhoneAuthCredential credential, final String source) {
        switch (authMode) {
            case LOGIN:
                userRepository.signInAndVerifyPhone(credential, getNationalNumber(), null, source, loading, verifyError, verifyNavigation, authMode);
                break;
            case LINK_PHONE:
                userRepository.signInAndVerifyPhone(credential, getNationalNumber(), AppPreferences.getCountryCode().getPhoneCode(), source, loading, verifyError, verifyNavigation, authMode);
                break;
            default:
                userRepository.signInAndVerifyPhone(credential, getNationalNumber(), AppPreferences.getCountryCode().getPhoneCode(), source, loading, verifyError, verifyNavigation, AuthMode.REGISTER);
                break;

        }
    }

    /**
     * Starts or repeats a send: loading turns on, the 45-second timer restarts, and Firebase is
     * asked to text the number from formatPhoneNumber, with results arriving on
     * verificationCallbacks.
     */
    public final void sendVerificationCode(final Activity activity) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        loading.setValue(true);

        if (smsTimer != null)
            smsTimer.cancel();
        smsTimer = new OtpCountDownTimer(PhoneAuthViewModel.this);
        smsTimer.start();

        // Throws NullPointerException if firebaseAuth has been set to null after construction.
        Preconditions.checkNotNull(firebaseAuth);

        final String phone = formatPhoneNumber(activity);

        // This converts seconds to seconds, so the value stays 60. It must lie within 0–120, or
        // build() throws IllegalArgumentException.
        Long timeout = 60L;
        Long timeoutSeconds = TimeUnit.SECONDS.convert(timeout, TimeUnit.SECONDS);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = verificationCallbacks;
        PhoneAuthProvider.ForceResendingToken token = resendToken ==null ? null : resendToken;
        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(firebaseAuth);
        builder.setPhoneNumber(phone);
        builder.setTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.setActivity(activity);
        builder.setCallbacks(callbacks);
        // Passing the token from an earlier onCodeSent makes this call a forced resend of the
        // code.
        if (token != null) {
            builder.setForceResendingToken(token);
        }
        PhoneAuthOptions options = builder.build();
        Intrinsics.checkNotNullExpressionValue(options, "newBuilder(auth).apply {\u2026n(it) }\n        }.build()");
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Reloads the verification id and resend token that onCodeSent saved, read from the default
     * shared preferences under the same keys, so a code sent earlier can still be checked.
     */
    public final void restoreVerification() {
        String savedId = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext()).getString("sms_verification_id", "");
        Intrinsics.checkNotNullExpressionValue(savedId, "getVerificationId()");
        verificationId = savedId;
        resendToken = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext()).getString("sms_resend_token", ""), PhoneAuthProvider.ForceResendingToken.class);
    }


    public final void setLoading(final boolean loading) {
        this.loading.setValue(loading);
    }


    /**
     * displayTimer writes only the resend label and is separate from smsTimer; countdownEnd holds
     * the elapsed-time deadline read back from preferences.
     */
    public CountDownTimer displayTimer;
    public boolean smsResendEnabled;
    public long countdownEnd;

    /**
     * Counts down to the deadline saved in onCodeSent and writes the remaining time into
     * resendLabel every second. If the deadline has already passed, nothing happens and the label
     * keeps its last value. Otherwise any earlier display timer is cancelled, so only one timer
     * writes the label.
     */
    public final void startResendCountdown() {

        this.countdownEnd = AppPreferences.getLong2("count_down_send_otp", 0L);
        long pending = countdownEnd - SystemClock.elapsedRealtime();
        /*Set resend button*/

        if (pending <= 0L) {
            return;
        }

        if (displayTimer != null) {
            final CountDownTimer timer = displayTimer;
            if (timer != null) {
                timer.cancel();
            }
        }

        long pending2 = countdownEnd - SystemClock.elapsedRealtime();
        final long millis = 1000L;


        displayTimer = new CountDownTimer(pending2, millis) {
            public void onFinish() {
                // With resend enabled the label is cleared at zero; otherwise the resend text
                // appears.
                resendLabel.setValue(smsResendEnabled ? "" : SybetixApplication.getAppContext().getResources().getString(R.string.label_resend_sms));
            }

            public void onTick(long millisUntilFinished) {
                String label = null;
                // Splits whole seconds into minutes and seconds: 42300 ms gives 42 s, so minutes 0
                // and s 42 and the plain label "00:42", and a full 60000 ms gives "01:00". With
                // resend enabled only s is passed to the string resource.
                long secs = millisUntilFinished / 1000;
                long minutes = secs / 60;
                long s = secs % 60;
                MutableLiveData<String> labelData = resendLabel;
                if (smsResendEnabled) {
                    label = SybetixApplication.getAppContext().getString(R.string.txt_does_not_arrive_within_second, Long.valueOf(s));
                } else {
                    String format = "%02d:%02d";
                    Object[] args = new Object[]{minutes, s};
                    label = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
                }

                labelData.setValue(label);
            }
        };

        displayTimer.start();
    }

    @Override
    protected void onCleared() {
        // Both timers are cancelled so neither posts to the LiveData after the view model is gone.
        cancelTimer(this);
        if (displayTimer != null) {
            displayTimer.cancel();
        }
        super.onCleared();
    }

}
