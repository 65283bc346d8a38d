package app.guide;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.account.AppBaseActivity;
import jp.co.calralix.sybetix.fragment.GuideFragment;
import jp.sybetix.app.android.R;

/**
 * Guide opened over the reservation-method setting once direct booking (SoldaDex) was turned on
 * (SettingSoldaDexFragment pushes it on the back stack, so back returns to the setting). It is the
 * help page of GuideFragment (the FAQ URL of the remote config) under the guide title.
 */
public class SoldaDexGuideFragment extends GuideFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBaseActivity activity = getMainActivity();
        if (activity != null) {
            activity.setTitle(R.string.guide);
        }
    }
}
