/*
 * Countdown timer used as a repeating trigger. Each tick calls AppBaseActivity.checkCardErrors for
 * the held activity, and finishing does nothing, so the checks stop once the time runs out.
 */
package app.account;

import android.os.CountDownTimer;

public class PeriodicCountDownTimer extends CountDownTimer {

    public final AppBaseActivity activity;

    public PeriodicCountDownTimer(AppBaseActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() { }

    @Override
    public void onTick(long millisUntilFinished) {
        AppBaseActivity.checkCardErrors(activity);
    }

}
