/*
 * Shows the bookmark-and-like tutorial layout and makes its like caption bold once the view
 * exists. Closing the tutorial and saving its preference flag happen in the root tap wired by its
 * view binding.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class TutorialBookmakAndLikeFragment extends BaseFragment{
    public View rootView;

    @BindView(R.id.ln_tutorial_like)
    public LinearLayout mLnTutorialLike;
    @BindView(R.id.tv_like_tutorial)
    public TextView mTvLikeTutorial;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial_bookmark_and_like, container, false);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null typeface with BOLD uses the default font in bold. The field is already set here,
        // because binding ran in onCreateView.
        mTvLikeTutorial.setTypeface(null, Typeface.BOLD);
    }
}
