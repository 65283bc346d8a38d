/*
 * Shows an empty-state notice whose click handler posts a ShareEventBus event on the default
 * EventBus for whatever subscribers are registered. When the page becomes visible, it hides the
 * progress indicator and sets the toolbar title to the notice string.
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

public class EmptyStateNoticeFragment extends BaseFragment {
    public View rootView;

    @OnClick
    public void onClick() {
        // The fragment keeps no state for the click; it only broadcasts a fresh event.
        EventBus.getDefault().post(new ShareEventBus());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_empty_state_notice, viewGroup, false);
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, so the UI is updated only when an
        // activity is present and the page is visible.
        if (getActivity() != null && isVisibleToUser) {
            setProgressVisible(false);
            setToolbarTitle(getString(R.string.notice));
        }
    }

    @Override
    public boolean canGoBack() {
        return true;
    }
}
