/*
 * Runs the add-menu step of a tutorial: a button tap logs an analytics event and opens the
 * add-menu screen for a result. A successful result posts a map event, passes the new menu to a
 * tutorial finish screen and closes this activity. A cancel passes the cancel result on and closes
 * it as well, both without a transition animation. The button is looked up once by id and kept in
 * viewCache until the view is destroyed.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.sybetix.app.android.R;

import app.booking.data.AnalyticsEvent;
import app.event.MapEventBus;
import app.util2.AnalyticsTracker;
import app.databinding.ViewIds;
import app.parse.model.Menu2;

import org.greenrobot.eventbus.EventBus;

public final class TutorialAddMenuFragment extends BaseFragment {
    /**
     * Request code 100 ties the add-menu screen's result back to onActivityResult; any other
     * request code is ignored there.
     */
    public final int requestAddMenu = 100;

    public View rootView;

    /**
     * Maps view ids to views found in the current layout; it is cleared in onDestroyView so no
     * view from an old layout is reused.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Invoked from the button's click listener, with this fragment passed explicitly.
     */
    public static final void onAddMenuClicked(TutorialAddMenuFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(fragment.requireContext());
        if (tracker == null) {
            // A null tracker ends the click with a NullPointerException, so the event is not
            // logged and the screen is not opened.
            throw null;
        }
        tracker.logEvent(AnalyticsEvent.IxtetiaMenuAddStart);

        Intent intent = new Intent(fragment.getContext(), CustomActivity.class);
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ADD_MENU);
        intent.putExtra("extra_from_tutorial_menu", true);
        fragment.startActivityForResult(intent, fragment.requestAddMenu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestAddMenu) {
            switch (resultCode) {
                // The returned menu may be absent; a null menu is still passed on, and the finish
                // screen shows its fallbacks.
                case Activity.RESULT_OK:
                    EventBus.getDefault().post(new MapEventBus());
                    Menu2 menu = null;
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            menu = (Menu2) extras.getParcelable("extra_menu");
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra_menu", menu);
                    // The finish screen is started before this activity finishes, and the
                    // zero-zero transition suppresses the animation between them.
                    TransparentActivity.start(this.getContext(), TransparentActivity.ScreenType.TUTORIAL_ADD_MENU_FINISH, bundle);
                    Activity activity = this.getActivity();
                    if (activity != null) {
                        activity.overridePendingTransition(0, 0);
                    }

                    activity = this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
                // The canceled result is passed up and this activity closes without animation. Other
                // result codes do nothing.
                case Activity.RESULT_CANCELED:
                    Activity canceledActivity = this.getActivity();
                    if (canceledActivity != null) {
                        canceledActivity.overridePendingTransition(0, 0);
                    }

                    canceledActivity = this.getActivity();
                    if (canceledActivity != null) {
                        canceledActivity.setResult(Activity.RESULT_CANCELED);
                    }

                    canceledActivity = this.getActivity();
                    if (canceledActivity != null) {
                        canceledActivity.finish();
                    }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tutorial_add_menu, container, false);
        this.rootView = view;
        // Throws if inflate returned null, before ButterKnife binds fields to the new view.
        Intrinsics.checkNotNull(view);
        ButterKnife.bind(this, view);
        return this.rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int btnAddMenu = ViewIds.btnAddMenu;
        // Checks the cache first; on a miss the id is looked up in the fragment's view, and a
        // found view is cached for later lookups. If nothing is found, addMenuView stays null and
        // setting the click listener below throws NullPointerException, so the layout must contain
        // btnAddMenu.
        View addMenuView = this.viewCache.get(btnAddMenu);
        if (addMenuView == null) {
            View root = this.getView();
            if (root != null) {
                addMenuView = root.findViewById(btnAddMenu);
                if (addMenuView != null) {
                    this.viewCache.put(btnAddMenu, addMenuView);
                } else {
                    addMenuView = null;
                }
            } else {
                addMenuView = null;
            }
        }

        ((TextView) addMenuView).setOnClickListener(v -> onAddMenuClicked(this, v));
    }


}
