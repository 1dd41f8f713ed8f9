/*
 * Drives the app's older drawer menu under Robolectric and checks each screen it reaches against
 * the test portal's data. Every test starts from the same signed-in member session, and the portal
 * gets its reset command afterwards. tapMenu opens a fresh menu and clicks drawer rows by their
 * label, fromMenu returns the intent that click queued, and next checks and opens the screen a
 * later click started, so a test walks menu, search form and detail screen in that order. Toasts,
 * started intents and the portal's tables are what the asserts read.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.activities.IntimationUi.click;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.pick;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.type;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.letterFrom;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.open;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.prefs;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.row;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.rows;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.text;
import static com.ixnedex.vipulselfcare.TestPortal.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The old menu (MenuActivity) and the screens its drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /**
     * Gives every test the same signed-in member, policy and card numbers before any screen is
     * opened.
     */
    @Before
    public void signedInMember() throws Exception {
        TestPortal.start();
        IntimationUi.session("member1", "POL2026001", "CARD1001", "U");
    }

    /**
     * Sends the portal its reset command after each test, so state a test changed there does not
     * carry into the next one.
     */
    @After
    public void restorePortal() throws Exception {
        TestPortal.command("reset");
    }

    /** The screen the last click started, opened with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call reads
        // the next start and a second call for the same click sees nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the wrong screen's class name before opening anything, rather than opening
        // whatever was started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Passes the started intent itself to open, so the screen gets the extras the caller put
        // on it.
        return open(screen, intent);
    }

    /** Opens MenuActivity and taps its drawer's entries by their text (a group, then maybe a child). */
    static MenuActivity tapMenu(String... entries) {
        MenuActivity menu = open(MenuActivity.class, new Intent());
        // The drawer fragment's root view is the ExpandableListView, so adapter positions are
        // flat: groups and the children of expanded groups share one index.
        ExpandableListView list = (ExpandableListView) menu.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        for (String entry : entries) {
            // The search restarts at flat position zero for each label, because clicking a group
            // expands it and shifts its children into the flat positions. For "Claim Status" then
            // "By Insured", the first pass finds the group, the click expands it, and the second
            // pass finds the child among the rows now shown.
            int flat = 0;
            while (!entry.equals(text(list.getAdapter().getView(flat, null, list), R.id.row_menu_item_text))) flat++;
            // Clicks through the list rather than the row view, so the drawer's item-click
            // handling runs with the position and id a real tap would give.
            list.performItemClick(list.getAdapter().getView(flat, null, list), flat, list.getItemIdAtPosition(flat));
        }
        // Runs queued main-thread work so any navigation the click posted has happened before the
        // caller reads started activities.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** The intent the menu entry starts. */
    static Intent fromMenu(String... entries) {
        // Each call opens a new MenuActivity, so the intent returned is the first one that menu
        // started.
        return shadowOf(tapMenu(entries)).getNextStartedActivity();
    }

    /** The entries that open screens tested elsewhere, and logout. */
    @Test
    public void menuDrawerOpensEachScreen() throws Exception {
        // The e-card entry marks its intent as coming from the menu; the two status children tell
        // their target which flow it serves through the From extra.
        assertTrue(fromMenu("Ecard").getBooleanExtra("isFromMenu", false));
        assertEquals("claims", fromMenu("Claim Status", "By Insured").getStringExtra("From"));
        assertEquals("cashless", fromMenu("Cashless Status", "By Insured").getStringExtra("From"));
        // Pairs of drawer label and the screen class it must start; each pair is checked through
        // its own fresh menu.
        Object[][] entries = {{"PPN Network", PPNNetworkActivity.class}, {"ECS Intimation", ECSIntimation.class},
                {"My Policies", PolicyActivity.class}, {"Branches On Map", LocateUSMapNew.class}, {"Escalation Matrix", EscalationMatrixActivity.class},
                {"Feedback", FeedbackActivity.class}, {"Change Password", ChangePasswordActivity.class}, {"Ask a query", AskAQueryActivity.class},
                {"FAQ/Help", FaqHelpActivity.class}};
        for (Object[] e : entries) {
            assertEquals(((Class<?>) e[1]).getName(), fromMenu((String) e[0]).getComponent().getClassName());
        }
        // "Near Me" is a child of the Network List group, so the group is tapped first.
        assertEquals(GeoMapActivity.class.getName(), fromMenu("Network List", "Near Me").getComponent().getClassName());

        // Tapping Logout only shows a confirmation dialog; nothing starts until its positive
        // button is pressed.
        MenuActivity menu = tapMenu("Logout");
        assertNull(shadowOf(menu).getNextStartedActivity());
        StartTest.logoutDialog(menu).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle lets the logout handling finish before checking the login start, the removed
        // username and the finishing menu.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().contains("username"));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void claimStatusByNumber() throws Exception {
        ClaimByNoActivity search = open(ClaimByNoActivity.class, fromMenu("Claim Status", "By Claim No."));
        // An empty search shows a toast and starts nothing.
        click(search, R.id.claimByNumberSearchButton);
        assertEquals("Empty claim no.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // Spaces around the number are trimmed before the search: the details screen shows the
        // number without them.
        type(search, R.id.claimNumberEditText, " RI26-0001 ");
        click(search, R.id.claimByNumberSearchButton);
        ClaimDetailsActivity details = next(search, ClaimDetailsActivity.class);
        View claim = row(rows(details, R.id.claimDetailsRecyclerView, 1), 0);
        assertEquals(": RI26-0001", text(claim, R.id.claimNoTextView));
        assertEquals(": 45000", text(claim, R.id.approvedAmountTextView));
        assertEquals(": 05/05/2026", text(claim, R.id.dischargeDateTextView));
        // The status button opens the claim's letter, whose file name is the lowercased claim
        // number followed by a status word.
        claim.findViewById(R.id.claimStatusImageButton).performClick();
        assertTrue(letterFrom(details).endsWith("/ri26-0001-settled.pdf"));
    }

    @Test
    public void claimAndCashlessWithoutLetterOrData() throws Exception {
        // A claim without a letter answers its status button with a pending toast and starts
        // nothing.
        ClaimDetailsActivity pending = open(ClaimDetailsActivity.class, new Intent().putExtra("ClaimNumber", "RI26-0004"));
        row(rows(pending, R.id.claimDetailsRecyclerView, 1), 0).findViewById(R.id.claimStatusImageButton).performClick();
        assertEquals("Claim Status is Pending", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pending).getNextStartedActivity());

        // Unknown claim numbers make both detail screens show a not-found toast.
        open(ClaimDetailsActivity.class, new Intent().putExtra("ClaimNumber", "RI26-9999"));
        assertTrue(toast("Data not found."));
        // Clears the toasts recorded so far, so the cashless check below needs a toast of its own.
        ShadowToast.reset();
        open(CashlessClaimDetailsActivity.class, new Intent().putExtra("ClaimNumber", "CL26-9999"));
        assertTrue(toast("Data not found."));
        // An empty card number is refused, and the claims and cashless lists word the message
        // differently.
        open(ClaimsActivity.class, new Intent().putExtra("idCardNumber", ""));
        assertEquals("Card no. not available.", ShadowToast.getTextOfLatestToast());
        open(CashlessClaimsActivity.class, new Intent().putExtra("idCardNumber", ""));
        assertEquals("Empty ID card no.", ShadowToast.getTextOfLatestToast());
        // commit writes synchronously, so the insured screen opened next already finds no user.
        prefs().edit().clear().commit();
        open(InsuredDetailsActivity.class, new Intent());
        assertEquals("User not available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashlessStatusByNumber() throws Exception {
        // Same search flow as claims by number, but the cashless details row uses its own view
        // ids.
        CashlessByNoActivity search = open(CashlessByNoActivity.class, fromMenu("Cashless Status", "By Claim No."));
        click(search, R.id.claimByNumberSearchButton);
        assertEquals("Empty claim no.", ShadowToast.getTextOfLatestToast());

        type(search, R.id.claimNumberEditText, "CL26-0005");
        click(search, R.id.claimByNumberSearchButton);
        CashlessClaimDetailsActivity details = next(search, CashlessClaimDetailsActivity.class);
        View claim = row(rows(details, R.id.cashlessClaimDetailsRecyclerView, 1), 0);
        assertEquals(": Sunita Kumar", text(claim, R.id.patientNameTextView));
        // For this pending cashless claim the status button shows a toast instead of a letter.
        claim.findViewById(R.id.cashlessStatusImageButton).performClick();
        assertEquals("Cashless Status is Pending", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimsAndCashlessPerInsured() throws Exception {
        InsuredDetailsActivity insured = open(InsuredDetailsActivity.class, fromMenu("Insured Details"));
        RecyclerView members = rows(insured, R.id.insuredDetailsRecyclerView, 5);
        assertEquals(": Ravi Kumar", text(row(members, 0), R.id.policyNTextView));

        // Each member row has separate buttons for the claims list and the cashless list, and both
        // start their screens from the insured activity.
        row(members, 0).findViewById(R.id.claimDetailsImageButton).performClick();
        ClaimsActivity claims = next(insured, ClaimsActivity.class);
        RecyclerView claimList = rows(claims, R.id.claimsRecyclerView, 2);
        assertEquals("RI26-0001", text(row(claimList, 0), R.id.tv_claim_num));
        // The more toggle reveals a details panel in the row; the wait covers the panel becoming
        // visible after the click rather than at once.
        row(claimList, 0).findViewById(R.id.v_more).performClick();
        assertTrue(TestPortal.waitUntil(() -> row(claimList, 0).findViewById(R.id.cl_more_details).getVisibility() == View.VISIBLE));
        row(claimList, 1).findViewById(R.id.v_more).performClick();
        assertTrue(TestPortal.waitUntil(() -> row(claimList, 1).findViewById(R.id.cl_more_details).getVisibility() == View.VISIBLE));
        assertEquals("Non-medical items", text(row(claimList, 0), R.id.tv_deduction_reason));
        // The PDF icon starts a screen carrying the policy number; peek leaves that intent queued
        // so letterFrom can read the same start.
        row(claimList, 0).findViewById(R.id.iv_pdf).performClick();
        assertEquals("POL2026001", shadowOf(claims).peekNextStartedActivity().getStringExtra("policyNumber"));
        assertTrue(letterFrom(claims).endsWith("/ecard-card1001.pdf"));

        // members still holds the insured list, so the cashless button is pressed there and next
        // reads from the insured activity.
        row(members, 0).findViewById(R.id.cashlessDetailsImageButton).performClick();
        CashlessClaimsActivity cashless = next(insured, CashlessClaimsActivity.class);
        RecyclerView cashlessList = rows(cashless, R.id.cashlessClaimsRecyclerView, 2);
        assertEquals(": Cashless Approved", text(row(cashlessList, 0), R.id.statusTextView));
        // Opening a cashless claim's details and then its status button leads to that claim's
        // letter.
        row(cashlessList, 0).findViewById(R.id.moreDetailsImageButton).performClick();
        CashlessClaimDetailsActivity details = next(cashless, CashlessClaimDetailsActivity.class);
        View claim = row(rows(details, R.id.cashlessClaimDetailsRecyclerView, 1), 0);
        assertEquals(": 55000", text(claim, R.id.approvedAmountTextView));
        claim.findViewById(R.id.cashlessStatusImageButton).performClick();
        assertTrue(letterFrom(details).endsWith("/cl26-0001-further.pdf"));
    }

    @Test
    public void legacyClaimIntimation() throws Exception {
        // The legacy form checks state before city, fills the card number from the picked patient
        // and saves through the portal.
        ClaimIntimationActivity form = open(ClaimIntimationActivity.class, fromMenu("Claim Intimation"));
        // City picking needs a picked state first.
        click(form, R.id.selectHospitalCityButton);
        assertEquals("State not selected.", ShadowToast.getTextOfLatestToast());
        // Picking a patient fills the ID card field with that person's card number.
        click(form, R.id.selectPatientNameButton);
        pick("Aarav Kumar");
        assertEquals("CARD1003", IntimationUi.text(form, R.id.idCardNoTextView));
        click(form, R.id.selectHospitalTypeButton);
        pick("Network Hospital");
        click(form, R.id.selectHospitalStateButton);
        pick("Karnataka");
        click(form, R.id.selectHospitalCityButton);
        pick("Bengaluru");
        type(form, R.id.hospitalNameEditText, "Garden City Hospital");
        type(form, R.id.hospitalAddressEditText, "1 Park Road");
        type(form, R.id.hospitalPhoneNoEditText, "0802200001");
        type(form, R.id.admissionDateEditText, "15/12/2026");
        type(form, R.id.expectedDischargeDateEditText, "18/12/2026");
        type(form, R.id.mobileNoEditText, "9876500001");
        type(form, R.id.emailIdEditText, "ravi.kumar@example.com");
        // Three decimal places: 1500.505 is refused, and the intimations table stays empty, shown
        // as "[]".
        type(form, R.id.estimatedCostEditText, "1500.505");
        click(form, R.id.submitImageButton);
        assertEquals("[]", TestPortal.command("table intimations"));

        // Two decimal places, 1500.50, pass, and the saved row holds the picked card and city.
        type(form, R.id.estimatedCostEditText, "1500.50");
        click(form, R.id.submitImageButton);
        assertTrue(toast("Claim intimation saved."));
        String saved = TestPortal.command("table intimations");
        assertTrue(saved, saved.contains("\"Cardno\":\"CARD1003\"") && saved.contains("\"HospitalCity\":\"Bengaluru\""));
    }

    @Test
    public void networkHospitalsByPin() throws Exception {
        NetworkByPinActivity screen = open(NetworkByPinActivity.class, fromMenu("Network List", "By Pincode"));
        // Pin checks run in order: empty, then a five-digit pin, then a six-digit pin the portal
        // doesn't know, which also clears the field.
        click(screen, R.id.networkByPinSearchButton);
        assertEquals("Empty pincode.", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.networkByPinEditText, "40005");
        click(screen, R.id.networkByPinSearchButton);
        assertEquals("Enter 6 digit pincode.", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.networkByPinEditText, "999999");
        click(screen, R.id.networkByPinSearchButton);
        assertTrue(toast("Invalid pincode."));
        assertEquals("", IntimationUi.text(screen, R.id.networkByPinEditText));

        // A known pin lists its hospitals, here one, with the phone shown after a colon prefix.
        type(screen, R.id.networkByPinEditText, "400050");
        click(screen, R.id.networkByPinSearchButton);
        View hospital = row(rows(screen, R.id.networkByPinRecyclerView, 1), 0);
        assertEquals("Sunrise Multispeciality Hospital", text(hospital, R.id.networkByPinHospitalNameTextView));
        assertEquals(": 02226400001", text(hospital, R.id.networkByPinPhoneTextView));
    }

    @Test
    public void networkHospitalsByStateAndCity() throws Exception {
        // Same state-before-city rule as the intimation form; picking the city loads that city's
        // hospitals with no separate search button.
        NetworkByCityActivity screen = open(NetworkByCityActivity.class, fromMenu("Network List", "By City"));
        click(screen, R.id.selectCityButton);
        assertEquals("State not selected.", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.selectStateButton);
        pick("Karnataka");
        click(screen, R.id.selectCityButton);
        pick("Bengaluru");
        RecyclerView list = rows(screen, R.id.networkByCityRecyclerView, 2);
        assertEquals("Garden City Hospital", text(row(list, 0), R.id.networkByPinHospitalNameTextView));
    }

    @Test
    public void branchList() throws Exception {
        // Each branch row joins address, city and state into one location line.
        BranchesActivity screen = open(BranchesActivity.class, fromMenu("Branches"));
        View mumbai = row(rows(screen, R.id.branchesRecyclerView, 4), 0);
        assertEquals("201 Nariman Point, Mumbai, Mumbai, Maharashtra", text(mumbai, R.id.locationTextView));
        // The map button starts an ACTION_VIEW intent on a maps URL holding the branch's latitude,
        // longitude and name.
        mumbai.findViewById(R.id.img_on_map).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:18.9256,72.8242 (Mumbai)", map.getDataString());
    }
}
