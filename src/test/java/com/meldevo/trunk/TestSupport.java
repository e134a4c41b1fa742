package com.meldevo.trunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.LoginActivity;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** Shared steps of the job tests: the backend stand-in, waiting for the app's HTTP callbacks, logging in. */
public final class TestSupport {
    private TestSupport() {}

    /** Starts the stand-in once per JVM and gives it back its seed state. */
    public static void server() throws Exception {
        StandInServer.ensureStarted();
        settle();
        call("/standin/reset", null);
    }

    /**
     * A request a test left in flight answers into the main looper: wait for it and run its callback
     * now, at the end of that test (@After) and again before the next one, so that it cannot land in
     * Robolectric's set-up or in the middle of the next test.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && inFlight()) Thread.sleep(20);
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            // the earlier test's screens are gone
        }
        ShadowToast.reset();
    }

    private static boolean inFlight() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (!t.getKey().getName().equals("xutils-http")) continue;
            for (StackTraceElement e : t.getValue()) {
                if (e.getClassName().startsWith("com.lidroid.xutils")) return true;
            }
        }
        return false;
    }

    /** Calls the stand-in directly (as any client of the backend would) and returns the body. */
    public static String call(String pathAndQuery, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://android.musicapp.example" + pathAndQuery).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /** The stand-in SMS gateway's last code for a mobile. */
    public static String sms(String mobile) throws Exception {
        return new JSONObject(call("/standin/sms?mobile=" + mobile, null)).getString("data");
    }

    /** Runs the main looper (where the app's HTTP callbacks land) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("timed out waiting for the app");
    }

    /** Waits for the toast with the text, then clears it so that the next wait sees only a new one. */
    public static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logs in through the app's own login screen; returns the intent it then starts (HomeActivity). */
    public static Intent login(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.username, mobile);
        type(a, R.id.password, password);
        a.findViewById(R.id.look).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
