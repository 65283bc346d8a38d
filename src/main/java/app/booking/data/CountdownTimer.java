/*
 * Runnable that ticks once a second on a Handler, showing the remaining time in a TextView and,
 * when time runs out, marking an expired view and calling a listener. Each run shows the time,
 * lowers remainingMillis by 1000 and posts itself again after one second, so the caller only posts
 * it once to start.
 */
package app.booking.data;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.util2.DateHelper;
import jp.sybetix.app.android.R;

public class CountdownTimer implements Runnable {

    public Handler handler;
    public TextView countdownView;
    public TextView expiredView;
    /**
     * The 40-second default is replaced by every constructor.
     */
    public long remainingMillis=(long)1000*40;
    public CountdownListener listener;
    public interface CountdownListener {
        void onFinished();
    }

    public CountdownTimer(Handler handler, TextView countdownView, TextView expiredView, long remainingMillis) {
        this.handler = handler;
        this.countdownView = countdownView;
        this.expiredView = expiredView;
        this.remainingMillis = remainingMillis;
    }

    public CountdownTimer(Handler handler, TextView countdownView, TextView expiredView, long remainingMillis, CountdownListener listener) {
        this.handler = handler;
        this.countdownView = countdownView;
        this.expiredView = expiredView;
        this.remainingMillis = remainingMillis;
        this.listener = listener;
    }

    /**
     * This constructor leaves expiredView null, so the countdown uses the request text format and
     * no expired text is ever set.
     */
    public CountdownTimer(Handler handler, TextView countdownView, long remainingMillis, CountdownListener listener) {
        this.handler = handler;
        this.countdownView = countdownView;
        this.listener = listener;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public void run() {

        // finished
        if (remainingMillis <= 0L) {

            // expired
            if (expiredView != null) {
                countdownView.setVisibility(View.GONE);
                expiredView.setText(R.string.booking_status_EXPIRED);
            }
            // notify and stop
            if (listener != null) {
                listener.onFinished();
                return;
            }
        } else {

            // display remaining time
            if (expiredView != null) {
                // With an expired view only the bare duration is shown; without one the duration
                // is placed inside the request countdown text.
                countdownView.setText(DateHelper.formatDuration(remainingMillis));
            } else {
                countdownView.setText(countdownView.getContext().getString(R.string.text_countdown_request, DateHelper.formatDuration(remainingMillis)));
            }
        }

        // Example: started at 3000 it shows 3000, 2000 and 1000, then at 0 it finishes.
        remainingMillis -= 1000L;
        handler.postDelayed(this, 1000L);
    }
}
