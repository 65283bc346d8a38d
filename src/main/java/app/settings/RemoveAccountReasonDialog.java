/*
 * Shows a bottom sheet of up to six account-removal reasons plus an "other" row, and reports the
 * one the user taps. onDialogReady makes this class the click listener of every row. It then picks
 * a reason array by the current user's role, fills rows one to six from it in order, and hides
 * each row whose index falls past the end of the array. onClick reads the tapped row's text and
 * hands it, with a flag for the other row, to listener when one is set. It then dismisses the
 * sheet. viewCache is only created and cleared in this class.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.databinding.ViewIds;
import app.account.email.BaseBottomSheetFragment;
import app.booking.data.AccountType;
import app.util2.AppUtils;

public final class RemoveAccountReasonDialog extends BaseBottomSheetFragment implements View.OnClickListener {
    /**
     * Set by the host before the user taps; when it is null, a tap still dismisses the sheet but
     * reports nothing.
     */
    public ReasonSelectListener listener;
    /**
     * Insertion-ordered map that onDestroyView and clearViews empty; nothing in this class adds
     * entries to it.
     */
    public Map<Integer, View> viewCache;

    public RemoveAccountReasonDialog() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every ViewIds id looked up below, otherwise findViewById returns
        // null and the call on the result throws.
        return R.layout.bottom_dialog_unsubscribed_reason_list;
    }

    @Override
    public void onDialogReady() {
        // Listeners are attached before any text is set, and tv_reason_other never receives text
        // from the array, so it keeps the text given by the layout.
        View contentView = getContentView();
        ((AppCompatTextView) contentView.findViewById(ViewIds.tv_reason_01)).setOnClickListener(this);
        ((AppCompatTextView) contentView.findViewById(ViewIds.tv_reason_02)).setOnClickListener(this);
        ((AppCompatTextView) contentView.findViewById(ViewIds.tv_reason_03)).setOnClickListener(this);
        ((AppCompatTextView) contentView.findViewById(ViewIds.tv_reason_04)).setOnClickListener(this);
        ((AppCompatTextView) contentView.findViewById(ViewIds.tv_reason_05)).setOnClickListener(this);
        ((AppCompatTextView) contentView.findViewById(ViewIds.tv_reason_06)).setOnClickListener(this);
        ((AppCompatTextView) contentView.findViewById(ViewIds.tv_reason_other)).setOnClickListener(this);
        // Only the Customer role gets the customer reasons; every other role, including an unknown
        // one, gets the ixtetia list.
        boolean isCustomer = AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer;
        // The same index drives both text and visibility: a four-item array fills rows 1 to 4 and
        // hides rows 5 and 6.
        String[] reasons = isCustomer ? getResources().getStringArray(R.array.customer_reason_remove_account) : getResources().getStringArray(R.array.ixtetia_reason_remove_account);
        Intrinsics.checkNotNullExpressionValue(reasons, "if (isCustomer) {\n      …remove_account)\n        }");
        View rootView = getContentView();
        // Rows without a matching reason are hidden
        Unit unit1 = null;
        // unit1 only records whether the row received text; it stays null when index 0 is past the
        // end, and then the row's container is hidden instead.
        String reasonOrNull = getReasonOrNull(0, reasons);
        if (reasonOrNull != null) {
            ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_01)).setText(reasonOrNull);
            unit1 = Unit.INSTANCE;
        }
        if (unit1 == null) {
            // The whole container is hidden rather than only the text view, so the row's tap
            // target disappears with its label.
            View linearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(ViewIds.llReason01);
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llReason01");
            // A GONE row takes no space in the sheet.
            linearLayoutCompat.setVisibility(View.GONE);
        }
        Unit unit2 = null;
        // Rows 2 to 6 repeat the same set-or-hide step with indexes 1 to 5; adding a row needs its
        // own text id, container id and index.
        String reasonOrNull2 = getReasonOrNull(1, reasons);
        if (reasonOrNull2 != null) {
            ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_02)).setText(reasonOrNull2);
            unit2 = Unit.INSTANCE;
        }
        if (unit2 == null) {
            View linearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(ViewIds.llReason02);
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llReason02");
            linearLayoutCompat.setVisibility(View.GONE);
        }
        Unit unit3 = null;
        String reasonOrNull3 = getReasonOrNull(2, reasons);
        if (reasonOrNull3 != null) {
            ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_03)).setText(reasonOrNull3);
            unit3 = Unit.INSTANCE;
        }
        if (unit3 == null) {
            View linearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(ViewIds.llReason03);
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llReason03");
            linearLayoutCompat.setVisibility(View.GONE);
        }
        Unit unit4 = null;
        String reasonOrNull4 = getReasonOrNull(3, reasons);
        if (reasonOrNull4 != null) {
            ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_04)).setText(reasonOrNull4);
            unit4 = Unit.INSTANCE;
        }
        if (unit4 == null) {
            View linearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(ViewIds.llReason04);
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llReason04");
            linearLayoutCompat.setVisibility(View.GONE);
        }
        Unit unit5 = null;
        String reasonOrNull5 = getReasonOrNull(4, reasons);
        if (reasonOrNull5 != null) {
            ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_05)).setText(reasonOrNull5);
            unit5 = Unit.INSTANCE;
        }
        if (unit5 == null) {
            View linearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(ViewIds.llReason05);
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llReason05");
            linearLayoutCompat.setVisibility(View.GONE);
        }
        Unit unit6 = null;
        String reasonOrNull6 = getReasonOrNull(5, reasons);
        if (reasonOrNull6 != null) {
            ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_06)).setText(reasonOrNull6);
            unit6 = Unit.INSTANCE;
        }
        if (unit6 == null) {
            View linearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(ViewIds.llReason06);
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llReason06");
            linearLayoutCompat.setVisibility(View.GONE);
        }
    }

    // Returns null when the index is outside the array
    public final String getReasonOrNull(int index, String[] reasons) {
        // For index 6 on a six-item array, the read throws ArrayIndexOutOfBoundsException and the
        // catch returns reason while it is still null; a negative index or a null array ends the
        // same way.
        String reason = null;
        try {
            reason = reasons[index];
            return reason;
        } catch (Exception unused) {
            return reason;
        }
    }

    @Override
    public void onClick(View view) {
        // Each row is looked up again at click time, and a view that matches none of the rows
        // yields an empty string.
        View rootView = getContentView();
        // Checks run from tv_reason_01 through tv_reason_other and the first match wins; the text
        // sent is what the row shows, so rows 1 to 6 send the array entry set in onDialogReady.
        String reason = Intrinsics.areEqual(view, (AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_01)) ? ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_01)).getText().toString() : Intrinsics.areEqual(view, (AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_02)) ? ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_02)).getText().toString() : Intrinsics.areEqual(view, (AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_03)) ? ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_03)).getText().toString() : Intrinsics.areEqual(view, (AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_04)) ? ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_04)).getText().toString() : Intrinsics.areEqual(view, (AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_05)) ? ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_05)).getText().toString() : Intrinsics.areEqual(view, (AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_06)) ? ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_06)).getText().toString() : Intrinsics.areEqual(view, (AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_other)) ? ((AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_other)).getText().toString() : "";
        ReasonSelectListener reasonSelectListener = this.listener;
        if (reasonSelectListener != null) {
            // The flag is true only when the tapped view is tv_reason_other.
            reasonSelectListener.onReasonSelected(reason, Intrinsics.areEqual(view, (AppCompatTextView) rootView.findViewById(ViewIds.tv_reason_other)));
        }
        // The sheet closes after every tap whether or not a listener is set; the state-loss
        // variant still dismisses after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base class has torn down the view.
        this.viewCache.clear();
    }

    @Override
    public void clearViews() {
        // Clears the same map as onDestroyView, through the base class hook.
        this.viewCache.clear();
    }
}
