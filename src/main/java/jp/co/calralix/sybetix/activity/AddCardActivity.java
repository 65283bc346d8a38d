package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.card.veritrans.AddCardVeritransFragment;
import app.ui.booking.BaseFragment;

public class AddCardActivity extends AppBaseActivity {
    public BaseFragment contentFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_card;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.credit_card_registration);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView creditCardType = (TextView) findViewById(R.id.creditCardType);
        // The card form is always the Veritrans fragment. It is added on first creation only; a
        // restore brings back the one added then.
        this.contentFragment = new AddCardVeritransFragment();
        if (savedInstanceState == null) {
            addFragment(R.id.add_card_fl_content, this.contentFragment);
        }
    }
}
