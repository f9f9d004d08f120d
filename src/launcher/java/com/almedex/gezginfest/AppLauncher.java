/*
 * Runs the nested Launch class through JUnit so its test gets a Robolectric Android environment,
 * and turns the JUnit result into the process exit code. Launch starts BackendServer, points
 * Constants.BASE_URL at it and builds the package's launcher activity. It then walks from screen
 * to screen, printing each screen's visible texts and any showing dialog before building the
 * activity that screen started.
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

import com.almedex.gezginfest.util.Constants;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/**
 * Starts the app as its launcher does, under Robolectric, against the backend stand-in, and prints
 * each screen it reaches with the texts shown. Not a test: it asserts nothing.
 * Run: mvn -q test-compile exec:exec
 */
public class AppLauncher {

    public static void main(String[] args) {
        // Retrofit then answers on the main looper, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        // Both properties are set before runClasses, so they are in place before the runner and
        // the app start.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit code 0 when the test passed and 1 otherwise; System.exit also ends the JVM if
        // threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            BackendServer backend = BackendServer.start();
            // Set before the first activity is built, so ServiceBuilder builds its Retrofit client
            // for this server.
            Constants.BASE_URL = backend.baseUrl();
            System.out.println("Backend stand-in at " + backend.baseUrl());
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.almedex.gezginfest");
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            while (activity != null) {
                Intent next = null;
                // Polls every 20 ms for at most 5000 ms, running queued main-looper work such as
                // network replies, until the activity starts another one. The last screen is
                // therefore printed only after the full five seconds.
                for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(activity).getNextStartedActivity();
                }
                System.out.println("== " + activity.getClass().getSimpleName());
                print(activity.getWindow().getDecorView());
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("   [dialog]");
                    print(dialog.getWindow().getDecorView());
                }
                // No started activity, or an intent without an explicit component, ends the walk.
                activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            backend.stop();
        }

        /**
         * Walks depth-first; a view that is not shown hides its whole subtree, and each non-empty
         * TextView prints its text indented.
         */
        private static void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
