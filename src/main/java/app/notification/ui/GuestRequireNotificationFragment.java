/*
 * Guest variant of the notification-permission screen. Taps on tvTitle call the listener's
 * onConfirm and taps on tvMessage call its onCancel. The listener is the static field that
 * NotificationWarningFragment sets just before adding the fragment. The instance remembers that
 * listener when its binding is created, so onDestroy can release the static reference without
 * wiping one installed by a newer instance.
 */
package app.notification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingFragment;
import app.ui.binding2.FragmentGuestNotificationBinding;

public final class GuestRequireNotificationFragment extends BindingFragment {
    public static NotificationActionListener listener;
    /**
     * Holds the listener seen at bind time; onDestroy compares it by reference with the static
     * field.
     */
    private NotificationActionListener boundListener;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Static so the binding can use a method reference without capturing the instance. Taps do
     * nothing while listener is null.
     */
    public static final void onConfirmClick(View it) {
        NotificationActionListener notificationActionListener = listener;
        if (notificationActionListener != null) {
            notificationActionListener.onConfirm();
        }
    }

    public static final void onCancelClick(View it) {
        NotificationActionListener notificationActionListener = listener;
        if (notificationActionListener != null) {
            notificationActionListener.onCancel();
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentGuestNotificationBinding> getBindingInflater() {
        return GuestRequireBindingInflater.instance;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        Intrinsics.checkNotNullParameter((FragmentGuestNotificationBinding) binding, "binding");
        boundListener = listener;
        ((FragmentGuestNotificationBinding) binding).tvTitle.setOnClickListener(GuestRequireNotificationFragment::onConfirmClick);
        ((FragmentGuestNotificationBinding) binding).tvMessage.setOnClickListener(GuestRequireNotificationFragment::onCancelClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener == boundListener) {
            listener = null;
        }
        // Dropped so the destroyed fragment holds no reference to the listener.
        boundListener = null;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
