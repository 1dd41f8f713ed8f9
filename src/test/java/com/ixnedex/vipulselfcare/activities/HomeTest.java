/*
 * Robolectric tests of the home screens for the member (U), agent (A) and HR (H) user types. Each
 * home is reached the way the app reaches it: a session is written to the "vipulInsurance"
 * preferences, LoginActivity forwards on launch, and the home is built from the forwarded intent.
 * Tiles are read from the tags of the grid adapter's views and tapped by title, and started
 * intents are checked by short class name and extras. The portal is reset before and after each
 * test, because the update-prompt test changes the version the portal reports.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.activities.AgentTest.waitFor;
import static com.ixnedex.vipulselfcare.activities.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The member home: banner and tiles, the update prompt, wellness and enrollment, call and rate us; the HR home's search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The preferences file the launcher reads a stored session from; mode 0 is private mode.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("vipulInsurance", 0);

    @Before
    public void portal() throws Exception {
        // Undoes portal commands from earlier tests, such as a changed version.
        TestPortal.command("reset");
        StartTest.installPicasso();
    }

    @After
    public void version() throws Exception {
        // Resets again, so a version set here does not reach later tests.
        TestPortal.command("reset");
    }

    /** The launcher with a stored session, forwarding to the home of its user type. */
    private Activity home(String userType, String policyNo, String cardNo) throws Exception {
        // The username is hr1 only for type H; commit() writes synchronously, so the launcher
        // built next already sees the session.
        prefs.edit().putString("username", userType.equals("H") ? "hr1" : "member1").putString("userType", userType)
                .putString("policyNo", policyNo).putString("cardNo", cardNo).putString("displayname", "Ravi Kumar").commit();
        // next(...) gives the intent LoginActivity started; its class name picks which home to
        // build, and the intent itself is passed so the home gets its extras.
        Intent start = next(Robolectric.buildActivity(LoginActivity.class).setup().get());
        return Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start)
                .setup().get();
    }

    /**
     * Waits until the grid has an adapter, then reads each tile's title from the tag of the view
     * the adapter builds for it, in grid order.
     */
    private static List<String> tiles(Activity home) throws Exception {
        GridView grid = home.findViewById(R.id.gridView);
        assertTrue(waitFor(() -> grid.getAdapter() != null));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) titles.add((String) grid.getAdapter().getView(i, null, grid).getTag());
        return titles;
    }

    private static Intent tap(Activity home, String title) throws Exception {
        GridView grid = home.findViewById(R.id.gridView);
        // The title must be present, since indexOf gives -1 otherwise.
        int position = tiles(home).indexOf(title);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // Runs the work the click posted to the main looper, so any started activity or dialog is
        // in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tile shows a dialog instead of starting a screen, as "Claim Submission"
        // does on the first policy.
        return shadowOf(home).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Drops everything up to the last dot, so ".activities.PolicyActivity" becomes
        // "PolicyActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void memberHomeShowsBannerAndEachAllowedTileStartsItsScreen() throws Exception {
        Activity home = home("U", "POL2026001", "CARD1001");
        ImageView banner = home.findViewById(R.id.iv_banner);
        assertTrue(waitFor(() -> banner.getDrawable() instanceof BitmapDrawable));
        // On a phone the grid fills the page under the banner: rows of tiles, the rest a scroll away.
        AgentTest.phoneSize(home);
        // At least six tiles, positions 0 to 5, must be on screen without scrolling.
        assertTrue(((GridView) home.findViewById(R.id.gridView)).getLastVisiblePosition() >= 5);
        // Title and started class for each of the 17 tiles in grid order; Claim Submission has
        // null because it opens a choice dialog, and Wellness and Enrollment share WebViewActivity
        // with different URLs.
        String[][] expected = {{"My Policies", "PolicyActivity"}, {"Insured Details", "InsuredListActivityNew"},
                {"Claim Intimation", "ClaimIntimationNew"}, {"Ecard", "EcardDetailsActivity"},
                {"Reimbursement", "ReimbursementActivity"}, {"Cashless Claims", "CashlessClaimsActivityNew"},
                {"PPN Network", "PPNNetworkActivity"}, {"Locate Us", "LocateUSMapNew"}, {"Network List", "GeoMapActivity"},
                {"Relationship Matrix", "EscalationMatrixActivity"}, {"ECS Intimation", "ECSIntimation"},
                {"Ask a Query", "AskAQueryActivity"}, {"Query Reply", "QueryListActivity"}, {"Wellness", "WebViewActivity"},
                {"Enrollment", "WebViewActivity"}, {"Claim Submission", null}, {"Important Links", "ImportantLinkActivity"}};
        List<String> titles = tiles(home);
        assertEquals(expected.length, titles.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], titles.get(i));
            Intent started = tap(home, expected[i][0]);
            // The title is the assertion message, so a failure names the tile.
            assertEquals(expected[i][0], expected[i][1], started == null ? null : target(started));
        }
        assertEquals("home", tap(home, "Insured Details").getStringExtra("From"));
        assertEquals("https://www.selfcare.example/files/docs/wellness.html", tap(home, "Wellness").getStringExtra("urlString"));
        assertEquals("https://www.selfcare.example/files/docs/enroll.html", tap(home, "Enrollment").getStringExtra("urlString"));
        tap(home, "Claim Submission");
        // The choice dialog's hospitalisation card starts the claim form.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_hospitalisation).performClick();
        assertEquals("ClaimFormActivity", target(shadowOf(home).getNextStartedActivity()));
        tap(home, "Claim Submission");  // the portal enables OPD too: the choice offers the OPD form
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_opd).performClick();
        assertEquals("OpdFormActivity", target(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void policyFlagsRemoveTilesAndClosedPortalsGiveTheirReason() throws Exception {
        // POL2026002 drops four tiles, leaving 17 - 4 = 13.
        List<String> titles = tiles(home("U", "POL2026002", "CARD2001"));
        assertEquals(13, titles.size());
        for (String gone : new String[]{"Wellness", "Enrollment", "ECS Intimation", "Important Links"}) {
            assertTrue(gone, !titles.contains(gone));
        }
        Activity home = home("U", "POL2026003", "CARD3001");
        titles = tiles(home);
        // POL2026003 drops only Claim Intimation, leaving 16; Wellness and Enrollment stay, but
        // carry an empty URL and the portal's reason.
        assertEquals(16, titles.size());
        assertTrue(!titles.contains("Claim Intimation"));
        Intent wellness = tap(home, "Wellness");
        assertEquals("", wellness.getStringExtra("urlString"));
        assertEquals("Wellness renews next month.", wellness.getStringExtra("reason"));
        assertEquals("Enrollment has been closed", tap(home, "Enrollment").getStringExtra("reason"));
        // On this policy Claim Submission starts the claim form directly, with no choice dialog.
        assertEquals("ClaimFormActivity", target(tap(home, "Claim Submission")));
    }

    private static AlertDialog updatePrompt() throws Exception {
        // A one-element array lets the lambda store the dialog it finds; the match is on the
        // appcompat title view's text.
        AlertDialog[] prompt = new AlertDialog[1];
        assertTrue(waitFor(() -> {  // other dialogs (a screen's own replies) may come after it
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                if (title != null && title.getText().toString().equals("Update Available!!!")) prompt[0] = (AlertDialog) dialog;
            }
            return prompt[0] != null;
        }));
        return prompt[0];
    }

    @Test
    public void everyHomePromptsForANewerVersion() throws Exception {
        // Three homes times two versions; the agent session uses POL2026002.
        for (String[] session : new String[][]{{"U", "POL2026001"}, {"A", "POL2026002"}, {"H", "POL2026001"}}) {
            for (String version : new String[]{"2.0.0", "1.9.2"}) {
                // The portal now reports this version as the latest.
                TestPortal.command("set version " + version);
                // Clears recorded dialogs, so updatePrompt finds the prompt from this home, not
                // from the previous loop.
                ShadowDialog.reset();
                Activity home = home(session[0], session[1], "CARD1001");
                if (session[0].equals("A")) {  // the agent's home comes after the policy is picked
                    // The agent home replaces the launcher's target, so the store intent below is
                    // read from it.
                    home = Robolectric.buildActivity(AgentMenuActivity.class).setup().get();
                }
                AlertDialog prompt = updatePrompt();
                // With 2.0.0 the prompt has no negative button; with 1.9.2 it shows one.
                assertEquals(version.equals("2.0.0") ? View.GONE : View.VISIBLE,
                        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
                prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The positive button opens the store listing for the app's package.
                assertEquals("market://details?id=com.ixnedex.vipulselfcare",
                        shadowOf(home).getNextStartedActivity().getDataString());
            }
        }
    }

    @Test
    public void drawerCallsTollFreeAndRatesTheApp() throws Exception {
        // Both the member and HR homes carry the same drawer actions.
        for (String userType : new String[]{"U", "H"}) {
            Activity home = home(userType, "POL2026001", "CARD1001");
            NavigationView drawer = home.findViewById(R.id.navigationView);
            // Dispatches the menu item as if it were chosen in the drawer.
            drawer.getMenu().performIdentifierAction(R.id.nav_tollfree, 0);
            Intent call = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:1800 000 0000", call.getDataString());
            drawer.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
            Intent rate = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=com.ixnedex.vipulselfcare", rate.getDataString());
        }
    }

    @Test
    public void hrHomeShowsItsBannerAndReachesEcsIntimationAndTheSearch() throws Exception {
        // Runs on a fresh HR home for each search choice; HR sessions store an empty card number.
        for (String type : new String[]{"ecard", "claims"}) {
            Activity home = home("H", "POL2026001", "");
            ImageView banner = home.findViewById(R.id.iv_banner);
            assertTrue(waitFor(() -> banner.getDrawable() instanceof BitmapDrawable));
            home.findViewById(R.id.cv_ecs_intimation).performClick();
            assertEquals("ECSIntimation", target(shadowOf(home).getNextStartedActivity()));
            home.findViewById(R.id.cv_search).performClick();
            // Idles so the search choice dialog is showing before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog choice = ShadowDialog.getLatestDialog();
            choice.findViewById(type.equals("ecard") ? R.id.cv_ecard : R.id.cv_claims).performClick();
            Intent search = shadowOf(home).getNextStartedActivity();
            assertEquals("HrSearchActivity", target(search));
            // The chosen card decides the type extra, "ecard" or "claims".
            assertEquals(type, search.getStringExtra("type"));
        }
    }
}
