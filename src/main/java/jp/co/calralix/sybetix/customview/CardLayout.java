/*
 * A row showing one saved credit card, with its brand icon, masked number and expiry, plus a check
 * mark and a selection callback. bindCard fills the views when brand, last4, id, expMonth and
 * expYear are all non-empty. Otherwise it shows an unknown-card icon and "Deleted". In both cases
 * it sets a click listener on the root that passes the bound card to the current listener.
 * setCheck shows or hides the check mark. The listener is read at tap time, so setListener may be
 * called before or after bindCard.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.booking.data.CreditCard2;
import app.util2.DesignRepository;
public class CardLayout extends LinearLayout {
    @BindView(R.id.img_credit_card)
    public ImageView mImgCreditCard;
    @BindView(R.id.tv_credit_card_number)
    public TextView mTvCardNumber;
    @BindView(R.id.img_credit_card_check)
    public ImageView mImgCheck;
    @BindView(R.id.rl_root)
    public LinearLayout mRlRoot;
    @BindView(R.id.tv_credit_card_expired)
    public TextView mTvCardExpired;
    public CreditCard2 card;
    public Context context;
    /**
     * Read when the root is tapped. While it is null, taps do nothing.
     */
    public CardSelectListener listener;

    public CardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.card_layout, this);
        ButterKnife.bind(this, this);

    }

    public void bindCard(CreditCard2 card) {
        this.card = card;
        // A null card or any empty field takes the else branch. The click listener is still set,
        // so a tap then reports the stored card, which may be null.
        if (this.card != null
                && !TextUtils.isEmpty(card.brand)
                && !TextUtils.isEmpty(card.last4)
                && !TextUtils.isEmpty(card.id)
                && !TextUtils.isEmpty(card.expMonth)
                && !TextUtils.isEmpty(card.expYear)) {
            int resId = DesignRepository.getCardBrandIcon(card.brand);
            mImgCreditCard.setImageResource(resId);
            // getFirstFourDigits must not return null. When it is empty, the old format takes only
            // last4. Otherwise the new format takes the first four digits and then last4.
            if(card.getFirstFourDigits().isEmpty()){
                mTvCardNumber.setText(String.format(context.getString(R.string.card_old_format), card.last4));
            }else{
                mTvCardNumber.setText(String.format(context.getString(R.string.card_new_format),card.getFirstFourDigits(), card.last4));
            }
            mTvCardExpired.setText(card.getExpiryLabel());
        } else {
            mImgCreditCard.setImageResource(R.drawable.stripe_ic_unknown);
            // This branch clears mTvCardExpired, so no earlier text remains.
            mTvCardExpired.setText("");
            mTvCardNumber.setText("Deleted");
        }
        // Each bindCard replaces the previous listener. Reading CardLayout.this.card at tap time
        // reports the latest bound card.
        mRlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCardSelected(CardLayout.this.card);
                }
            }
        });

    }

    public void setCheck(boolean isCheck) {
        // INVISIBLE keeps the mark's space, so the row's layout does not shift when the check mark
        // toggles.
        mImgCheck.setVisibility(isCheck ? VISIBLE : INVISIBLE);
    }

    public void setListener(CardSelectListener listener) {
        this.listener = listener;
    }

    public interface CardSelectListener {
        void onCardSelected(CreditCard2 card);
    }
}
