/*
 * Views an OTP screen exposes: loading view, edit-phone button, resend text, code input and six
 * per-digit labels. Both fragments here provide matching getters.
 */
package app.otp.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public interface OtpScreenViews {

    View getLoadingView();

    View getEditPhoneButton();

    AppCompatTextView getOtpCode3();

    TextView getResendSms();

    AppCompatTextView getOtpCode2();

    AppCompatTextView getOtpCode1();

    AppCompatTextView getOtpCode6();

    EditText getOtpInput();

    AppCompatTextView getOtpCode5();

    AppCompatTextView getOtpCode4();
}
