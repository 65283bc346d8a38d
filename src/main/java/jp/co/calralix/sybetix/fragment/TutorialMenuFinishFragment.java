/*
 * Shows the last step of the menu tutorial: a bold caption and an image chosen by locale. Tapping
 * OK sets RESULT_OK on the host activity, finishes it, and starts the first schedule tutorial
 * screen without animation.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.util2.AppUtils;

public class TutorialMenuFinishFragment extends BaseFragment {

    @BindView(R.id.tv_tutorial)
    public TextView mTvTutorial;
    @BindView(R.id.img_tutorial)
    public ImageView mImgTutorial;
    public View rootView;

    @OnClick({
            R.id.tv_ok
    })
    public void onClickTvOk() {
        // The result is set before finish, so a caller waiting for a result gets RESULT_OK instead
        // of a cancelled result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        Bundle bundle = new Bundle();
        TransparentActivity.start(getContext(), TransparentActivity.ScreenType.TUTORIAL_SCHEDULE_STEP_1, bundle);
        // This call comes after both finish and the new start, so it turns off the animation for
        // this switch.
        getActivity().overridePendingTransition(0, 0);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial_menu_finish , container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null typeface, TextView uses the default font in bold, which replaces any font
        // family set in the layout.
        mTvTutorial.setTypeface(null, Typeface.BOLD);
        // An English locale gets the English image; every other locale falls back to the Japanese
        // one.
        if (AppUtils.isEnglishLocale()) {
            mImgTutorial.setImageResource(R.drawable.img_tutorial_menu_en);
        } else {
            mImgTutorial.setImageResource(R.drawable.img_tutorial_menu_jp);
        }


    }
}
