/*
 * Shows the final schedule tutorial step with a bold title. Tapping OK finishes the host activity
 * without animation and, one millisecond later, runs a StepThreeEventPoster built with this
 * fragment.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.ui.booking.StepThreeEventPoster;

public class TutorialScheduleStep3Fragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({
            R.id.tv_ok
    })
    public void onClickTvOk() {
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        // new Handler() binds to the calling thread's looper, which is the UI thread inside a
        // click callback. The runnable therefore runs on a later loop pass, not within this click.
        new Handler().postDelayed(new StepThreeEventPoster(this), 1L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial_schedule_step_3, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setTypeface(null, Typeface.BOLD);
    }
}
