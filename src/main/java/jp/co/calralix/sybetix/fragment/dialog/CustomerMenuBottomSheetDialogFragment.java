package jp.co.calralix.sybetix.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.databinding.ViewIds;
import app.ixtetia.filter.SettingModel;
import jp.co.calralix.sybetix.adapter.ixtetia.page.MyIxtetiaSettingAdapter;
import jp.sybetix.app.android.R;

/**
 * Settings menu of the customer's own page, shown as a bottom sheet (the customer counterpart of
 * IxtetiaSettingDialog, on the same list layout). CustomerPageFragment
 * opens it and CustomerMenuListener receives the chosen entry through menuListener. A row's label
 * identifies its action.
 */
public class CustomerMenuBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * One callback per menu entry.
     */
    public interface MenuActionListener {
        void onLogOut();

        void onListCard();

        void onOthers();

        void onGuide();

        void onIssueCode();

        void onEditProfile();

        void onInviteFriend();
    }

    /**
     * Must be set before the sheet is shown; a row tapped without it does nothing.
     */
    public MenuActionListener menuListener;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.fragment_ixtetia_menu_bottom_sheet, null);

        final String editProfile = getString(R.string.title_edit_profile);
        final String listCard = getString(R.string.label_list_card);
        final String issueCode = getString(R.string.label_customer_add_coupon);
        final String inviteFriend = getString(R.string.label_send_invitation_coupons);
        final String guide = getString(R.string.guide);
        final String others = getString(R.string.other);
        final String logOut = getString(R.string.common_log_out);
        ArrayList<SettingModel> items = new ArrayList<>();
        items.add(new SettingModel(R.drawable.ic_edit_profile, editProfile));
        items.add(new SettingModel(R.drawable.ic_menu_setting_account, listCard));
        items.add(new SettingModel(R.drawable.drawable_coupon_count_badge, issueCode));
        items.add(new SettingModel(R.drawable.invite_friend, inviteFriend));
        items.add(new SettingModel(R.drawable.ic_menu_setting_us_guide, guide));
        items.add(new SettingModel(R.drawable.ic_menu_setting_other, others));
        items.add(new SettingModel(R.drawable.ic_menu_setting_log_out, logOut));

        RecyclerView rvSettings = view.findViewById(ViewIds.rvSettings);
        rvSettings.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSettings.setNestedScrollingEnabled(false);
        MyIxtetiaSettingAdapter adapter = new MyIxtetiaSettingAdapter(items);
        adapter.setShowArrow(false);
        adapter.setListener(label -> {
            // The sheet closes on every choice; the action then runs on the listener.
            dismissAllowingStateLoss();
            MenuActionListener listener = menuListener;
            if (listener == null) {
                return;
            }
            if (label.equals(editProfile)) {
                listener.onEditProfile();
            } else if (label.equals(listCard)) {
                listener.onListCard();
            } else if (label.equals(issueCode)) {
                listener.onIssueCode();
            } else if (label.equals(inviteFriend)) {
                listener.onInviteFriend();
            } else if (label.equals(guide)) {
                listener.onGuide();
            } else if (label.equals(others)) {
                listener.onOthers();
            } else if (label.equals(logOut)) {
                listener.onLogOut();
            }
        });
        rvSettings.setAdapter(adapter);
        rvSettings.setFocusable(false);
        dialog.setContentView(view);
    }
}
