/*
 * Exercises the membership screens end to end against the test backend: the entry screen with its
 * muted video, Facebook and phone sign-up, login, password help, SMS confirmation and profile
 * creation. Screens hand a MemberRegistrationData to one another under one extra key, and the
 * tests read it back from the started intents to see what each step filled in. Failures are
 * checked by the dialog text, compared with the app's string resources, and forced by stopping the
 * backend. SMS codes are random, so tests read them from backend.smsCodes once the send request
 * has reached the server.
 */
package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.EditText;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.membership.AccountRegistrationActivity;
import com.almedex.gezginfest.ui.membership.CreateProfileActivity;
import com.almedex.gezginfest.ui.membership.LoginActivity;
import com.almedex.gezginfest.ui.membership.MemberRegistrationData;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.membership.PasswordHelpActivity;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivity;
import com.almedex.gezginfest.widget.IfButton;
import com.almedex.gezginfest.widget.MutedVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MembershipTest extends AppTestCase {

    /**
     * Extra key under which every membership screen passes its MemberRegistrationData.
     */
    private static final String DATA = SMSConfirmationActivity.MEMBER_REGISTRATION_DATA;

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Resolves a string resource through the application, so dialog texts are compared with the
     * app's own messages rather than the backend's.
     */
    private String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void entryPlaysTheMutedVideoAndOpensSignUpAndLogin() throws Exception {
        MembershipDashboardActivity entry = start(MembershipDashboardActivity.class, new Intent());
        MutedVideoView video = entry.findViewById(R.id.vvMembershipDashboardActivity);
        // The video is a raw resource addressed by package name and numeric id. Reading a first
        // byte shows the resource exists and is not empty, since read returns -1 at the end of the
        // stream.
        assertEquals("android.resource://com.almedex.gezginfest/2131689475", shadowOf(video).getVideoURIString());
        assertTrue(entry.getResources().openRawResource(2131689475).read() >= 0);
        // The prepared callback is called by hand with a fresh player, which must come out looping
        // with its left volume at zero.
        MediaPlayer player = new MediaPlayer();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        click(entry.findViewById(R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn));
        Intent signUp = shadowOf(entry).getNextStartedActivity();
        assertEquals(AccountRegistrationActivity.class.getName(), className(signUp));
        // Email or phone sign-up carries registration data without a Facebook token.
        assertNull(((MemberRegistrationData) signUp.getSerializableExtra(DATA)).fbToken);
        click(entry.findViewById(R.id.tvMembershipDashboardActivityLoginBtn));
        assertEquals(LoginActivity.class.getName(), className(shadowOf(entry).getNextStartedActivity()));
    }

    @Test
    public void facebookSignUpLogsAKnownAccountInAndRegistersAnUnknownOne() {
        MembershipDashboardActivity entry = start(MembershipDashboardActivity.class, new Intent());
        click(entry.findViewById(R.id.ibMembershipDashboardActivitySignUpFacebookBtn));
        Intent signIn = shadowOf(entry).getNextStartedActivity();
        // The Facebook sign-in is simulated by feeding its result with token, name and email
        // extras. This token belongs to a backend user, so /login/facebook succeeds and the home
        // opens logged in.
        shadowOf(entry).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("token", "fb-ayse@example.com")
                .putExtra("name", "Ayşe Yılmaz").putExtra("email", "ayse@example.com"));
        assertEquals(WebviewFestivalHomepageActivity.class.getName(), className(nextStarted(entry)));
        assertTrue(UserDefault.getInstance().isLoggedIn());

        // The same sign-in intent is reused with a token no user has, so /login/facebook answers
        // 404 and the app moves to account registration carrying name, email and token.
        shadowOf(entry).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("token", "fb-can@example.com")
                .putExtra("name", "Can Demir").putExtra("email", "can@example.com"));
        Intent registration = nextStarted(entry);
        assertEquals(AccountRegistrationActivity.class.getName(), className(registration));
        MemberRegistrationData data = (MemberRegistrationData) registration.getSerializableExtra(DATA);
        assertEquals("Can Demir|can@example.com|fb-can@example.com", data.userName + "|" + data.userEmail + "|" + data.fbToken);
        // The loading dialog shown during the request must be dismissed once the answer arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginFormatsThePhoneKeepsTheButtonValidOnlyForAValidFormAndOpensTheHome() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        EditText phone = login.findViewById(R.id.etAccountRegistrationActivityPhone);
        EditText password = login.findViewById(R.id.etLoginActivityPassword);
        IfButton button = login.findViewById(R.id.btnLoginActivityLogin);
        password.setText("gizli123");
        phone.setText("532");
        assertFalse(button.isValid());
        // Ten digits are reformatted in place into groups of 3, 3, 2 and 2 after a leading space,
        // and only then does the button become valid. Shortening the password to five characters
        // invalidates it again.
        phone.setText("5321234567");
        assertEquals(" 532 123 45 67", phone.getText().toString());
        assertTrue(button.isValid());
        password.setText("gizli");
        assertFalse(button.isValid());

        // A wrong password gets a 401 from the backend, which the screen reports with its own
        // no_user_for_number text.
        password.setText("yanlis1");
        click(button);
        assertTrue(dialogTexts(null).contains(string(R.string.no_user_for_number)));

        password.setText("gizli123");
        click(button);
        assertEquals(WebviewFestivalHomepageActivity.class.getName(), className(nextStarted(login)));
        assertTrue(UserDefault.getInstance().isLoggedIn());
        // A new login screen opens with the last successfully used number already filled in and
        // formatted.
        assertEquals(" 532 123 45 67", ((EditText) start(LoginActivity.class, new Intent())
                .findViewById(R.id.etAccountRegistrationActivityPhone)).getText().toString());

        click(login.findViewById(R.id.tvLoginActivityForgotPassword));
        assertEquals(PasswordHelpActivity.class.getName(), className(shadowOf(login).getNextStartedActivity()));
        // The sign-up link closes the login screen.
        click(login.findViewById(R.id.llLoginActivitySignUpBtn));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordHelpConfirmsAKnownNumberRefusesAnUnknownOneAndReportsNoAnswer() {
        PasswordHelpActivity help = start(PasswordHelpActivity.class, new Intent());
        ((EditText) help.findViewById(R.id.etAccountRegistrationActivityPhone)).setText("5551112233");
        click(help.findViewById(R.id.btnAccountRegistrationActivityCreateAccount));
        assertTrue(dialogTexts(null).contains(string(R.string.no_user_for_phone_or_email)));
        Dialog error = ShadowDialog.getLatestDialog();

        ((EditText) help.findViewById(R.id.etAccountRegistrationActivityPhone)).setText("5321234567");
        click(help.findViewById(R.id.btnAccountRegistrationActivityCreateAccount));
        assertTrue(dialogTexts(error).contains(string(R.string.password_help_sended)));
        // Confirming the success dialog closes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.modalYesButton));
        assertTrue(help.isFinishing());

        PasswordHelpActivity again = start(PasswordHelpActivity.class, new Intent());
        // As on login, the number is remembered for the next instance.
        assertEquals(" 532 123 45 67", ((EditText) again.findViewById(R.id.etAccountRegistrationActivityPhone)).getText().toString());
        Dialog sent = ShadowDialog.getLatestDialog();
        // With the server stopped, the request fails to connect and request_failed is shown. The
        // button ends up valid again, so the user can retry.
        backend.stop();
        click(again.findViewById(R.id.btnAccountRegistrationActivityCreateAccount));
        assertTrue(dialogTexts(sent).contains(string(R.string.request_failed)));
        assertTrue(((IfButton) again.findViewById(R.id.btnAccountRegistrationActivityCreateAccount)).isValid());
    }

    @Test
    public void phoneRegistrationSendsAnSmsWhoseCodeLeadsToTheProfile() {
        // Starts registration with empty data, as the entry screen's phone sign-up does.
        AccountRegistrationActivity registration = start(AccountRegistrationActivity.class,
                new Intent().putExtra(DATA, new MemberRegistrationData()));
        ((EditText) registration.findViewById(R.id.etAccountRegistrationActivityPhone)).setText("5551112233");
        click(registration.findViewById(R.id.btnAccountRegistrationActivityCreateAccount));
        Intent sms = shadowOf(registration).getNextStartedActivity();
        // The ten-digit number is passed on with +90 in front.
        assertEquals("+905551112233", ((MemberRegistrationData) sms.getSerializableExtra(DATA)).userPhone);

        // The confirmation screen asks for an SMS when it starts. The backend keeps a random
        // four-digit code per phone, so the test waits until one exists.
        SMSConfirmationActivity confirmation = start(SMSConfirmationActivity.class, sms);
        waitUntil(() -> backend.smsCodes.containsKey("+905551112233"));
        String code = backend.smsCodes.get("+905551112233");
        PinEntryEditText pin = confirmation.findViewById(R.id.smsCodeInput);
        IfButton send = confirmation.findViewById(R.id.btnSmsConfirmationActivitySend);
        pin.setText("12");
        assertFalse(send.isValid());
        // Picks a four-digit code that cannot equal the one sent, so verification is sure to fail.
        pin.setText(code.equals("0000") ? "1111" : "0000");
        // Button validity follows the pin asynchronously, so it is polled before clicking.
        waitUntil(send::isValid);
        click(send);
        assertTrue(dialogTexts(null).contains(string(R.string.sms_confirmation_wrong_code)));
        Dialog wrong = ShadowDialog.getLatestDialog();

        // Resend makes the backend store a new code for this phone in place of the old one, so the
        // pin is then read from the map again.
        click(confirmation.findViewById(R.id.tvSmsConfirmationResendBtn));
        assertTrue(dialogTexts(wrong).contains(string(R.string.sms_confirmation_resended)));
        pin.setText(backend.smsCodes.get("+905551112233"));
        waitUntil(send::isValid);
        // The backend removes a code once it verifies it, so this single correct code opens
        // profile creation with the phone still in the data.
        click(send);
        Intent profile = nextStarted(confirmation);
        assertEquals(CreateProfileActivity.class.getName(), className(profile));
        assertEquals("+905551112233", ((MemberRegistrationData) profile.getSerializableExtra(DATA)).userPhone);

        // With the server down, the button turns invalid while the request runs and becomes valid
        // again after it fails.
        backend.stop();
        send.performClick();
        assertFalse(send.isValid());
        waitUntil(send::isValid);
    }

    @Test
    public void profileUpdateEndsTheConfirmationWithOk() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905321234567";
        // With PROFILE_UPDATE set, a correct code finishes the screen with RESULT_OK instead of
        // opening profile creation.
        SMSConfirmationActivity confirmation = start(SMSConfirmationActivity.class,
                new Intent().putExtra(DATA, data).putExtra(SMSConfirmationActivity.PROFILE_UPDATE, true));
        waitUntil(() -> backend.smsCodes.containsKey("+905321234567"));
        ((PinEntryEditText) confirmation.findViewById(R.id.smsCodeInput)).setText(backend.smsCodes.get("+905321234567"));
        IfButton send = confirmation.findViewById(R.id.btnSmsConfirmationActivitySend);
        waitUntil(send::isValid);
        click(send);
        waitUntil(confirmation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());
    }

    @Test
    public void createProfileRegistersTheAccountAndLogsIn() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905551112233";
        data.userEmail = "can@example.com";
        CreateProfileActivity create = start(CreateProfileActivity.class, new Intent().putExtra(DATA, data));
        ((EditText) create.findViewById(R.id.etCreateProfileActivityNameSurname)).setText("Can Demir");
        ((EditText) create.findViewById(R.id.etCreateProfileActivityPassword)).setText("12345");
        IfButton next = create.findViewById(R.id.btnCreateProfileContinue);
        // Five password characters keep continue invalid, while six pass, which also meets the
        // minimum that /register checks.
        assertFalse(next.isValid());
        ((EditText) create.findViewById(R.id.etCreateProfileActivityPassword)).setText("123456");
        click(next);

        // Registration logs the new account in at once and opens the home.
        assertEquals(WebviewFestivalHomepageActivity.class.getName(), className(nextStarted(create)));
        assertTrue(UserDefault.getInstance().isLoggedIn());
        // /register appends the new user to backend.data.users, so its email is read back from
        // there.
        assertEquals("can@example.com", backend.data.users.get(1).email);
        click(create.findViewById(R.id.ivCreateProfileActivityBack));
        assertTrue(create.isFinishing());
    }
}
