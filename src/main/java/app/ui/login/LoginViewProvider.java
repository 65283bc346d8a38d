/*
 * Lists the views a login screen must expose: the username and password fields, the login button,
 * the password-disclose image and the forgot-password text.
 */
package app.ui.login;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public interface LoginViewProvider{
    EditText getUsernameInput();
    TextView getLoginButton();
    EditText getPasswordInput();
    ImageView getDiscloseImage();
    TextView getForgotPasswordView();

}
