/*
 * A card view for failed payments. It inflates its own layout into itself, binds the title, header
 * and count views, and makes the title and header bold. setCardError stores the CardError that the
 * binding class's click handler reads later, and it shows the number of failed bookings only when
 * there are two or more.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.co.calralix.sybetix.model.gson.CardError;
import jp.sybetix.app.android.R;

public class CardErrorAfterTreamentLayout extends FrameLayout {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_header)
    public TextView mTvHeader;
    @BindView(R.id.tv_number)
    public TextView mTvNumber;

    public CardError cardError;
    public Context context;

    public CardErrorAfterTreamentLayout(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.card_error_after_treatment_layout, this);
        // The layout serves as both target and source, so the views are found in the layout
        // inflated just above.
        ButterKnife.bind(this, this);
        mTvTitle.setTypeface(null, Typeface.BOLD);
        mTvHeader.setTypeface(null, Typeface.BOLD);
    }

    public void setCardError(CardError cardError) {
        this.cardError = cardError;
        // cardError and its id list must be non-null. For example, three ids show "3", while one
        // id or none hides the count.
        if (cardError.getBookingPaymentErrorIds().size() > 1) {
            mTvNumber.setVisibility(VISIBLE);
            mTvNumber.setText(String.valueOf(this.cardError.getBookingPaymentErrorIds().size()));
        } else {
            mTvNumber.setVisibility(GONE);
        }
    }
}
