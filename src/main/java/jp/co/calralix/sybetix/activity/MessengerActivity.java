/*
 * Shows a chat conversation by adding a ConversationFragment built from the launching intent's
 * extras on first creation, and reports the screen to analytics each time it resumes.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

import app.util2.AnalyticsTracker;
import app.chat.messages.ConversationFragment;
import app.account.AppBaseActivity;

/**
 * メッセージトーク画面
 */
public class MessengerActivity extends AppBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class setup already sees the flag as false.
        tutorialCheckEnabled = false;
        Bundle bundle = getIntent().getExtras();
        String userName = bundle.getString("extra_user_name");
        super.onCreate(savedInstanceState);
        // Only on first creation; after a restore the fragment manager brings back the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            addFragment(R.id.messenger_fl_content, ConversationFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs it again.
        AnalyticsTracker.getInstance(getApplicationContext())
                .trackCurrentScreen(this, "000013", MessengerActivity.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_messenger;
    }

    @Override
    public String getTitleText() {
        return "";
    }


}
