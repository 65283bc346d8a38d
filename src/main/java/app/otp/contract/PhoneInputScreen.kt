package app.otp.contract

import android.widget.EditText

/**
 * A screen with a phone number field (written from its callers: BaseRegisterSmsFragment reads it,
 * its subclasses supply it as getPhoneInput()).
 */
interface PhoneInputScreen {
    val phoneInput: EditText
}
