/*
 * Tests the launcher flows under Robolectric against TestPortal: password and OTP sign-in, SMS
 * code retrieval, sign-up, restoring a stored session, and logout from each home screen. Before
 * each test, portal resets the portal and installs Picasso's content provider. The
 * "vipulInsurance" preferences act as the session store that the assertions read. next waits for a
 * started intent and consumes it, and the following screen is built from that intent.
 */
package com.ixnedex.vipulselfcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Password and OTP sign-in, sign up, log out and the stored session, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The same preferences file the app writes the session to, so the tests read exactly what
     * sign-in stored.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("vipulInsurance", 0);

    @Before
    public void portal() throws Exception {
        TestPortal.command("reset");
        installPicasso();
    }

    /** What Android does at start for the provider picasso's manifest declares (Robolectric installs none). */
    static void installPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixnedex.vipulselfcare.com.squareup.picasso");
    }

    static Intent next(Activity from) throws Exception {
        // Navigation happens after an asynchronous portal reply. peek waits without consuming, so
        // the get that follows returns the same intent.
        assertTrue(TestPortal.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Setting the text directly is enough for the screens, which read the fields when a button is
     * tapped.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Switches the login screen to password mode before typing, then taps sign-in. It does not
     * wait, so callers wait for the toast or the next screen.
     */
    static LoginActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rBtnPassword).performClick();
        type(login, R.id.usernameTextField, username);
        type(login, R.id.passwordTextField, password);
        login.findViewById(R.id.btnSignIn).performClick();
        return login;
    }

    @Test
    public void passwordSignInTakesEachUserTypeToItsHome() throws Exception {
        // Each row is username, password, expected home screen and expected cardNo. The spaces
        // around " agent1 " must be trimmed before the name is stored. The agent stores an empty
        // card number, and the HR user stores none at all.
        Object[][] users = {{"member1", "Member@123", HomeActivityNew.class, "CARD1001"},
                {" agent1 ", "Agent@123", ChangepolicyActivity.class, ""},
                {"hr1", "Hr@12345", HrMenuActivity.class, null}};
        for (Object[] user : users) {
            // commit() writes synchronously, so no value from an earlier row remains for the next
            // sign-in.
            prefs.edit().clear().commit();
            LoginActivity login = signIn((String) user[0], (String) user[1]);
            assertEquals(((Class<?>) user[2]).getName(), next(login).getComponent().getClassName());
            assertTrue(login.isFinishing());
            assertEquals(((String) user[0]).trim(), prefs.getString("username", null));
            assertEquals(user[3], prefs.getString("cardNo", null));
        }
    }

    @Test
    public void wrongOrBlankPasswordStaysOnLogin() throws Exception {
        LoginActivity login = signIn("member1", "Wrong@123");
        assertTrue(TestPortal.waitUntil(() -> "Invalid username or password.".equals(ShadowToast.getTextOfLatestToast())));
        // A password of only spaces counts as empty and is refused on the screen itself, so the
        // toast needs no wait.
        login = signIn("member1", "  ");
        int usernameType = ((EditText) login.findViewById(R.id.usernameTextField)).getInputType();
        // Only the class bits are compared, because other input flags may be set on the field.
        assertEquals(InputType.TYPE_CLASS_TEXT, usernameType & InputType.TYPE_MASK_CLASS);
        assertEquals("Empty password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed sign-in leaves no username in the session.
        assertFalse(prefs.contains("username"));
    }

    private Intent requestOtp() throws Exception {
        // With no mode selected, sign-in uses OTP. Five digits are refused as a phone number, and
        // ten digits send an OTP and start the verify screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.usernameTextField, "98765");
        login.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Empty valid phone number.", ShadowToast.getTextOfLatestToast());
        type(login, R.id.usernameTextField, "9876500001");
        login.findViewById(R.id.btnSignIn).performClick();
        Intent intent = next(login);
        assertEquals("OTP sent to 9876500001.", ShadowToast.getTextOfLatestToast());
        return intent;
    }

    private static void typeOtp(Activity verify, String otp) {
        int[] boxes = {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix};
        // Puts one digit in each box and empties the boxes beyond the code's length, so "11111"
        // leaves the sixth box blank.
        for (int i = 0; i < boxes.length; i++) type(verify, boxes[i], i < otp.length() ? otp.substring(i, i + 1) : "");
        verify.findViewById(R.id.btnSignIn).performClick();
    }

    @Test
    public void otpSignInWithTheIssuedCodeReachesTheMemberHome() throws Exception {
        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, requestOtp()).setup().get();
        // Five digits are rejected locally; a wrong six-digit code is rejected by the portal.
        typeOtp(verify, "11111");
        assertEquals("Please enter valid otp", ShadowToast.getTextOfLatestToast());
        typeOtp(verify, "111112");
        assertTrue(TestPortal.waitUntil(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Verify", ((TextView) verify.findViewById(R.id.btnSignIn)).getText().toString());
        // Advancing the main looper clock by 60 seconds is enough for the resend prompt to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        for (int id : new int[]{R.id.tvOtpNotReceived, R.id.tvResendOtp}) assertTrue(verify.findViewById(id).isShown());
        assertEquals("Didn't receive the OTP? Resend", ((TextView) verify.findViewById(R.id.tvOtpNotReceived)).getText() + " "
                + ((TextView) verify.findViewById(R.id.tvResendOtp)).getText());
        // 111111 is the code the test portal accepts; it also stores the policy number in the
        // session.
        typeOtp(verify, "111111");
        assertEquals(HomeActivityNew.class.getName(), next(verify).getComponent().getClassName());
        assertEquals("POL2026001", prefs.getString("policyNo", null));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void retrievedSmsFillsTheBoxesAndTheScreenCloses() throws Exception {
        ActivityController<VerifyOtpActivity> controller =
                Robolectric.buildActivity(VerifyOtpActivity.class, requestOtp()).setup();
        Bundle extras = new Bundle();
        // Imitates the SMS Retriever broadcast with a SUCCESS status and the message text. Idling
        // the looper delivers it to the screen's receiver, which fills the boxes; the sixth gets
        // "1".
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Vipul OTP is 111111 abcdefghijk");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) controller.get().findViewById(R.id.etSix)).getText().toString());
        // Filling the boxes does not sign in by itself; the tap is still needed.
        controller.get().findViewById(R.id.btnSignIn).performClick();
        assertEquals(HomeActivityNew.class.getName(), next(controller.get()).getComponent().getClassName());
        // Runs the rest of the lifecycle so the screen's teardown also runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void signUpRegistersAMemberWhoCanThenSignIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.text_view_signup).performClick();
        SignUPActivity signUp = Robolectric.buildActivity(SignUPActivity.class, next(login)).setup().get();
        type(signUp, R.id.et_policy_no, "POL2026002");
        type(signUp, R.id.et_card_no, "CARD1002");
        type(signUp, R.id.et_email, "sunita@example.com");
        type(signUp, R.id.et_mobile, "9876500009");
        type(signUp, R.id.et_username, "sunita");
        type(signUp, R.id.et_password, "Sunita@123");
        type(signUp, R.id.et_answer, "Lata");
        signUp.findViewById(R.id.btn_sign_up).performClick();
        // The date of birth is still empty, so the local required check fails first.
        assertEquals("Required !!!", ShadowToast.getTextOfLatestToast());
        signUp.findViewById(R.id.et_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 8 is September and the field shows 03/09/1988.
        picker.updateDate(1988, 8, 3);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03/09/1988", ((TextView) signUp.findViewById(R.id.et_dob)).getText().toString());
        signUp.findViewById(R.id.btn_sign_up).performClick();
        // POL2026002 does not match the card and date of birth in the portal; POL2026001 does.
        assertTrue(TestPortal.waitUntil(() -> "Card number, policy number and date of birth do not match.".equals(ShadowToast.getTextOfLatestToast())));
        type(signUp, R.id.et_policy_no, "POL2026001");
        signUp.findViewById(R.id.btn_sign_up).performClick();
        assertTrue(TestPortal.waitUntil(() -> "Registered successfully.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(signUp.isFinishing());
        // The new account signs in with its password and stores its own card number.
        assertEquals(HomeActivityNew.class.getName(), next(signIn("sunita", "Sunita@123")).getComponent().getClassName());
        assertEquals("CARD1002", prefs.getString("cardNo", null));
    }

    @Test
    public void storedSessionSkipsTheLogin() {
        // Each row is userType, policyNo and expected started screen. A member without a policy
        // number gets null, meaning the login screen stays.
        String[][] sessions = {{"U", "POL2026001", HomeActivityNew.class.getName()}, {"U", "", null},
                {"A", "", ChangepolicyActivity.class.getName()}, {"H", "POL2026001", HrMenuActivity.class.getName()}};
        for (String[] session : sessions) {
            prefs.edit().putString("username", "someone").putString("userType", session[0])
                    .putString("policyNo", session[1]).putString("cardNo", "CARD1001").commit();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Intent started = shadowOf(login).getNextStartedActivity();
            assertEquals(session[2], started == null ? null : started.getComponent().getClassName());
            // The login screen finishes only when it forwards to a home screen.
            assertEquals(session[2] != null, login.isFinishing());
        }
    }

    @Test
    public void logoutFromEachHomeClearsTheSessionAndReturnsToLogin() throws Exception {
        // Each home screen is built directly with a member session, whatever kind of user that
        // screen is for.
        Class<?>[] homes = {HomeActivityNew.class, AgentMenuActivity.class, ChangepolicyActivity.class, HrMenuActivity.class};
        for (Class<?> home : homes) {
            prefs.edit().putString("username", "member1").putString("policyNo", "POL2026001")
                    .putString("cardNo", "CARD1001").putString("userType", "U").commit();
            Activity activity = Robolectric.buildActivity(home.asSubclass(Activity.class)).setup().get();
            NavigationView drawer = activity.findViewById(R.id.navigationView);
            // Runs the drawer item's action as a tap on "Log out" would.
            drawer.getMenu().performIdentifierAction(R.id.nav_log_out, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // The negative button keeps the session; the positive one clears it and returns to
            // login.
            logoutDialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(prefs.contains("username"));
            drawer.getMenu().performIdentifierAction(R.id.nav_log_out, 0);
            shadowOf(Looper.getMainLooper()).idle();
            logoutDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(prefs.contains("username"));
            assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    /** The logout dialog the drawer opened (other dialogs, such as the progress dialog, may come later). */
    static AlertDialog logoutDialog(Activity activity) {
        // Looked up by the "Logout" tag because the latest dialog may be a different one, such as
        // the progress dialog.
        return (AlertDialog) ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("Logout")).getDialog();
    }
}
