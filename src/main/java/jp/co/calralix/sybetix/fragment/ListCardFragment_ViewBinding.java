/*
 * Binds a ListCardFragment to its inflated view. It stores the empty-state layout in the fragment
 * and makes the credit-card guide row open the guide screen when tapped. unbind reverses both
 * steps and works only once: it nulls target first, so a second call throws.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;

public class ListCardFragment_ViewBinding implements Unbinder {
    public ListCardFragment target;
    public View creditCardGuideView;

    @UiThread
    public ListCardFragment_ViewBinding(final ListCardFragment fragment, View view) {
        this.target = fragment;

        fragment.emptyLnl = Utils.findRequiredView(view, R.id.card_list_empty_lnl, "field 'emptyLnl'");
        (creditCardGuideView = Utils.findRequiredView(view, R.id.ln_credit_card_guide, "method 'onClickCreditCardExplain'"))
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CommonUtils.startActivityWithBundle(fragment.getContext(), CustomActivity.ScreenType.CREDIT_CARD_GUIDE);
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        ListCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.emptyLnl = null;
        // The listener is removed before the view reference is dropped, so the detached view no
        // longer holds the fragment through the click closure.
        creditCardGuideView.setOnClickListener(null);
        creditCardGuideView = null;
    }
}
