/*
 * Counts down a fixed duration and, when it runs out, disconnects the client of the given
 * conversations view model; the one-second ticks do nothing.
 */
package app.chat.list;

import android.os.CountDownTimer;

public final class DisconnectTimer extends CountDownTimer {

    public final ConversationsViewModel session;

    public DisconnectTimer(ConversationsViewModel session, long durationInMillis) {
        super(durationInMillis, 1000);
        this.session = session;
    }

    @Override public void onTick(long millisUntilFinished) { }

    @Override public void onFinish() {
        session.getClient().disconnect();
    }
}
