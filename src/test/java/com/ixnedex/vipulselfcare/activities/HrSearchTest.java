/*
 * Robolectric tests of the HR user's employee search against the test portal. Each test opens
 * HrSearchActivity with type "ecard" or "claims" and searches through the IntimationUi helpers. It
 * then checks the result rows and the intents that each row's buttons start. The search helper
 * picks a criterion from the portal's list, types a value, taps search and waits until the list
 * holds exactly the expected row count.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.activities.IntimationUi.click;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.pick;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.row;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.tap;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.text;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The HR user's search of employees' e-cards and claims (HR home, "Search"), and each row's action. */
@RunWith(RobolectricTestRunner.class)
public class HrSearchTest {

    @Before
    public void signedInHr() throws Exception {
        TestPortal.start();
        // An HR session for hr1 on POL2026001 with user type H and no card number.
        IntimationUi.session("hr1", "POL2026001", null, "H");
    }

    /** HrMenuActivity's search dialog starts the screen with type "ecard" or "claims". */
    private static HrSearchActivity open(String type) {
        // The same extra the HR home's search dialog sends.
        return Robolectric.buildActivity(HrSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HrSearchActivity.class).putExtra("type", type)).setup().get();
    }

    /** Picks the criterion from the portal's list, types the value, searches; returns the result list. */
    private static RecyclerView search(HrSearchActivity a, String criterion, String value, int rows) throws Exception {
        click(a, R.id.et_searchType);
        pick(criterion);
        type(a, R.id.et_criteria, value);
        click(a, R.id.searchButton);
        RecyclerView list = a.findViewById(R.id.hrSearchDataRecyclerView);
        // Waits for the exact row count, not just any rows, and names the criterion if the wait
        // fails.
        assertTrue(criterion, TestPortal.waitUntil(() -> list.getAdapter().getItemCount() == rows));
        return list;
    }

    private static String name(View row) {
        // In these rows the hrpolicyNoTextView view shows the person's name.
        return ((TextView) row.findViewById(R.id.hrpolicyNoTextView)).getText().toString();
    }

    @Test
    public void ecardsAreFoundByEachCriterionAndEachRowActionOpensItsScreen() throws Exception {
        HrSearchActivity a = open("ecard");
        // The search button is hidden before a criterion is picked; search() picks one before
        // clicking it.
        assertEquals(View.GONE, a.findViewById(R.id.searchButton).getVisibility());
        // Employee code E1001 matches three people, with Ravi Kumar first.
        assertEquals("Ravi Kumar", name(row(search(a, "Employee Code", "E1001", 3), 0)));
        assertEquals("Aarav Kumar", name(row(search(a, "Card Number", "CARD1003", 1), 0)));
        View sunita = row(search(a, "Insured Name", "Sunita", 1), 0);
        assertEquals("Sunita Kumar 38yrs", name(sunita) + " " + ((TextView) sunita.findViewById(R.id.hrtvAge)).getText());

        // Each row button starts its screen, and From is "hrsearch" so that screen knows where it
        // came from.
        assertEquals("hrsearch", tap(a, sunita, R.id.hrinsureddetails, InsuredListActivityNew.class).getStringExtra("From"));
        Intent cashless = tap(a, sunita, R.id.hrfab_cashless_details, CashlessClaimsActivityNew.class);
        // The cashless list gets the row's member login and card, CARD1002.
        assertEquals("hrsearch member1 CARD1002", cashless.getStringExtra("From") + " "
                + cashless.getStringExtra("username") + " " + cashless.getStringExtra("idCardNumber"));
        Intent ecard = tap(a, sunita, R.id.hrfab_ecard_pdf, PdfViewActivity.class);
        // The e-card PDF request names InsuredDetailsActivity as its parent, along with the row's
        // card and policy.
        assertEquals("InsuredDetailsActivity CARD1002 POL2026001", ecard.getStringExtra("ParentActivity") + " "
                + ecard.getStringExtra("idCardNumber") + " " + ecard.getStringExtra("policyNumber"));
        tap(a, sunita, R.id.hrfab_policy_tandc, PolicyTnCActivity.class);
        Intent intimation = tap(a, sunita, R.id.hrfab_claimIntimation, ClaimIntimationNew.class);
        // Building the form from the started intent shows it prefilled with the row's patient,
        // card and policy.
        ClaimIntimationNew form = Robolectric.buildActivity(ClaimIntimationNew.class, intimation).setup().get();
        assertEquals("Sunita Kumar CARD1002 POL2026001", text(form, R.id.et_patient_name) + " "
                + text(form, R.id.et_id_card_number) + " " + text(form, R.id.et_policy_number));
    }

    @Test
    public void claimsAreFoundByEachCriterionAndTheirRowsOpenTheClaimLists() throws Exception {
        HrSearchActivity a = open("claims");
        assertEquals("Sunita Kumar", name(row(search(a, "Claim Number", "RI26-0002", 1), 0)));
        // CARD1003 has two claims.
        search(a, "Card Number", "CARD1003", 2);
        RecyclerView found = search(a, "Patient Name", "Sunita", 2);
        View reimbursement = row(found, 0), cashless = row(found, 1);
        // The first Sunita result is a reimbursement claim and shows the policy_tandc button's
        // container; the second is cashless and shows the cashless_details container.
        assertEquals(View.VISIBLE, ((View) reimbursement.findViewById(R.id.hrclaimsfab_policy_tandc).getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) cashless.findViewById(R.id.hrclaimsfab_cashless_details).getParent()).getVisibility());
        // On a claims row, hrclaimsfab_policy_tandc starts ReimbursementActivity with the row's
        // login and card.
        Intent claims = tap(a, reimbursement, R.id.hrclaimsfab_policy_tandc, ReimbursementActivity.class);
        assertEquals("hrsearch member1 CARD1002", claims.getStringExtra("From") + " "
                + claims.getStringExtra("username") + " " + claims.getStringExtra("idCardNumber"));
        Intent approvals = tap(a, cashless, R.id.hrclaimsfab_cashless_details, CashlessClaimsActivityNew.class);
        assertEquals("hrsearch member1 CARD1002", approvals.getStringExtra("From") + " "
                + approvals.getStringExtra("username") + " " + approvals.getStringExtra("idCardNumber"));
        assertEquals("hrsearch", tap(a, cashless, R.id.hrclaimsinsureddetails, InsuredListActivityNew.class).getStringExtra("From"));
    }

    @Test
    public void anEmptyValueIsMarkedAndAnUnknownOneFindsNothing() throws Exception {
        HrSearchActivity a = open("ecard");
        // An empty value finds no rows and marks the field "* Required".
        search(a, "Employee Code", "", 0);
        assertEquals("* Required", ((com.google.android.material.textfield.TextInputLayout) a.findViewById(R.id.til_criteria)).getError());
        // "zzz" passes the required check but matches nothing, so the portal's "Data not found."
        // arrives as a toast.
        type(a, R.id.et_criteria, "zzz");
        click(a, R.id.searchButton);
        assertTrue(TestPortal.waitUntil(() -> "Data not found.".equals(ShadowToast.getTextOfLatestToast())));
    }
}
