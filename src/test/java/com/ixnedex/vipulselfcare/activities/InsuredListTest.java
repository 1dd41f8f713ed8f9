/*
 * Drives the insured-member list screen under Robolectric against the test portal. Each test
 * writes a session into the shared preferences, opens the screen as if from the home tile, and
 * then waits for the list or message the portal fills in. The first test reads one member's row.
 * It then taps each of that row's action buttons and checks the screen and extras each tap starts,
 * following the employee-code action into the claims list it opens. The second test covers a user
 * the portal has no members for and a session with an empty username.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.activities.IntimationUi.message;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.row;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;
import com.ixnedex.vipulselfcare.helpers.Messages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The insured members of the signed-in member (home tile "Insured Details") and each row's actions. */
@RunWith(RobolectricTestRunner.class)
public class InsuredListTest {

    /**
     * Starts the test portal before every test, because each screen here is opened only after this
     * has run.
     */
    @Before
    public void portal() throws Exception {
        TestPortal.start();
    }

    /**
     * Runs the screen through its full setup lifecycle with From set to home; each call builds a
     * new instance, so the second test can open it twice under different sessions.
     */
    private static InsuredListActivityNew open() {
        return Robolectric.buildActivity(InsuredListActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuredListActivityNew.class).putExtra("From", "home")).setup().get();
    }

    @Test
    public void membersAreListedAndEachRowActionOpensItsScreen() throws Exception {
        // The session is written before open because the screen reads it during setup, as the
        // empty-username toast in the second test shows.
        IntimationUi.session("member1", "POL2026001", "CARD1001", "U");
        InsuredListActivityNew a = open();
        RecyclerView list = a.findViewById(R.id.insuredDetailsRecyclerView);
        // The list is filled asynchronously from the portal, so the test polls until five rows are
        // present instead of reading the adapter at once.
        assertTrue(TestPortal.waitUntil(() -> list.getAdapter().getItemCount() == 5));
        assertEquals("Insured Details", a.getSupportActionBar().getTitle());
        // Position 1 is the second member; row() lays the list out tall enough that a view holder
        // exists at that position.
        View sunita = row(list, 1);
        assertEquals("Sunita Kumar", ((TextView) sunita.findViewById(R.id.policyNoTextView)).getText().toString());
        // The card number is displayed with a space after CARD, while the intent extras below
        // carry it without one (CARD1002).
        assertEquals("CARD 1002", ((TextView) sunita.findViewById(R.id.tvPolicyNumber)).getText().toString());
        assertEquals("38 years", ((TextView) sunita.findViewById(R.id.tvAge)).getText().toString());
        assertEquals("Cancelled", ((TextView) row(list, 2).findViewById(R.id.tvActiveStatus)).getText().toString());
        // Tapping make-default on this row must keep the row's card visible and raise no
        // generic-error toast.
        sunita.findViewById(R.id.btn_makedefault).performClick();
        assertEquals(View.VISIBLE, sunita.findViewById(R.id.cv_insured_details).getVisibility());
        assertFalse(ShadowToast.showedToast(Messages.GenericError));

        // tap asserts the started screen's class and returns its intent; FromHome is read with
        // default true, so a false result proves the extra was set to false.
        Intent claims = tap(a, sunita, R.id.btn_default, ReimbursementActivity.class);
        assertEquals("CARD1002 false", claims.getStringExtra("idCardNumber") + " " + claims.getBooleanExtra("FromHome", true));
        Intent cashless = tap(a, sunita, R.id.fab_cashless_details, CashlessClaimsActivityNew.class);
        assertEquals("CARD1002 false", cashless.getStringExtra("idCardNumber") + " " + cashless.getBooleanExtra("FromHome", true));
        Intent intimation = tap(a, sunita, R.id.fab_claimIntimation, ClaimIntimationNew.class);
        assertEquals("Sunita Kumar CARD1002 POL2026001", intimation.getStringExtra("PatientName") + " "
                + intimation.getStringExtra("IdCardNumber") + " " + intimation.getStringExtra("PolicyNumber"));
        // The e-card action names InsuredDetailsActivity as the parent, the same extras
        // MemberInfoTest feeds PdfViewActivity to reach the card's letter.
        Intent ecard = tap(a, sunita, R.id.fab_ecard_pdf, PdfViewActivity.class);
        assertEquals("InsuredDetailsActivity CARD1002 POL2026001", ecard.getStringExtra("ParentActivity") + " "
                + ecard.getStringExtra("idCardNumber") + " " + ecard.getStringExtra("policyNumber"));
        // For the terms action only the started class is checked.
        tap(a, sunita, R.id.fab_policy_tandc, PolicyTnCActivity.class);
        // This action also opens ReimbursementActivity, but with From set to hrsearch and the
        // member's employee code passed as username.
        Intent byCode = tap(a, sunita, R.id.fab_reimbursement_details, ReimbursementActivity.class);
        assertEquals("hrsearch E1001 CARD1002", byCode.getStringExtra("From") + " " + byCode.getStringExtra("username")
                + " " + byCode.getStringExtra("idCardNumber"));
        // The employee code's claims, those of the row's card shown.
        RecyclerView claimsByCode = MemberInfoTest.rows(MemberInfoTest.open(ReimbursementActivity.class, byCode), R.id.claimsRecyclerView, 1);
        // Opening that intent and waiting for exactly one row ties the extras to the claim list
        // the portal returns for them.
        assertEquals("RI26-0002", MemberInfoTest.text(MemberInfoTest.row(claimsByCode, 0), R.id.tv_claim_num));
    }

    @Test
    public void aUserWithoutMembersGetsDataNotFound() throws Exception {
        // For a user the portal knows no members for, the screen shows a dialog instead of a list.
        IntimationUi.session("nobody", "POL2026009", "CARD9009", "U");
        InsuredListActivityNew a = open();
        assertTrue(TestPortal.waitUntil(() -> message().equals("Data not found.")));
        // An empty username is refused during setup with a toast, so no wait on the portal is
        // needed.
        IntimationUi.session("", "", "", "U");
        open();
        assertEquals("User not available.", ShadowToast.getTextOfLatestToast());
    }
}
