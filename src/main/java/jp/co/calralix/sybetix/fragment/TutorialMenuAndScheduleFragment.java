/*
 * Shows the tutorial screen with a menu section and a schedule section, and sends each tap to
 * another screen. Tapping the menu section opens IxtetiaMenuActivity for a result under request
 * code 1001. It passes a TopIxtetia holding only the current user's object id, plus two tutorial
 * flags. When that activity returns RESULT_OK, both menu views are hidden, the TUTORIAL_FINISH
 * transparent screen starts and the host activity finishes without animation. Tapping the schedule
 * section opens CustomActivity on the schedule-list screen, marked as coming from the tutorial.
 * The view fields are bound in onCreateView, before either callback can use them.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.IxtetiaMenuActivity;
import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class TutorialMenuAndScheduleFragment extends BaseFragment {

    @BindView(R.id.tv_tutorial_menu)
    public AppCompatTextView tvTutorialMenu;
    @BindView(R.id.flMenuSection)
    public FrameLayout flMenuSection;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the menu-section tap starts a request with 1001, so a cancelled result or any other
        // result leaves the screen unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            tvTutorialMenu.setVisibility(View.GONE);
            flMenuSection.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            TransparentActivity.start(getContext(), TransparentActivity.ScreenType.TUTORIAL_FINISH, bundle);
            // The host finishes right after the next screen starts. Passing 0, 0 to
            // overridePendingTransition turns off both the exit and enter animations, so the
            // switch is instant.
            getMainActivity().finish();
            getMainActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Both sections share this handler. The view id picks the branch, and the default branch
     * ignores any other id.
     */
    @OnClick({
            R.id.flMenuSection,
            R.id.flScheduleSection,
    })
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.flMenuSection:
                Intent intent = new Intent(getActivity(), IxtetiaMenuActivity.class);
                TopIxtetia ixtetia = new TopIxtetia();
                // Requires a logged-in Parse user, because getCurrentUser() returns null when
                // nobody is signed in. Only the object id is set on the ixtetia sent along.
                ixtetia.setObjectId(ParseUser.getCurrentUser().getObjectId());
                intent.putExtra("extra_ixtetia", ixtetia);
                intent.putExtra("extra_preview_mode", false);
                intent.putExtra("extra_is_show_tutorial", true);
                // 1001 is the code that onActivityResult checks, so changing one means changing
                // the other.
                startActivityForResult(intent, 1001);
                break;
            case R.id.flScheduleSection:
                Intent scheduleIntent = new Intent(getMainActivity(), CustomActivity.class);
                scheduleIntent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE);
                scheduleIntent.putExtra("extra_from_tutorial_schedule", true);
                startActivity(scheduleIntent);
                // requireActivity throws if the fragment has been detached; getActivity, used in
                // the other branch, returns null instead.
                requireActivity().overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_menu, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, each time the view is created.
        getMainActivity().prepareTutorialScreen();
        return view;
    }
}
