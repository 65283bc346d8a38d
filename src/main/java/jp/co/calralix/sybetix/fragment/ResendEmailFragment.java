/*
 * Inflates the resend-email layout and binds it with ButterKnife. The fragment has no other logic,
 * because its resend and close taps are wired in its view binding.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

/**
 * Fragment về Resend Email
 *
 */
public class ResendEmailFragment extends BaseFragment {

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resend_email, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
