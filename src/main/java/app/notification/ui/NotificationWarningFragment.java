/*
 * Bottom sheet that reads a NotificationWarningType from its arguments and places the matching
 * screen inside notification_warning_layout as a child fragment. The three NO_NOTI_PERMISSION
 * types get an EnableNotificationBottomSheet that carries the type and this sheet's listener.
 * ONBOARD and the DENIED types get a require fragment, and its static listener is set from this
 * sheet's listener before the transaction. So listener must be assigned before setupBinding runs,
 * or the child gets null.
 */
package app.notification.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.data.model.BaseBindingBottomSheet;
import app.ui.binding2.FragmentBottomNotificationBinding;

public final class NotificationWarningFragment extends BaseBindingBottomSheet {
    /**
     * Handed to the child screen during setupBinding. Assigning it later does not reach a child
     * that has already been created.
     */
    public NotificationActionListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentBottomNotificationBinding> getBindingInflater() {
        return NotificationWarningBindingInflater.instance;
    }

    @Override
    public void setupBinding(ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter((FragmentBottomNotificationBinding) binding, "binding");
        // Missing arguments, a missing key or a value of another type all give a null type. The
        // method then returns without adding a child, which leaves the container empty.
        Bundle arguments = getArguments();
        NotificationWarningType type = null;
        Object extra;
        if (arguments == null) {
            extra = null;
        } else {
            extra = arguments.get("extra_notification_content_type");
        }
        if (extra instanceof NotificationWarningType) {
            type = (NotificationWarningType) extra;
        }
        if (type == null) {
            return;
        }
        Fragment fragment;
        Bundle bundle;
        NotificationActionListener currentListener;
        switch (type) {
            case ONBOARD:
                currentListener = this.listener;
                bundle = new Bundle();
                fragment = new IxtetiaRequireNotificationFragment();
                fragment.setArguments(bundle);
                IxtetiaRequireNotificationFragment.listener = currentListener;
                break;
            case CUSTOMER_NO_NOTI_PERMISSION:
                fragment = EnableNotificationBottomSheet.newInstance(type, this.listener);
                break;
            case CUSTOMER_DENIED_NOTI_PERMISSION:
                currentListener = this.listener;
                bundle = new Bundle();
                fragment = new CustomerRequireNotificationFragment();
                fragment.setArguments(bundle);
                CustomerRequireNotificationFragment.listener = currentListener;
                break;
            case GUEST_NO_NOTI_PERMISSION:
                fragment = EnableNotificationBottomSheet.newInstance(type, this.listener);
                break;
            case GUEST_DENIED_NOTI_PERMISSION:
                currentListener = this.listener;
                bundle = new Bundle();
                fragment = new GuestRequireNotificationFragment();
                fragment.setArguments(bundle);
                GuestRequireNotificationFragment.listener = currentListener;
                break;
            case IXTETIA_NO_NOTI_PERMISSION:
                fragment = EnableNotificationBottomSheet.newInstance(type, this.listener);
                break;
            case IXTETIA_DENIED_NOTI_PERMISSION:
                currentListener = this.listener;
                bundle = new Bundle();
                fragment = new IxtetiaRequireNotificationFragment();
                fragment.setArguments(bundle);
                IxtetiaRequireNotificationFragment.listener = currentListener;
                break;
            // No current constant reaches this, since all seven have a branch. It throws if a
            // constant is added to NotificationWarningType without a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The child receives this sheet's own argument bundle, so it can read the same
        // extra_notification_content_type entry.
        fragment.setArguments(getArguments());
        // This replaces any child already in notification_warning_layout, so each call leaves a
        // single child. commitAllowingStateLoss lets it run after state is saved,
        // but the transaction is then not restored.
        getChildFragmentManager().beginTransaction().replace(R.id.notification_warning_layout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view cache is cleared; the child fragment stays with the child fragment
        // manager.
        clearViews();
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
    }
}
