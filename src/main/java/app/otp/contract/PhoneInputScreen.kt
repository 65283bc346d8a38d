package app.otp.contract

import android.widget.EditText

/**
 * A screen with a phone number field (BaseRegisterSmsFragment reads it,
 * its subclasses supply it as getPhoneInput()).
 */
interface PhoneInputScreen {
    val phoneInput: EditText
}
