package jp.co.calralix.sybetix.t11;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseUser;

import app.parse.model.AppUser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** Test fixtures for the t11 job tests: sign-up, waiting for app callbacks, master-key reads of server rows. */
final class T11Kit {
    private T11Kit() {
    }

    static ParseUser signUp(String role) throws Exception {
        ParseUser user = new AppUser();
        user.setUsername("t11" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword("t11-password");
        user.setEmail(user.getUsername() + "@example.com");
        user.put("role", role);
        user.signUp();
        return user;
    }

    /** Idles the main looper until the reference is set (callbacks land on the main thread). */
    static <T> T await(AtomicReference<T> ref) {
        long end = System.currentTimeMillis() + 20000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
        return ref.get();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try { Thread.sleep(ms); } catch (InterruptedException ignored) { }
    }

    static JSONObject rest(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "sybetix-local");
        c.setRequestProperty("X-Parse-Master-Key", "sybetix-local-master");
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static JSONObject firstRow(String className, String where) throws Exception {
        JSONObject r = rest("GET", "/classes/" + className + "?limit=1&where=" + java.net.URLEncoder.encode(where, "UTF-8"), null);
        return r.getJSONArray("results").length() == 0 ? null : r.getJSONArray("results").getJSONObject(0);
    }
}
