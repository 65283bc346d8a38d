/*
 * A one-shot 45-second timer with ignored one-second ticks that posts 1 to the view model's
 * timerFinished event when it runs out.
 */
package app.auth.verifyotp;

import android.os.CountDownTimer;

public final class OtpCountDownTimer extends CountDownTimer {
    public final PhoneAuthViewModel viewModel;

    public OtpCountDownTimer(PhoneAuthViewModel viewModel) {
        super(45000L, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish() {
        this.viewModel.timerFinished.setValue(1);
    }

    @Override
    public void onTick(long l) {

    }
}
