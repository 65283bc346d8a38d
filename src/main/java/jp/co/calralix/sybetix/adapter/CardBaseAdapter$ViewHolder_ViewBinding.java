/*
 * Connects a CardBaseAdapter.ViewHolder to a credit-card row. The constructor finds the root,
 * brand image, number and expiry texts, check mark and delete frame by id and stores them on the
 * holder. unbind clears those six fields.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class CardBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CardBaseAdapter.ViewHolder target;

    @UiThread
    public CardBaseAdapter$ViewHolder_ViewBinding(CardBaseAdapter.ViewHolder target, View source) {
        this.target = target;

        // The root is looked up without a type check, because the holder keeps it as a plain View.
        target.mRoot = Utils.findRequiredView(source, R.id.booking_card_root, "field 'mRoot'");
        target.mImgCard = Utils.findRequiredViewAsType(source, R.id.img_credit_card, "field 'mImgCard'", ImageView.class);
        target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_number, "field 'mTvCardNumber'", TextView.class);
        target.mTvCardExpired = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_expired, "field 'mTvCardExpired'", TextView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_credit_card_check, "field 'mImgCheck'", ImageView.class);
        // The divider is only required to exist; it is not kept on the holder.
        Utils.findRequiredView(source, R.id.credit_card_devider, "field 'mDevider'");
        target.mFlDelete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'mFlDelete'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CardBaseAdapter.ViewHolder target = this.target;
        // A repeated unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the six stored fields are cleared; the divider was never kept on the holder.
        target.mRoot = null;
        target.mImgCard = null;
        target.mTvCardNumber = null;
        target.mTvCardExpired = null;
        target.mImgCheck = null;
        target.mFlDelete = null;
    }
}
