/*
 * Base for lists of saved credit cards, leaving holder creation to subclasses. bindItem shows each
 * card's brand icon, number text and expiry label, plus a check mark when the card is selected. A
 * selected card takes no clicks, while any other card's root carries its id as a tag for
 * itemClickListener. The delete frame is visible whenever deleteListener is set, and its click
 * hands the whole card to that listener. getCardIconRes matches a brand name, ignoring case,
 * against the payment library's brand display names.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stripe.android.R;
import com.stripe.android.model.CardBrand;

import java.util.ArrayList;

import app.booking.data.CreditCard2;
import app.ui.list.BaseListAdapter;

abstract public class CardBaseAdapter extends BaseListAdapter<CreditCard2> {

    public CardBaseAdapter(Context context, ArrayList<CreditCard2> objects) {
        super(context, objects, null);
        setLoadMoreEnabled(false);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CreditCard2 item = items.get(position);

        int cardIcon = getCardIconRes(item.brand);
        viewHolder.mRoot.setTag(item.id);
        viewHolder.mImgCard.setImageResource(cardIcon);
        // A card without stored first four digits uses the old format, which holds only the last
        // four. For example, last4 "1234" fills that format's single placeholder, while a card
        // with both values fills the new format with the first digits, then the last.
        if (item.getFirstFourDigits().isEmpty()) {
            String carNumber = item.last4;
            viewHolder.mTvCardNumber.setText(String.format(context.getString(jp.sybetix.app.android.R.string.card_old_format), carNumber));
        } else {
            viewHolder.mTvCardNumber.setText(String.format(context.getString(jp.sybetix.app.android.R.string.card_new_format), item.getFirstFourDigits(), item.last4));
        }

        viewHolder.mTvCardExpired.setText(item.getExpiryLabel());

        viewHolder.mImgCheck.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
        // Clearing the listener on a selected card matters for recycled rows, which would
        // otherwise keep the click handler bound for an unselected card.
        if (!item.isSelected) {
            viewHolder.mRoot.setOnClickListener(itemClickListener);
        } else {
            viewHolder.mRoot.setOnClickListener(null);
        }

        if (deleteListener == null) {
            viewHolder.mFlDelete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mFlDelete.setVisibility(View.VISIBLE);
        }

        // The handler checks deleteListener at click time, so a listener set or cleared after
        // binding is still honoured.
        if (deletable) {
            viewHolder.mFlDelete.setOnClickListener(view -> {
                if (deleteListener != null) {
                    deleteListener.onDelete(item);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(jp.sybetix.app.android.R.id.booking_card_root)
        public View mRoot;

        @BindView(jp.sybetix.app.android.R.id.img_credit_card)
        public ImageView mImgCard;

        @BindView(jp.sybetix.app.android.R.id.tv_credit_card_number)
        public TextView mTvCardNumber;

        @BindView(jp.sybetix.app.android.R.id.tv_credit_card_expired)
        public TextView mTvCardExpired;

        @BindView(jp.sybetix.app.android.R.id.img_credit_card_check)
        public ImageView mImgCheck;

        @BindView(jp.sybetix.app.android.R.id.fl_delete)
        public FrameLayout mFlDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDeleteListener {
        void onDelete(CreditCard2 creditCard);
    }

    public OnDeleteListener deleteListener;

    public boolean deletable = true;

    /**
     * The argument is treated as a brand name: it is lowercased and compared with each brand's
     * lowercased display name, so "VISA" and "visa" give the same icon. Any other value falls
     * through to the unknown icon, and a null argument throws on toLowerCase.
     */
    public static int getCardIconRes(String cardNumber) {
        cardNumber = cardNumber.toLowerCase();
        if (TextUtils.equals(cardNumber, CardBrand.Visa.getDisplayName().toLowerCase())) {
            return R.drawable.stripe_ic_visa;
        }

        if (TextUtils.equals(cardNumber, CardBrand.MasterCard.getDisplayName().toLowerCase())) {
            return R.drawable.stripe_ic_mastercard;
        }

        if (TextUtils.equals(cardNumber, CardBrand.AmericanExpress.getDisplayName().toLowerCase())) {
            return R.drawable.stripe_ic_amex;
        }

        if (TextUtils.equals(cardNumber, CardBrand.Discover.getDisplayName().toLowerCase())) {
            return R.drawable.stripe_ic_discover;
        }

        if (TextUtils.equals(cardNumber, CardBrand.DinersClub.getDisplayName().toLowerCase())) {
            // The Diners Club, JCB and unknown icons come from the app's own resources; the other
            // icons come from the payment library's.
            return jp.sybetix.app.android.R.drawable.stripe_ic_diners;
        }

        if (TextUtils.equals(cardNumber, CardBrand.JCB.getDisplayName().toLowerCase())) {
            return jp.sybetix.app.android.R.drawable.stripe_ic_jcb;
        }

        return jp.sybetix.app.android.R.drawable.stripe_ic_unknown;
    }
}
