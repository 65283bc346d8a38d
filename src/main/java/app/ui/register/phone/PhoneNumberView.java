/*
 * Declares the single input field a phone-entry screen must expose.
 */
package app.ui.register.phone;

import android.widget.EditText;

public interface PhoneNumberView  {
  EditText getPhoneInput();
}
