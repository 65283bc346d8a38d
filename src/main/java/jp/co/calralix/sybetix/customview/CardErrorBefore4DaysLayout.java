/*
 * A card view for bookings whose card must be changed. It shows a live countdown to a deadline and
 * a count of the affected bookings. startCountDown replaces any running timer with one that ticks
 * each second and writes the remaining time through DateHelper.formatDuration. The end date is
 * kept so the countdown can restart from the clock when the view is attached again, and detaching
 * cancels the timer. setCardError stores the CardError that the binding class's click handler
 * reads, and it shows the count only for two or more ids.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.Date;

import jp.co.calralix.sybetix.model.gson.CardError;
import jp.sybetix.app.android.R;

import app.util2.DateHelper;

public class CardErrorBefore4DaysLayout extends FrameLayout {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_count_down)
    public TextView mTvCountDown;
    @BindView(R.id.tv_number)
    public TextView mTvNumber;

    public Context context;
    public CountDownTimer countDownTimer;
    /**
     * Kept so that reattaching can compute a fresh remaining time from the current clock.
     */
    private Date countDownEndDate;
    public CardError cardError;

    public CardErrorBefore4DaysLayout(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.card_error_before_4_days, this);
        ButterKnife.bind(this, this);
        mTvTitle.setTypeface(null, Typeface.BOLD);
    }

    public void startCountDown(Date endDate) {
        if (endDate == null) {
            return;
        }
        countDownEndDate = endDate;
        Calendar calendar = Calendar.getInstance();
        // diff is measured from now. For example, an end 90 s ahead gives 90000 ms, which ticks
        // about once per 1000 ms. A date already past gives zero or a negative value.
        long diff = endDate.getTime() - calendar.getTimeInMillis();

        // Cancelling first leaves only one timer writing to mTvCountDown when this is called
        // again, including from onAttachedToWindow.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(diff, 1000) {

            public void onTick(long millisUntilFinished) {
                // The field is null after unbind, while a timer may still be ticking.
                if (mTvCountDown != null) {
                    String durationString = DateHelper.formatDuration(millisUntilFinished);
                    mTvCountDown.setText(durationString);
                }
            }

            // Nothing happens at zero, so the text keeps the value from the last tick.
            public void onFinish() {
            }

        };
        countDownTimer.start();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // countDownTimer is non-null only if startCountDown ran earlier. Detaching cancels the
        // timer but keeps the reference, so this restarts it from the saved end date.
        if (countDownTimer != null && countDownEndDate != null) {
            startCountDown(countDownEndDate);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops ticks while the view is off screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setCardError(CardError cardError) {
        this.cardError = cardError;
        // cardError and its id list must be non-null. For example, two ids show "2", while one id
        // or none hides the count.
        if (cardError.getBookingCardChangeIds().size() > 1) {
            mTvNumber.setVisibility(VISIBLE);
            mTvNumber.setText(String.valueOf(this.cardError.getBookingCardChangeIds().size()));
        } else {
            mTvNumber.setVisibility(GONE);
        }
    }
}
