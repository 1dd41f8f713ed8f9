/*
 * Changes member1's password through ChangePasswordActivity and judges the result by signing in
 * with the app's own login request to the portal. Before each test the portal is started and
 * preferences hold a member session. After each test the portal is reset, so a successful change
 * does not carry into later tests. change fills the three fields and taps the button, oldField
 * reads back the first field, and signsIn waits for the login reply and reads whether it holds an
 * error.
 */
package com.ixnedex.vipulselfcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change the password (drawer "Change password" of a signed-in member). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Before
    public void signedInMember() throws Exception {
        TestPortal.start();
        // The session the screen reads: user, policy, card and user type "U" for a member; commit
        // writes it before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE)
                .edit().putString("username", "member1").putString("policyNo", "POL2026001").putString("cardNo", "CARD1001")
                .putString("userType", "U").commit();
    }

    @After
    public void restorePortal() throws Exception {
        // The reset undoes a successful change, so the next test can sign in with Member@123
        // again.
        TestPortal.command("reset");
    }

    private static ChangePasswordActivity change(String old, String fresh, String confirm) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.oldPasswordEditText)).setText(old);
        ((EditText) activity.findViewById(R.id.newPasswordEditText)).setText(fresh);
        ((EditText) activity.findViewById(R.id.confirmNewPasswordEditText)).setText(confirm);
        activity.findViewById(R.id.changePasswordbutton).performClick();
        return activity;
    }

    private static String oldField(ChangePasswordActivity activity) {
        return ((EditText) activity.findViewById(R.id.oldPasswordEditText)).getText().toString();
    }

    /** Signs in through the app's own login request; true when the portal accepts the pair. */
    private static boolean signsIn(String username, String password) throws Exception {
        // A one-element array lets the callbacks hand the reply out of the anonymous listener;
        // null means no reply yet.
        JSONObject[] reply = new JSONObject[1];
        VolleySingleton volley = VolleySingleton.getInstance();
        volley.setLoginListener(new VolleySingleton.LoginListener() {
            @Override
            public void loginOnErrorResponse(VolleyError error) {
                // A failed request stores an empty object, so reading "data" from it throws and
                // the test stops there instead of treating the failure as a refused pair.
                reply[0] = new JSONObject();
            }

            @Override
            public void loginOnResponse(JSONObject response) {
                reply[0] = response;
            }
        });
        // Sends the same login request the app uses, so the check covers the password the portal
        // now holds.
        volley.validateUserLogin(username, password);
        assertTrue(TestPortal.waitUntil(() -> reply[0] != null));
        // A refused pair comes back with an "error" key on the first data entry, so its absence
        // means the portal accepted the pair.
        return !reply[0].getJSONArray("data").getJSONObject(0).has("error");
    }

    @Test
    public void newPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        ChangePasswordActivity activity = change("Member@123", "Fresh@2026", "Fresh@2026");
        assertTrue(TestPortal.waitUntil(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful change the old-password field is emptied.
        assertEquals("", oldField(activity));
        assertTrue(signsIn("member1", "Fresh@2026"));
        assertFalse(signsIn("member1", "Member@123"));
    }

    @Test
    public void mismatchedConfirmationIsRefusedBeforeSending() throws Exception {
        ChangePasswordActivity activity = change("Member@123", "Fresh@2026", "Fresh@2025");
        // No wait is needed: the mismatch is caught on the tap itself, before any request is made.
        assertEquals("Different new and confirm password.", ShadowToast.getTextOfLatestToast());
        assertEquals("Member@123", oldField(activity));
        // Nothing was sent, so the original password still signs in.
        assertTrue(signsIn("member1", "Member@123"));
    }

    @Test
    public void wrongOldPasswordKeepsTheFieldsWithThePortalsStatus() throws Exception {
        ChangePasswordActivity activity = change("Wrong@123", "Fresh@2026", "Fresh@2026");
        // The toast shows the portal's status text, and the typed fields are left as they were.
        assertTrue(TestPortal.waitUntil(() -> "Invalid username or old password.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Wrong@123", oldField(activity));
    }
}
