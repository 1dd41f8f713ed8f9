/*
 * Drives an agent through the policy list against the portal, which is reset before each test. The
 * first test signs in and waits for the total of 230 policies. It scrolls so that rows load past
 * the first 200, searches for one policy and confirms it, then opens the agent home and the policy
 * details. The second test writes the session straight into preferences, searches with no match,
 * checks the layout of the search row at phone size and clears the search. Each search or clear
 * starts a new ChangepolicyActivity, so the helpers rebuild the screen from the intent that was
 * started.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.activities.StartTest.next;
import static com.ixnedex.vipulselfcare.activities.StartTest.signIn;
import static com.ixnedex.vipulselfcare.activities.StartTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;
import com.ixnedex.vipulselfcare.adapters.ChangePolicyAdapter;
import com.ixnedex.vipulselfcare.helpers.ChangePolicyList;
import com.ixnedex.vipulselfcare.helpers.ItemDataSourceUsername;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

/** The agent finds and picks a policy and sees its details, from the agent's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {
    /**
     * The app's preferences file: read to check which policy the confirm step stored, and written
     * in the second test to act as a signed-in agent.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("vipulInsurance", 0);

    @Before
    public void portal() throws Exception {
        // The reset reloads the portal's data, so each test starts from the same 230 policies;
        // command also starts the portal on first use.
        TestPortal.command("reset");
        StartTest.installPicasso();
        // The keyword is static, so it outlives a test's activities; without clearing it, a search
        // such as "zz" from one test would filter the next test's first list.
        ItemDataSourceUsername.searchKeyword = "";  // a new process starts with no keyword
    }

    /** Like TestPortal.waitUntil, letting the screens' timers (the list polls every 2 s) run. */
    static boolean waitFor(BooleanSupplier condition) throws Exception {
        // waitUntil idles the looper on each poll, and this lambda then moves the paused clock 250
        // ms ahead, so a 2 s poll fires after about eight checks.
        return TestPortal.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    /** Lays the screen out as a phone shows it (1080 x 1920 px). */
    static void phoneSize(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080 by 1920 whatever its content asks for; the
        // layout call then gives each child real left and right edges, which the getLeft and
        // getRight checks below read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView list(ChangepolicyActivity screen) {
        return screen.findViewById(R.id.recycle);
    }

    /**
     * Returns the new screen that the search button starts (next supplies its intent), not the
     * screen passed in, so callers read the list that holds the results.
     */
    private static ChangepolicyActivity search(ChangepolicyActivity screen, String keyword) throws Exception {
        type(screen, R.id.search, keyword);
        screen.findViewById(R.id.searchButton).performClick();
        return Robolectric.buildActivity(ChangepolicyActivity.class, next(screen)).setup().get();
    }

    @Test
    public void agentPagesThroughPoliciesPicksOneAndViewsItsDetails() throws Exception {
        // The intent that sign-in leads to opens the policy list for agent1.
        ChangepolicyActivity screen = Robolectric.buildActivity(ChangepolicyActivity.class,
                next(signIn("agent1", "Agent@123"))).setup().get();
        RecyclerView list = list(screen);
        TextView total = screen.findViewById(R.id.tvTotalPolicies);
        // The total comes from the portal's count of 230 while the first page holds 200 rows;
        // scrolling to row 199, the last loaded one, makes the paged list fetch the rest.
        assertTrue(waitFor(() -> total.getText().toString().equals("Total searched policies : 230")));
        assertEquals(200, list.getAdapter().getItemCount());
        list.scrollToPosition(199);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 200));
        PagedList<ChangePolicyList> rows = ((ChangePolicyAdapter) list.getAdapter()).getCurrentList();
        HashSet<String> numbers = new HashSet<>();
        // A set of policy numbers shows that the second page adds the other 30 without repeating
        // any of the first 200: 230 rows and 230 distinct numbers.
        for (ChangePolicyList row : rows) numbers.add(row.getPolicy_number());
        assertEquals(230, rows.size());
        assertEquals(230, numbers.size());

        // With the box still empty, tapping search only shows a toast and the test stays on the
        // same screen.
        screen.findViewById(R.id.searchButton).performClick();
        assertEquals("Empty Search Box", ShadowToast.getTextOfLatestToast());
        screen = search(screen, "POL2026002");
        RecyclerView found = list(screen);
        // The view holder exists only once the row is laid out, and the click below needs its
        // itemView, so the wait covers both the count and the holder.
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 1 && found.findViewHolderForAdapterPosition(0) != null));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Policy no:POL2026002\nProposer name:Ravi Kumar",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming stores the number under "policyNo" and starts the agent home, which the next
        // lines check.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent agentHome = next(screen);
        assertEquals(AgentMenuActivity.class.getName(), agentHome.getComponent().getClassName());
        assertEquals("POL2026002", prefs.getString("policyNo", null));

        AgentMenuActivity home = Robolectric.buildActivity(AgentMenuActivity.class, agentHome).setup().get();
        ImageView banner = home.findViewById(R.id.iv_banner);
        // The tile is clicked only once the banner image has loaded as a bitmap.
        assertTrue(waitFor(() -> banner.getDrawable() instanceof BitmapDrawable));
        home.findViewById(R.id.cv_view_policy_details).performClick();
        AgentViewPolicyDetails details = Robolectric.buildActivity(AgentViewPolicyDetails.class, next(home)).setup().get();
        RecyclerView policies = details.findViewById(R.id.policiesRecyclerView);
        assertTrue(waitFor(() -> policies.findViewHolderForAdapterPosition(0) != null));
        View row = policies.findViewHolderForAdapterPosition(0).itemView;
        // The details list holds only the policy picked above, with its start date shown as
        // day/month/year.
        assertEquals(1, policies.getAdapter().getItemCount());
        assertEquals("POL2026002", ((TextView) row.findViewById(R.id.policyNoTextView)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("15/06/2026", ((TextView) row.findViewById(R.id.policyfromTextView)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void searchWithNoMatchSaysDetailsNotFound() throws Exception {
        // policyNo is empty because no policy has been picked yet; commit writes synchronously, so
        // the values are there before the activity is built.
        prefs.edit().putString("username", "agent1").putString("userType", "A").putString("policyNo", "").commit();
        ChangepolicyActivity screen = Robolectric.buildActivity(ChangepolicyActivity.class).setup().get();
        // The first page of 200 rows must be in before searching.
        assertTrue(waitFor(() -> list(screen).getAdapter().getItemCount() == 200));
        // No policy matches "zz", so the rebuilt screen is expected to show a Details Not Found
        // dialog.
        ChangepolicyActivity none = search(screen, "zz");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((TextView) ShadowDialog
                .getLatestDialog().findViewById(android.R.id.message)).getText().toString().equals("Details Not Found")));
        // With no result, the first row still exists but is hidden rather than removed.
        assertEquals(View.INVISIBLE, list(none).findViewHolderForAdapterPosition(0).itemView.getVisibility());

        // The search box, the clear icon and the button lie side by side; the icon brings back every policy.
        phoneSize(none);
        View clear = none.findViewById(R.id.tvResetButton);
        // A width above zero shows that the clear icon was laid out; the edge comparisons check
        // the order box, icon, button, with no overlap.
        assertTrue(clear.getWidth() > 0 && none.findViewById(R.id.search).getRight() <= clear.getLeft()
                && clear.getRight() <= none.findViewById(R.id.searchButton).getLeft());
        clear.performClick();
        // The clear icon starts a fresh list screen, and building it from that intent shows the
        // full first page of 200 again.
        ChangepolicyActivity all = Robolectric.buildActivity(ChangepolicyActivity.class, next(none)).setup().get();
        assertTrue(waitFor(() -> list(all).getAdapter().getItemCount() == 200));
    }
}
