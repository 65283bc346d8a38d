/*
 * Empty-state screen that inflates its layout, binds it so the sign-in/up view calls onClick, and
 * posts a ShareEventBus event on that click.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.event.ShareEventBus;

import org.greenrobot.eventbus.EventBus;

public class EmptyStateReservationFragment extends BaseFragment {
    public View rootView;

    @OnClick
    public void onClick() {
        EventBus.getDefault().post(new ShareEventBus());
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_empty_state_reservation, viewGroup, false);
        this.rootView = view;
        ButterKnife.bind(this, view);
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing more when no activity is attached; when the page becomes visible, it hides
        // the progress indicator and sets the reservation management title.
        if (getActivity() == null) {
            return;
        }
        if (isVisibleToUser) {
            setProgressVisible(false);
            setToolbarTitle(getString(R.string.reservation_management));
        }
    }

    @Override // app.ui.booking.BaseFragment
    public boolean canGoBack() {
        return true;
    }
}
