/*
 * Bottom-sheet content that asks the user to turn notifications on. It is styled by a
 * NotificationWarningType and reports button taps to a per-instance listener. newInstance sets the
 * type and listener on a fresh instance. When the binding arrives, onBindingCreated picks the
 * title, message, colors and button backgrounds from the type and then attaches the click
 * handlers. Unlike the require fragments, the listener here is an instance field, so separate
 * sheets never share one.
 */
package app.notification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingFragment;
import app.ui.binding2.BottomSheetRequestEnableNotificationBinding;

public final class EnableNotificationBottomSheet extends BindingFragment {
    /**
     * Set by newInstance and may be null, in which case taps do nothing. It is not stored in the
     * arguments bundle, so it does not survive a re-creation that goes through the no-argument
     * constructor.
     */
    public NotificationActionListener listener;
    /**
     * Defaults to the guest variant when newInstance is not used. Only the three
     * NO_NOTI_PERMISSION values have styling branches, so any other value keeps the layout's
     * defaults and only wires the buttons.
     */
    public NotificationWarningType notificationType = NotificationWarningType.GUEST_NO_NOTI_PERMISSION;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Throws before construction if type is null; listener may be null.
     */
    public static final EnableNotificationBottomSheet newInstance(NotificationWarningType type, NotificationActionListener listener) {
        Intrinsics.checkNotNullParameter(type, "type");
        EnableNotificationBottomSheet bottomSheet = new EnableNotificationBottomSheet();
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        bottomSheet.notificationType = type;
        bottomSheet.listener = listener;
        return bottomSheet;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, BottomSheetRequestEnableNotificationBinding> getBindingInflater() {
        return EnableNotificationBottomSheetBindingInflater.instance;
    }

    /**
     * Static helper that the click lambda calls with the sheet. It reads listener at tap time, so
     * assigning listener after binding still takes effect.
     */
    public static final void onCancelClick(EnableNotificationBottomSheet bottomSheet, View view) {
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
        NotificationActionListener notificationActionListener = bottomSheet.listener;
        if (notificationActionListener != null) {
            notificationActionListener.onCancel();
        }
    }

    /**
     * Follows the same pattern as onCancelClick but calls onConfirm. Neither helper dismisses the
     * sheet, unlike the handlers in EnableNotificationDialog.
     */
    public static final void onConfirmClick(EnableNotificationBottomSheet bottomSheet, View view) {
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
        NotificationActionListener notificationActionListener = bottomSheet.listener;
        if (notificationActionListener != null) {
            notificationActionListener.onConfirm();
        }
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        BottomSheetRequestEnableNotificationBinding notificationBinding = (BottomSheetRequestEnableNotificationBinding) binding;
        Intrinsics.checkNotNullParameter(notificationBinding, "binding");
        // A null notificationType would throw here, because switching on a null enum throws
        // NullPointerException.
        switch (this.notificationType) {
            case CUSTOMER_NO_NOTI_PERMISSION:
                notificationBinding.titleText.setText(getString(R.string.txt_customer_cant_receive_from_ixtetia));
                notificationBinding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_teal));
                notificationBinding.messageText.setText(getString(R.string.txt_notify_customer_turn_off_notification));
                notificationBinding.positiveButton.setBackgroundResource(R.drawable.drawable_btn_blue_stroke_corner_radius_4);
                notificationBinding.negativeButton.setBackgroundResource(R.drawable.shape_button_blue_radius_4);
                notificationBinding.positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_teal));
                notificationBinding.negativeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;
            // The guest variant hides messageText instead of setting its text.
            case GUEST_NO_NOTI_PERMISSION:
                notificationBinding.titleText.setText(getString(R.string.txt_guest_receive_all_notification_from_ixtetia));
                notificationBinding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_teal));
                View tvSubNotificationTitle = notificationBinding.messageText;
                Intrinsics.checkNotNullExpressionValue(tvSubNotificationTitle, "tvSubNotificationTitle");
                // GONE rather than INVISIBLE, so messageText takes no space in the layout.
                tvSubNotificationTitle.setVisibility(View.GONE);
                notificationBinding.positiveButton.setBackgroundResource(R.drawable.drawable_btn_blue_stroke_corner_radius_4);
                notificationBinding.negativeButton.setBackgroundResource(R.drawable.shape_button_blue_radius_4);
                notificationBinding.positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_teal));
                notificationBinding.negativeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;
            // The ixtetia variant uses pinkRedTwo and its own button drawables, while customer and
            // guest share green_teal.
            case IXTETIA_NO_NOTI_PERMISSION:
                notificationBinding.titleText.setText(getString(R.string.txt_ixtetia_cant_receive_all_notification_from_customer));
                notificationBinding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pinkRedTwo));
                notificationBinding.messageText.setText(getString(R.string.txt_notify_ixtetia_is_turn_off_notification));
                notificationBinding.positiveButton.setBackgroundResource(R.drawable.drawable_btn_white_pink_stroke_corner);
                notificationBinding.negativeButton.setBackgroundResource(R.drawable.drawable_btn_blue_corner);
                notificationBinding.positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.pinkRedTwo));
                notificationBinding.negativeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;
        }
        // Listeners are attached after the switch, so every type gets them, including types that
        // have no branch.
        notificationBinding.positiveButton.setOnClickListener(view -> onCancelClick(this, view));
        notificationBinding.negativeButton.setOnClickListener(view -> onConfirmClick(this, view));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the cached views are dropped here; the fragment object and its listener remain.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
