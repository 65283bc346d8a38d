/*
 * Notification settings screen with a switch for likes and one for follows. It loads the user's
 * settings through CloudApi.getUserSetting and shows each switch as the inverse of its deny flag.
 * Only then does it attach the change listeners, so filling in saved state triggers no save.
 * Turning a switch on saves at once, while turning it off asks for confirmation first. Saves write
 * the inverted flag through CloudApi.saveUserSetting and undo the switch when the server answers
 * false.
 */
package app.ui.booking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.ConfigOptions;
import jp.sybetix.app.android.R;

import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.booking.data.CloudApi;
import app.databinding.ViewIds;

public final class NotificationSettingFragment extends BaseFragment {
    /**
     * Server-side setting names. The values stored under them are deny flags, the inverse of what
     * the switches show.
     */
    public final String denyPushLikeKey = "denyPushLike";
    public final String denyPushFollowKey = "denyPushFollow";
    /**
     * Id-to-view cache for findCachedView. It is cleared in onDestroyView so views from a
     * destroyed hierarchy are not returned for a later one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Static bridges called from the confirmation dialogs' listeners.
     */
    public static final void applyFollowChange(NotificationSettingFragment notificationSettingFragment, boolean isChecked) {
        notificationSettingFragment.updateFollow(isChecked);
    }

    public static final void applyLikeChange(NotificationSettingFragment notificationSettingFragment, boolean isChecked) {
        notificationSettingFragment.updateLike(isChecked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getMainActivity().setTitle(R.string.label_notification_setting);
        // The answer can arrive after the view is gone, which onSettingsLoaded checks.
        CloudApi.getUserSetting((FunctionCallback<ConfigOptions>) (configOptions, parseException) -> onSettingsLoaded(this, configOptions, parseException));
    }

    public static final void onSettingsLoaded(NotificationSettingFragment notificationSettingFragment, ConfigOptions configOptions, ParseException parseException) {
        // Once the screen's view is gone there is nothing to fill. Otherwise the progress bars are
        // hidden 300 ms later whether loading succeeded or failed.
        if (notificationSettingFragment.getView() == null) {
            return;
        }
        new Handler().postDelayed(() -> hideProgressBars(notificationSettingFragment), 300L);
        if (parseException == null) {
            // Example: denyPushLike false puts the like switch on. Listeners are attached only
            // after both setChecked calls, so these calls do not reach the change handlers.
            SwitchCompat switchCompat = (SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchLike);
            Boolean denyPushLike = configOptions.getDenyPushLike();
            switchCompat.setChecked(!denyPushLike);
            SwitchCompat switchCompat2 = (SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchFollow);
            Boolean denyPushFollow = configOptions.getDenyPushFollow();
            switchCompat2.setChecked(!denyPushFollow);
            ((SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchLike)).setOnCheckedChangeListener((compoundButton, isChecked) -> onLikeSwitchChanged(notificationSettingFragment, compoundButton, isChecked));
            ((SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchFollow)).setOnCheckedChangeListener((compoundButton, isChecked) -> onFollowSwitchChanged(notificationSettingFragment, compoundButton, isChecked));
            return;
        }
        // On failure no listeners are attached, so the switches cannot start a save.
        notificationSettingFragment.showError(parseException);
    }

    public static final void hideProgressBars(NotificationSettingFragment notificationSettingFragment) {
        // This runs from a delayed post, so the view may be gone by then.
        if (notificationSettingFragment.getView() == null) {
            return;
        }
        ((ProgressBar) notificationSettingFragment.findCachedView(ViewIds.pgLike)).setVisibility(View.INVISIBLE);
        ((ProgressBar) notificationSettingFragment.findCachedView(ViewIds.pgFollow)).setVisibility(View.INVISIBLE);
    }

    /**
     * Turning the switch on saves at once. Turning it off shows progress and a dialog: OK saves
     * the off state and Cancel flips the switch back on. That flip fires this listener again with
     * isChecked true, which saves the on state and hides the progress bar when the save completes.
     */
    public static final void onLikeSwitchChanged(NotificationSettingFragment notificationSettingFragment, CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            ((ProgressBar) notificationSettingFragment.findCachedView(ViewIds.pgLike)).setVisibility(View.VISIBLE);
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(notificationSettingFragment.getString(R.string.msg_off_like_notification), notificationSettingFragment.getString(R.string.common_OK), notificationSettingFragment.getString(R.string.common_cancel));
            // With cancelable false, the dialog closes through its buttons, not through Back or an
            // outside tap.
            dialog.setCancelable(false);
            dialog.listener = new LocationGuideListener() {
                @Override
                public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
                    if (confirmed) {
                        NotificationSettingFragment.applyLikeChange(notificationSettingFragment, isChecked);
                    } else {
                        ((SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchLike))
                                .setChecked(!((SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchLike)).isChecked());
                    }
                }

                @Override
                public void onSkip(String tag) {
                }
            };
            dialog.show(notificationSettingFragment.getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        } else {
            notificationSettingFragment.updateLike(isChecked);
        }
    }

    /**
     * Same confirmation flow as onLikeSwitchChanged, for the follow switch and its progress bar.
     */
    public static final void onFollowSwitchChanged(NotificationSettingFragment notificationSettingFragment, CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            ((ProgressBar) notificationSettingFragment.findCachedView(ViewIds.pgFollow)).setVisibility(View.VISIBLE);
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(notificationSettingFragment.getString(R.string.msg_off_follow_notification), notificationSettingFragment.getString(R.string.common_OK), notificationSettingFragment.getString(R.string.common_cancel));
            dialog.setCancelable(false);
            dialog.listener = new LocationGuideListener() {
                @Override
                public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
                    if (confirmed) {
                        NotificationSettingFragment.applyFollowChange(notificationSettingFragment, isChecked);
                    } else {
                        ((SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchFollow))
                                .setChecked(!((SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchFollow)).isChecked());
                    }
                }

                @Override
                public void onSkip(String tag) {
                }
            };
            dialog.show(notificationSettingFragment.getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        } else {
            notificationSettingFragment.updateFollow(isChecked);
        }
    }

    /**
     * The follow progress bar stays visible until onFollowSettingSaved answers.
     */
    public final void updateFollow(boolean isChecked) {
        ((ProgressBar) findCachedView(ViewIds.pgFollow)).setVisibility(View.VISIBLE);
        // Stores the deny flag, so isChecked = true saves denyPushFollow = false.
        CloudApi.saveUserSetting(this.denyPushFollowKey, !isChecked, (FunctionCallback<Boolean>) (saved, parseException) -> onFollowSettingSaved(this, isChecked, saved, parseException));
    }

    /**
     * isChecked is the state the user asked for. A false result undoes it: asked true, saved
     * false, so the switch goes back off, and that setChecked fires the switch listener again. An
     * exception leaves the switch as is, hides progress and shows the error.
     */
    public static final void onFollowSettingSaved(NotificationSettingFragment notificationSettingFragment, boolean isChecked, Boolean saved, ParseException parseException) {
        if (notificationSettingFragment.getView() == null) {
            return;
        }
        if (parseException == null) {
            if (!saved.booleanValue()) {
                ((SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchFollow)).setChecked(!isChecked);
            }
            ((ProgressBar) notificationSettingFragment.findCachedView(ViewIds.pgFollow)).setVisibility(View.INVISIBLE);
            return;
        }
        ((ProgressBar) notificationSettingFragment.findCachedView(ViewIds.pgFollow)).setVisibility(View.INVISIBLE);
        notificationSettingFragment.showError(parseException);
    }

    /**
     * Like-switch counterpart of updateFollow, answered by onLikeSettingSaved.
     */
    public final void updateLike(boolean isChecked) {
        ((ProgressBar) findCachedView(ViewIds.pgLike)).setVisibility(View.VISIBLE);
        // Stores the deny flag, so isChecked = false saves denyPushLike = true.
        CloudApi.saveUserSetting(this.denyPushLikeKey, !isChecked, (FunctionCallback<Boolean>) (saved, parseException) -> onLikeSettingSaved(this, isChecked, saved, parseException));
    }

    /**
     * Mirrors onFollowSettingSaved for the like switch. A false result reverts the switch, while
     * an exception keeps it and shows the error.
     */
    public static final void onLikeSettingSaved(NotificationSettingFragment notificationSettingFragment, boolean isChecked, Boolean saved, ParseException parseException) {
        if (notificationSettingFragment.getView() == null) {
            return;
        }
        if (parseException == null) {
            if (!saved.booleanValue()) {
                ((SwitchCompat) notificationSettingFragment.findCachedView(ViewIds.switchLike)).setChecked(!isChecked);
            }
            ((ProgressBar) notificationSettingFragment.findCachedView(ViewIds.pgLike)).setVisibility(View.INVISIBLE);
            return;
        }
        ((ProgressBar) notificationSettingFragment.findCachedView(ViewIds.pgLike)).setVisibility(View.INVISIBLE);
        notificationSettingFragment.showError(parseException);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_setting_notification, viewGroup, false);
    }

    /**
     * Returns the cached view for id, or else finds it in the current root and caches it. Returns
     * null when there is no view yet or the id is absent. Misses are not cached, so a later call
     * tries again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
