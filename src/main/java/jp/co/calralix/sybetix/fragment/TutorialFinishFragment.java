/*
 * Inflates the last tutorial page and binds it. The fragment holds only its root view, and the tap
 * that closes the tutorial is wired in its view binding.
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

public class TutorialFinishFragment extends BaseFragment {

    public View rootView;

    public TutorialFinishFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial_finish, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
