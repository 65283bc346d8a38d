/*
 * Shows a screen that asks the user to turn on notifications for the app, under a bold title. Each
 * time the fragment starts, including when the user returns from the system settings, it checks
 * whether notifications are now enabled. If they are, it finishes the host activity, so the screen
 * stays up only while notifications are off.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class RemindTurnOnNotificationFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    public View rootView;

    public RemindTurnOnNotificationFragment() {
    }

    /*
     * Override superclass methods
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_remind_turn_on_notification, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null typeface with BOLD selects the default font in bold.
        mTvTitle.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            getActivity().finish();
        }
    }
}
