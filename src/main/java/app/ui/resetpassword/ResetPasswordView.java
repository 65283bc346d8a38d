/*
 * Declares the two views a reset-password screen exposes: the reset button and the email input.
 */
package app.ui.resetpassword;

import android.widget.EditText;
import android.widget.TextView;

public interface ResetPasswordView  {
  TextView getResetButton();
  
  EditText getEmailInput();
}
