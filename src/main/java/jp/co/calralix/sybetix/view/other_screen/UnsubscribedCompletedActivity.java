package jp.co.calralix.sybetix.view.other_screen;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.account.AppBaseActivity;
import app.settings.UnsubscribedCompletedFragment;
import app.ui.binding2.ActivityBlankBinding;

/**
 * Last screen of leaving the service (opened by UnsubscribeConfirmFragment after the account was
 * closed and logged out): hosts UnsubscribedCompletedFragment, whose message tap and back both
 * return to MainActivity.
 */
public class UnsubscribedCompletedActivity extends AppBaseActivity {

    public ActivityBlankBinding binding;
    public UnsubscribedCompletedFragment fragment;

    @Override
    public View getCustomContentView() {
        return binding.getRoot();
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public boolean shouldShowHomeUp() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view must exist before AppBaseActivity.onCreate asks for it.
        binding = ActivityBlankBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            fragment = new UnsubscribedCompletedFragment();
            addFragment(binding.rootLayout.getId(), fragment);
        } else {
            // A recreated activity gets the restored fragment back from the fragment manager.
            fragment = (UnsubscribedCompletedFragment) getSupportFragmentManager().findFragmentById(binding.rootLayout.getId());
        }
    }

    /**
     * Back goes where the fragment's message tap goes: MainActivity, closing this screen.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.isAdded()) {
            fragment.canShowDialog();
            return;
        }
        super.onBackPressed();
    }
}
