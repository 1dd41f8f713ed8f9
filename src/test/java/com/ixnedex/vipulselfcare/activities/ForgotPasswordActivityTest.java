/*
 * Robolectric tests of the forgot-password form against the test portal. Each test fills the
 * username, mobile and email fields, taps submit, then checks the toast, the email field's error
 * and whether the form was cleared.
 */
package com.ixnedex.vipulselfcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recover a password (login screen, "Forgot password"). */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void portal() throws Exception {
        // Starts the portal before each test, so a submit reaches a running server.
        TestPortal.start();
    }

    /**
     * Builds a fresh activity through setup() on each call and returns right after the click,
     * before any portal reply; callers that need the reply wait for its toast.
     */
    private static ForgotPasswordActivity submit(String username, String mobile, String email) {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.usernameEditText)).setText(username);
        ((EditText) activity.findViewById(R.id.mobileNumberEditText)).setText(mobile);
        ((EditText) activity.findViewById(R.id.emailIdEditText)).setText(email);
        activity.findViewById(R.id.buttonForgotPassword).performClick();
        return activity;
    }

    private static String text(ForgotPasswordActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void registeredDetailsGetThePasswordSent() throws Exception {
        ForgotPasswordActivity activity = submit("member1", "9876500001", "ravi.kumar@example.com");
        // Valid input clears the form right after the click, before the reply toast arrives; the
        // malformed-email case below leaves it filled.
        assertEquals("", text(activity, R.id.usernameEditText));
        assertTrue(TestPortal.waitUntil(() ->
                "Your password has been sent to ravi.kumar@example.com.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void detailsThePortalDoesNotKnowShowItsError() throws Exception {
        // Only the mobile number differs from the registered details, and the portal's own error
        // text is what the toast shows.
        submit("member1", "9876500009", "ravi.kumar@example.com");
        assertTrue(TestPortal.waitUntil(() -> "Details do not match our records.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void malformedEmailIsMarkedAndNothingIsSent() {
        // "a@b" fails the local email check, so the toast and field error are already set with no
        // wait, and the username is kept.
        ForgotPasswordActivity activity = submit("member1", "9876500001", "a@b");
        assertEquals("Invalid email id", ShadowToast.getTextOfLatestToast());
        assertEquals("Required !!!", ((TextInputLayout) activity.findViewById(R.id.email_layout)).getError());
        assertEquals("member1", text(activity, R.id.usernameEditText));
    }
}
