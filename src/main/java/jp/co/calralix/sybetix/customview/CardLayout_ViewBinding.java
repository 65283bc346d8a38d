/*
 * Looks up the five views of CardLayout by id under source and stores them on the layout. The
 * lookup fails if any view is missing or has another type. unbind clears the fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package jp.co.calralix.sybetix.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class CardLayout_ViewBinding implements Unbinder {
    public CardLayout target;

    @UiThread
    public CardLayout_ViewBinding(CardLayout target, View source) {
        this.target = target;

        target.mImgCreditCard = Utils.findRequiredViewAsType(source, R.id.img_credit_card,
                "field 'mImgCreditCard'", ImageView.class);
        target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_number,
                "field 'mTvCardNumber'", TextView.class);
        target.mTvCardExpired = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_expired,
                "field 'mTvCardExpired'", TextView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_credit_card_check,
                "field 'mImgCheck'", ImageView.class);
        // rl_root is requested as a LinearLayout, so the view with that id in card_layout must be
        // one, or binding fails.
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the null check.
        this.target = null;

        target.mImgCreditCard = null;
        target.mTvCardNumber = null;
        target.mTvCardExpired = null;
        target.mImgCheck = null;
        target.mRlRoot = null;
    }
}
