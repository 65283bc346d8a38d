/*
 * Shows the direct-booking settings menu and opens each setting screen from it. Label taps replace
 * the activity's content container with the chosen fragment and push it on the back stack, or
 * start an auto-message screen in a separate activity. When the screen is opened from a deep link,
 * the first requested sub-screen is taken from the arguments and, if recognised, opened shortly
 * after the view is created.
 */
package app.ui.booking;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.util2.AppUtils;
import app.soldadex.coroutines.SettingSoldaDexFragment;
import app.ui.binding2.FragmentMenuSettingSoldaDexBinding;

import org.greenrobot.eventbus.EventBus;
import app.event.DetailEventBus;

public class SoldaDexSettingFragment extends InjectableFragment {

    /**
     * Copies every entry of the caller's bundle into fresh arguments; a null bundle leaves them
     * empty, which the deep-link check in onViewCreated reads as not coming from a deep link.
     */
    public static SoldaDexSettingFragment newInstance(@Nullable Bundle fragmentBundle) {
        Bundle args = new Bundle();
        if (fragmentBundle != null) {
            args.putAll(fragmentBundle);
        }
        SoldaDexSettingFragment fragment = new SoldaDexSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentMenuSettingSoldaDexBinding> getBindingInflater() {
        return FragmentMenuSettingSoldaDexBinding::inflate;
    }

    @Override
    public void onBindingCreated(@NonNull ViewBinding binding) {
        FragmentMenuSettingSoldaDexBinding binding1 = (FragmentMenuSettingSoldaDexBinding) binding;
        binding1.label5.setOnClickListener(v -> switchFragment(SettingSoldaDexFragment.newInstance()));
        binding1.label3.setOnClickListener(v -> switchFragment(DateTimeSettingFragment.newInstance()));
        binding1.label2.setOnClickListener(v -> switchFragment(CancelPolicyFragment.newInstance()));
        binding1.label4.setOnClickListener(v -> switchFragment(AutoMessageFragment.newInstance()));
        binding1.label1.setOnClickListener(v -> CustomActivity.startScreen(getMainActivity(),
                CustomActivity.ScreenType.AUTO_MESSAGE, new Bundle()));
    }

    public final void switchFragment(@NonNull Fragment fragment) {
        FragmentActivity activity = getMainActivity();
        String fragmentName = fragment.getClass().getSimpleName();
        // The fragment's simple class name serves as both the transaction tag and the back-stack
        // entry name; commitAllowingStateLoss lets the switch go through even after the activity
        // has saved its state, though such a change may not be restored.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ixtetia_page_fl_content, fragment, fragmentName)
                .addToBackStack(fragmentName)
                .commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMainActivity().setTitle(R.string.label_direct_booking_setting);

        AppUtils.fetchCurrentUser();

        EventBus.getDefault().post(new DetailEventBus());


        // handle sub-screens requested by a deep link
        Bundle args = getArguments();
        // Missing arguments or a missing flag both count as not coming from a deep link.
        boolean isDeeplink = (args != null && args.getBoolean("from_deep_link", false));

        if (isDeeplink) {
            ArrayList<String> subScreenList = args.getStringArrayList("sub_screen_list");
            if (subScreenList != null && subScreenList.size() > 0) {
                String screen = subScreenList.get(0);

                // remove current screen
                subScreenList.remove(0);

                // Locale.ENGLISH keeps the upper-casing independent of the device locale, so
                // reservation-method becomes RESERVATION-METHOD and matches the case below;
                // unmatched names are ignored.
                String screenHash = screen.toUpperCase(Locale.ENGLISH);
                switch (screenHash) {
                    case "RESERVATION-METHOD":
                        // Opens the reservation-method screen 200 ms later on the main thread,
                        // instead of during onViewCreated.
                        new Handler(Looper.getMainLooper()).postDelayed(() ->
                                getMainActivity().replaceFragmentToBackStack(R.id.ixtetia_page_fl_content,
                                        SettingSoldaDexFragment.newInstance(), SettingSoldaDexFragment.class.getSimpleName()), 200);
                        break;
                }
            }
        }
    }
}
