/*
 * Declares the four views an email form exposes to its shared logic.
 */
package app.ui.register.email;

import android.widget.EditText;
import android.widget.TextView;

public interface EmailRegisterView  {
  EditText getEmailInput();
  
  TextView getAgreeButton();
  
  TextView getMoveToLoginLink();
  
  TextView getNextButton();
}
