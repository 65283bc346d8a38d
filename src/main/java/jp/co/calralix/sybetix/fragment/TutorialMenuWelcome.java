/*
 * Shows a full-screen welcome for the menu tutorial. A tap anywhere on the root layout starts the
 * TUTORIAL_MENU transparent screen and finishes the host activity. No views are bound to fields,
 * so ButterKnife.bind here only attaches the click handler.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class TutorialMenuWelcome extends BaseFragment {

    public View rootView;

    @OnClick({
            R.id.fl_root
    })
    public void onClickTvOk() {
        Bundle bundle = new Bundle();
        TransparentActivity.start(getActivity(), TransparentActivity.ScreenType.TUTORIAL_MENU, bundle);
        // No overridePendingTransition call follows here, so the default transition plays, unlike
        // in the other tutorial steps.
        getMainActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial_menu_welcome , container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
