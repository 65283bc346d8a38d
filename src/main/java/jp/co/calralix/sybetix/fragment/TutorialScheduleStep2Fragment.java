/*
 * Shows the second schedule tutorial step: a guide image chosen by locale and sized to keep its
 * proportions, plus a bold prompt. It also adds the menu_tutorial_menu options menu to the host.
 * Tapping the next view posts an UploadEventBus event on the default EventBus. It then starts
 * CustomActivity on the schedule-list screen, flagged as coming from the tutorial, and finishes
 * the host without animation.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.booking.data.ResourceLists;
import app.event.UploadEventBus;
import app.util2.AppUtils;

public class TutorialScheduleStep2Fragment extends BaseFragment {

    @BindView(R.id.tv_tap_to_register_schedule)
    public TextView mTvTapToRegisterSchedule;
    @BindView(R.id.image_view)
    public ImageView mImageView;
    public View rootView;

    @OnClick({
            R.id.view_next
    })
    public void onClickTvNext() {
        // The event goes to the subscribers registered on the default bus at this moment, and it
        // is posted before the new screen starts.
        EventBus.getDefault().post(new UploadEventBus());
        Intent intent = new Intent(getMainActivity(), CustomActivity.class);
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE);
        intent.putExtra("extra_from_tutorial_schedule", true);
        startActivity(intent);
        // Finishing the host after starting the new activity means pressing back from the schedule
        // list does not return to this step.
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the framework does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_tutorial_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial_schedule_step_2, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An English locale gets the English guide image; every other locale gets the default one.
        if (AppUtils.isEnglishLocale()) {
            mImageView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.guide_schedule_final_en));
        } else {
            mImageView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.guide_schedule_final));
        }
        mTvTapToRegisterSchedule.setTypeface(null, Typeface.BOLD);
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        // The height keeps a 1167:1080 ratio to the width. A 1080 px screen gives 1167 px, and a
        // 720 px screen gives 720 × 1167 / 1080 = 778 px, because integer division drops the
        // fraction. Multiplying first keeps that precision.
        layoutParams.height = ResourceLists.screenWidth * 1167 / 1080;
    }
}
