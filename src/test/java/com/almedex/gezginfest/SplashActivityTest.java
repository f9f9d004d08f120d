/*
 * Runs the splash screen against the test backend: it loads the client settings, checks the app
 * version and opens the home chosen by the static Constants.ClientType. A failed request and an
 * outdated version each show a dialog that cannot be cancelled. Because ClientType and BASE_URL
 * are static, tests set them before relying on them.
 */
package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void currentBuildLoadsTheClientAndOpensTheHomeOfTheConfiguredType() {
        // Cleared first, so the 3 asserted later must have been set while the splash loaded the
        // client.
        Constants.ClientType = 0;
        SplashActivity splash = start(SplashActivity.class, new Intent());

        Intent home = nextStarted(splash);
        assertEquals(WebviewFestivalHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(3, Constants.ClientType);
        assertEquals("Gezgin Fest", ClientSettings.getInstance().getClient().name);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void openMainRoutesEachClientType() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Consumes the home started on creation, so later checks see only the starts made by
        // openMain.
        nextStarted(splash);

        // Type 1 routes to place selection and 2 to the cafe home, while the first test shows 3
        // opening the web festival home.
        Constants.ClientType = 1;
        splash.openMain();
        assertEquals(PlaceSelectionActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        Constants.ClientType = 2;
        splash.openMain();
        assertEquals(CafeHomepageActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aFailedVersionOrClientRequestShowsAnErrorWhoseOkTriesAgain() throws Exception {
        backend.stop();
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertTrue(dialogTexts(null).contains(splash.getString(R.string.request_failed)));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

        // The new server listens on another free port, so BASE_URL is pointed at it before OK
        // retries the requests.
        backend = BackendServer.start();
        Constants.BASE_URL = backend.baseUrl();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.modalYesButton));
        assertEquals(WebviewFestivalHomepageActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        Dialog versionFailed = ShadowDialog.getLatestDialog();
        backend.stop();
        // openMain sends a request of its own, so with the server stopped again it fails and shows
        // request_failed once more.
        splash.openMain();
        assertTrue(dialogTexts(versionFailed).contains(splash.getString(R.string.request_failed)));
    }

    @Test
    public void outdatedBuildGetsTheBlockingUpdateDialogWhoseOkOpensTheStore() {
        // The version endpoint now reports androidVersion 2, which makes this build outdated, and
        // the dialog shows the backend's versionMessage.
        backend.data.androidVersion = 2;
        SplashActivity splash = start(SplashActivity.class, new Intent());

        assertTrue(dialogTexts(null).contains(backend.data.versionMessage));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.modalYesButton));

        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.almedex.gezginfest", store.getDataString());
        // Only the store intent is started; the home screen is not opened.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
