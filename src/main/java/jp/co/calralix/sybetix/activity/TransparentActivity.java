/*
 * Hosts one full-screen tutorial or editing fragment, or one point or rank dialog, on an otherwise
 * transparent screen chosen by the ScreenType carried in the launch intent. Callers build the
 * intent with createIntent or start, which put the type into the caller's Bundle under the
 * TYPE_SCREEN_TRANSPARENT key next to any other extras. onCreate reads the type before the base
 * class set-up and picks a fragment or shows a dialog. It then either reuses a fragment restored
 * into the content container or adds the new one with the whole extras Bundle as its arguments. If
 * neither a fragment nor a popup results, the activity finishes itself.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.account.AppBaseActivity;
import app.ui.booking.BaseFragment;
import app.ui.booking.TutorialAddMenuFragment;
import app.ui.booking.TutorialMenuFinishFragment2;
import app.dialog.BookingPointRewardDialog;
import app.dialog.CurrentPointDialog;
import app.dialog.PointRewardDialog;
import app.dialog.RankUpDialog;
import jp.co.calralix.sybetix.fragment.TutorialBookmakAndLikeFragment;
import jp.co.calralix.sybetix.fragment.TutorialFinishFragment;
import jp.co.calralix.sybetix.fragment.TutorialMenuAndScheduleFragment;
import jp.co.calralix.sybetix.fragment.TutorialMenuFinishFragment;
import jp.co.calralix.sybetix.fragment.TutorialScheduleStep1Fragment;
import jp.co.calralix.sybetix.fragment.TutorialScheduleStep2Fragment;
import jp.co.calralix.sybetix.fragment.TutorialScheduleStep3Fragment;
import jp.co.calralix.sybetix.fragment.UpdateSalonSpecialFragment;
import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel;
import jp.co.calralix.sybetix.model.gson.notification.BookingPointReward;
import jp.sybetix.app.android.R;

public class TransparentActivity extends AppBaseActivity {

    /**
     * Read from the intent in onCreate; it decides both the content shown and what a back press
     * does.
     */
    public ScreenType screenType;
    /**
     * Stays null for the three POPUP_ types; onBackPressed casts it to UpdateSalonSpecialFragment
     * when the type is UPDATE_SALON_SPECIAL.
     */
    public BaseFragment currentFragment = null;
    /**
     * Set once a dialog has been shown, so the check at the end of onCreate does not finish an
     * activity that has no fragment.
     */
    public boolean popupShown = false;

    /**
     * TUTORIAL_MENU_WELCOME and TUTORIAL_MENU map to the same fragment, and the POPUP_ values show
     * dialogs instead of a fragment.
     */
    public enum ScreenType {
        TUTORIAL_MENU_WELCOME,
        TUTORIAL_MENU,
        TUTORIAL_ADD_MENU,
        TUTORIAL_ADD_MENU_FINISH,
        TUTORIAL_MENU_FINISH,
        TUTORIAL_SCHEDULE_STEP_1,
        TUTORIAL_SCHEDULE_STEP_2,
        TUTORIAL_SCHEDULE_STEP_3,
        TUTORIAL_FINISH,
        TUTORIAL_BOOKMARK_AND_LIKE,
        UPDATE_SALON_SPECIAL,
        POPUP_EARNED_POINT,
        POPUP_POINT_REWARD,
        POPUP_RANK_UP
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ixtetia_page;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    public static Intent createIntent(Context context,
                                      ScreenType screenType,
                                      Bundle args) {
        // args must be non-null: the screen type is written into the caller's own Bundle, so that
        // Bundle keeps the type entry after its entries are added to the intent extras.
        Intent intent = new Intent(context, TransparentActivity.class);
        args.putSerializable("TYPE_SCREEN_TRANSPARENT", screenType);
        intent.putExtras(args);
        return intent;
    }

    public static void start(Context context,
                             ScreenType screenType,
                             Bundle args) {
        Intent intent = createIntent(context, screenType, args);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes this screen. On the salon
        // special screen it asks the fragment to submit instead, and on every other type it does
        // nothing.
        if (screenType == ScreenType.UPDATE_SALON_SPECIAL) {
            if (currentFragment != null) {
                UpdateSalonSpecialFragment updateSpecial = (UpdateSalonSpecialFragment) currentFragment;
                updateSpecial.submitSalonSpecial();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This flag, screenType and the transparent status bar are all set before super.onCreate,
        // so they are already in place while the base class builds the screen.
        tutorialCheckEnabled = false;

        Intent intent = getIntent();
        screenType = (ScreenType) intent.getSerializableExtra("TYPE_SCREEN_TRANSPARENT");
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        super.onCreate(savedInstanceState);

        // Portrait is requested only below Android 8.0; on O and later the orientation is left
        // unchanged here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //*** Set up
        setupToolbar();
        setToolbarIconVisible(false);
        switch (screenType) {
            case TUTORIAL_MENU_WELCOME:
            case TUTORIAL_MENU:
                // Both welcome and menu types use this fragment; the type still reaches it through
                // the arguments set after the switch.
                currentFragment = new TutorialMenuAndScheduleFragment();
                toolbar.setVisibility(View.GONE);
                break;
            case TUTORIAL_ADD_MENU:
                currentFragment = new TutorialAddMenuFragment();
                toolbar.setVisibility(View.GONE);
                break;
            case TUTORIAL_ADD_MENU_FINISH:
                currentFragment = new TutorialMenuFinishFragment2();
                toolbar.setVisibility(View.GONE);
                break;
            case TUTORIAL_MENU_FINISH:
                currentFragment = new TutorialMenuFinishFragment();
                toolbar.setVisibility(View.GONE);
                break;
            case TUTORIAL_SCHEDULE_STEP_1:
                currentFragment = new TutorialScheduleStep1Fragment();
                toolbar.setVisibility(View.GONE);
                break;
            case TUTORIAL_SCHEDULE_STEP_2:
                currentFragment = new TutorialScheduleStep2Fragment();
                toolbar.setVisibility(View.GONE);
                break;
            case TUTORIAL_SCHEDULE_STEP_3:
                currentFragment = new TutorialScheduleStep3Fragment();
                toolbar.setVisibility(View.GONE);
                break;
            case TUTORIAL_FINISH:
                currentFragment = new TutorialFinishFragment();
                toolbar.setVisibility(View.GONE);
                break;
            case TUTORIAL_BOOKMARK_AND_LIKE:
                currentFragment = new TutorialBookmakAndLikeFragment();
                toolbar.setVisibility(View.GONE);
                // Besides hiding the toolbar, this type and the salon special type replace the
                // window background with their own drawable.
                getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_tutorial_bookmark_and_like));
                break;
            case UPDATE_SALON_SPECIAL:
                currentFragment = new UpdateSalonSpecialFragment();
                toolbar.setVisibility(View.GONE);
                getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_update_salon_special));
                break;
            case POPUP_EARNED_POINT:
                // The earned-point and point-reward popups both expect a list under
                // extra_booking_point. An empty list finishes the activity without showing
                // anything. Because popupShown stays false and currentFragment stays null, the
                // check after the switch then calls finish a second time.
                ArrayList<ReceivedRewardPointModel> rewardPoints =
                        this.getIntent().getParcelableArrayListExtra("extra_booking_point");
                if (rewardPoints.isEmpty()) {
                    finish();
                    break;
                }
                // With a booking reward present, the whole list goes to BookingPointRewardDialog.
                // Otherwise only the first element is shown: a list of three entries displays just
                // index 0 in CurrentPointDialog.
                BookingPointReward reward = (BookingPointReward) this.getIntent().getSerializableExtra("extra_booking_point_reward");
                if (reward != null) {
                    BookingPointRewardDialog.showPoints(getSupportFragmentManager(), rewardPoints, reward);
                } else {
                    CurrentPointDialog currentPointDialog = new CurrentPointDialog();
                    // The dialog cannot be dismissed by back or an outside touch.
                    currentPointDialog.setCancelable(false);
                    currentPointDialog.rewardPoint = rewardPoints.get(0);
                    currentPointDialog.showFinishAction = true;
                    currentPointDialog.show(getSupportFragmentManager(), CurrentPointDialog.class.getSimpleName());
                }
                popupShown = true;
                toolbar.setVisibility(View.GONE);
                // Clearing the decor background leaves only the dialog drawn on this screen.
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
                break;

            case POPUP_POINT_REWARD:
                ArrayList<ReceivedRewardPointModel> rewardPointModels =
                        this.getIntent().getParcelableArrayListExtra("extra_booking_point");
                if (rewardPointModels.isEmpty()) {
                    finish();
                    break;
                }
                PointRewardDialog.showPoints(getSupportFragmentManager(), rewardPointModels);
                popupShown = true;
                toolbar.setVisibility(View.GONE);
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
                break;

            case POPUP_RANK_UP:
                // The rank string is passed on unchecked; a missing extra gives the dialog a null
                // rank.
                String ranking = this.getIntent().getStringExtra("extra_ranking");
                RankUpDialog rankUpDialog = new RankUpDialog();
                rankUpDialog.setCancelable(false);
                rankUpDialog.rank = ranking;
                rankUpDialog.show(getSupportFragmentManager(), RankUpDialog.class.getSimpleName());
                popupShown = true;
                toolbar.setVisibility(View.GONE);
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
                break;

        }
        // After a recreation the fragment manager may already hold the earlier fragment in the
        // container. Reusing it avoids adding a second copy, and the freshly built instance is
        // simply dropped.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ixtetia_page_fl_content);
        if (currentFragment != null && restored instanceof BaseFragment) {
            currentFragment = (BaseFragment) restored;
        } else if (currentFragment != null) {
            // The fragment receives all intent extras, including the TYPE_SCREEN_TRANSPARENT
            // entry, as its arguments.
            currentFragment.setArguments(getIntent().getExtras());
            addFragment(R.id.ixtetia_page_fl_content, currentFragment);
        } else {
            // Reached only for the popup types; finishing when no dialog was shown keeps an empty
            // transparent screen from staying open.
            if (!popupShown) finish();
        }
    }
}
