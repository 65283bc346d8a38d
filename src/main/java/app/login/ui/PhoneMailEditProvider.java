package app.login.ui;

import android.widget.EditText;

// 電話番号・メールアドレス入力用の EditText を提供するインターフェース
public interface PhoneMailEditProvider { EditText getPhoneMailEditText(); }
