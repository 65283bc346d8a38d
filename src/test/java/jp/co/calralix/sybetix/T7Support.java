package jp.co.calralix.sybetix;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.parse.model.AppUser;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/** Shared waits for the t7 job tests: sign up a nailist, wait for a Parse callback or a Resource. */
final class T7Support {
    static ParseUser signUpNailist() throws Exception {
        ParseUser user = new AppUser();
        user.setUsername("t7" + UUID.randomUUID().toString().substring(0, 10));
        user.setPassword("t7-password");
        user.put("role", "IXTETIA");
        user.signUp();
        return user;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    static <T> T await(AtomicReference<T> ref, AtomicReference<ParseException> err) {
        for (int i = 0; i < 300 && ref.get() == null && err.get() == null; i++) idle();
        assertNull(err.get());
        return ref.get();
    }

    /** Observes live data until it leaves LOADING; returns the last Resource. */
    static <T> Resource<T> settle(LiveData<Resource<T>> data) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        data.observeForever(last::set);
        for (int i = 0; i < 300 && (last.get() == null || last.get().status == ResultStatus.LOADING); i++) idle();
        return last.get();
    }
}
