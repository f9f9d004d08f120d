/*
 * Base of the Robolectric tests: starts a new backend for each test, points the app's static
 * settings at it, and offers helpers that run the main looper until network answers arrive. The
 * statics in Constants and ClientSettings outlive a test within one JVM, so each test resets them
 * before it starts.
 */
package com.almedex.gezginfest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/**
 * Each test runs against a fresh backend stand-in, with the settings of the shipped config asset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // BASE_URL is set before any screen starts. ClientType 3 is the festival home, and the
        // client is cleared so that a test loads it only when it needs one.
        backend = BackendServer.start();
        Constants.BASE_URL = backend.baseUrl();
        Constants.ClientType = 3;
        Constants.ClientId = 1;
        Constants.BranchId = 1;
        Constants.latestTabIndex = 0;
        ClientSettings.getInstance().setClient(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network answers included), 10 s at most. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Both the idling and the sleep are needed: answers come back on background threads and
        // are posted to the main looper, which runs only when it is idled. The last idle runs work
        // posted in the same step that made the condition true.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the one found inside the lambda
        // is kept in a one-element array.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void click(View view) {
        view.performClick();
        // Runs whatever the click posted, such as a dialog being shown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a new dialog and returns all of its texts. */
    protected static String dialogTexts(Dialog previous) {
        // With null as previous, any showing dialog counts; otherwise the latest dialog must
        // differ from it, so a repeated error is told apart from the one before.
        waitUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    protected static String texts(View view) {
        // Walks the tree depth-first, one line per TextView; buttons are TextViews, so their
        // labels count too.
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Logs the stand-in's user in, as LoginActivity stores it. */
    protected static void logIn() throws IOException {
        // A blocking call through the app's own endpoints, made before any screen needs the user.
        LoginResponse login = ServiceBuilder.getEndpoints().loginWithPhoneNumberPassword("+905321234567", "gizli123").execute().body();
        UserDefault.getInstance().setToken(login.token);
        UserDefault.getInstance().setWebToken(login.user.webToken);
    }
}
