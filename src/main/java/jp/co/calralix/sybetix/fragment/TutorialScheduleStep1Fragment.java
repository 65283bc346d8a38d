/*
 * Shows the first schedule tutorial step: a bold prompt, a top spacer sized from the screen width,
 * and a tap area that moves on to step 2. A tap finishes the host activity and starts the
 * TUTORIAL_SCHEDULE_STEP_2 transparent screen without animation.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.booking.data.ResourceLists;

public class TutorialScheduleStep1Fragment extends BaseFragment {

    @BindView(R.id.tv_tap_the_button)
    public TextView mTvTapTheButton;
    @BindView(R.id.view_top)
    public View mViewTop;
    public View rootView;


    @OnClick({
            R.id.fl_tap_schedule,
    })
    public void onClickTapSchedule() {
        // finish only schedules the close, so getContext and getActivity below still return the
        // host.
        getActivity().finish();
        Bundle bundle = new Bundle();
        TransparentActivity.start(getContext(), TransparentActivity.ScreenType.TUTORIAL_SCHEDULE_STEP_2, bundle);
        getActivity().overridePendingTransition(0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial_schedule_step_1, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTapTheButton.setTypeface(null, Typeface.BOLD);
        ViewGroup.LayoutParams layoutParams = mViewTop.getLayoutParams();
        // The spacer height is half the screen width, e.g. 540 px on a 1080 px wide screen. If
        // ResourceLists.screenWidth is still 0, the spacer has zero height. The value goes on the
        // existing params object while the view is being set up.
        layoutParams.height = ResourceLists.screenWidth / 2;
    }
}
