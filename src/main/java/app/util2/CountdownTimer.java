package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by messages on the main looper, so onTick and onFinish always run on the main
 * thread. Times come from elapsedRealtime, so changing the wall clock does not move the end.
 */
public abstract class CountdownTimer {

  /**
   * The interval in millis that the user receives callbacks
   */
  public final long countDownInterval;

  public final long millisInFuture;

  public long stopTimeInFuture;

  public long lastStartTime;

  public boolean mCancelled = false;
  public boolean mPause = false;
  public Handler mHandler = new Handler(Looper.getMainLooper()) {

    @Override
    public void handleMessage(Message msg) {

      synchronized (CountdownTimer.this) {
        // While paused, the message is dropped and nothing is rescheduled.
        if (mPause) {
          return;
        }
        final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

        if (millisLeft <= 0) {
          onFinish();
        } else if (millisLeft < countDownInterval) {
          // no tick, just delay until done
          sendMessageDelayed(obtainMessage(MSG), millisLeft);
        } else {
          // Example: with interval 1000, if onTick takes 2300 the delay starts at -1300 and is
          // raised to 700. The ticks that were missed are skipped.
          long tickStartTime = SystemClock.elapsedRealtime();
          onTick(millisLeft);

          // take into account user's onTick taking time to execute
          long delay = tickStartTime + countDownInterval - SystemClock.elapsedRealtime();

          // special case: user's onTick took more than interval to
          // complete, skip to next interval
          while (delay < 0) delay += countDownInterval;

          // If cancel() was called inside onTick, the next tick is not posted.
          if (!mCancelled) {
            sendMessageDelayed(obtainMessage(MSG), delay);
          }
        }
      }
    }
  };

  /**
   * @param millisInFuture The number of millis in the future from the call to
   * {@link #start()} until the countdown is done and {@link #onFinish()}
   * is called.
   * @param countDownInterval The interval along the way to receive
   * {@link #onTick(long)} callbacks.
   */
  public CountdownTimer(long millisInFuture, long countDownInterval) {
    this.millisInFuture = millisInFuture;
    this.countDownInterval = countDownInterval;
  }

  /**
   * Cancel the countdown.
   */
  public final void cancel() {
    mHandler.removeMessages(MSG);
    mCancelled = true;
  }

  /**
   * Start the countdown.
   */
  public synchronized final CountdownTimer start() {
    // A non-positive duration calls onFinish synchronously and posts nothing.
    if (millisInFuture <= 0) {
      onFinish();
      return this;
    }
    stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
    // The first message is handled without delay, so the first tick reports nearly the full
    // duration. handleMessage locks on this object, so it cannot run before start has cleared the
    // flags.
    mHandler.sendMessage(mHandler.obtainMessage(MSG));
    mCancelled = false;
    mPause = false;
    return this;
  }

  /**
   * Callback fired on regular interval.
   * @param millisUntilFinished The amount of time until finished.
   */
  public abstract void onTick(long millisUntilFinished);

  /**
   * Callback fired when the time is up.
   */
  public abstract void onFinish();

  private static final int MSG = 1;
}
