/*
 * Robolectric tests of the reimbursement and cashless claim lists, run against the test portal and
 * driven by taps. Each test borrows MemberInfoTest's setup and teardown. It opens a claims screen
 * with intent extras, waits for the rows, then taps row controls and checks the started intents,
 * toasts and dialogs. The helpers letter, document and noDocuments wrap the PDF-icon and
 * documents-button taps. Results come through Robolectric's static shadows (latest dialog, latest
 * toast, started-activity queue), so the helpers reset or consume that state around each tap.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.FILES;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.latestDialogMessage;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.letterFrom;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.open;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.row;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.rows;
import static com.ixnedex.vipulselfcare.activities.MemberInfoTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Reimbursement and cashless claims with their letters and documents. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsListTest {
    /**
     * A MemberInfoTest instance kept only for its sign-in and restore steps, so the claims tests
     * start from the same portal state as the member tests; setup and teardown below must both go
     * through this one object.
     */
    private final MemberInfoTest session = new MemberInfoTest();

    @Before
    public void signedInMember() throws Exception {
        // Delegates to the member tests' setup, so each test opens its screens as the signed-in
        // member.
        session.signedInMember();
    }

    @After
    public void restorePortal() throws Exception {
        // Teardown goes through the same session object that did the setup.
        session.restorePortal();
    }

    /** Taps the row's PDF icon and returns the letter link, or null when no letter screen opens. */
    private static String letter(Activity screen, RecyclerView list, int position) throws Exception {
        row(list, position).findViewById(R.id.iv_pdf).performClick();
        // peek rather than get leaves the started intent in the queue for letterFrom(screen); null
        // means the tap opened no screen, as on Pending rows, which show a toast instead.
        return shadowOf(screen).peekNextStartedActivity() == null ? null : letterFrom(screen);
    }

    /** Taps the row's documents button and picks the document at index pick from "Select a document". */
    private static Intent document(Activity screen, RecyclerView list, int position, int pick) throws Exception {
        // Clearing the shadow first means the wait below can only be satisfied by the chooser this
        // tap opens, not by a dialog left over from an earlier step.
        ShadowAlertDialog.reset();
        row(list, position).findViewById(R.id.v_documents).performClick();
        // The chooser may appear only after the portal answers, so this polls instead of checking
        // once.
        assertTrue(TestPortal.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select a document", shadowOf(chooser).getTitle().toString());
        ListView items = chooser.getListView();
        // Builds the row for index pick from the chooser's adapter and clicks its cv_select card;
        // on the first reimbursement row, pick 1 is the hospital bill.
        items.getAdapter().getView(pick, null, items).findViewById(R.id.cv_select).performClick();
        // get, unlike peek, removes the intent from the queue, so a later call sees only later
        // starts.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Expects the "No Documents Found" dialog message instead of a chooser; used on position 3,
     * which has no documents in either list.
     */
    private static void noDocuments(RecyclerView list, int position) throws Exception {
        row(list, position).findViewById(R.id.v_documents).performClick();
        assertTrue(TestPortal.waitUntil(() -> "No Documents Found".equals(latestDialogMessage())));
    }

    @Test
    public void reimbursementClaimsWithLettersAndDocuments() throws Exception {
        // FromHome true lists the whole signed-in session's claims, and rows(..., 5) expects five
        // of them.
        ReimbursementActivity screen = open(ReimbursementActivity.class, new Intent().putExtra("FromHome", true));
        RecyclerView list = rows(screen, R.id.claimsRecyclerView, 5);
        assertEquals("RI26-0001", text(row(list, 0), R.id.tv_claim_num));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_claim_status).getVisibility());
        assertEquals("Pending", text(row(list, 3), R.id.tv_claim_status));
        row(list, 0).findViewById(R.id.v_more).performClick();
        row(list, 1).findViewById(R.id.v_more).performClick();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.cl_more_details).getVisibility());

        assertEquals(FILES + "letters/ri26-0001-settled.pdf", letter(screen, list, 0));
        assertEquals(FILES + "letters/ri26-0002-rejected.pdf", letter(screen, list, 1));
        assertEquals(FILES + "letters/ri26-0003-query.pdf", letter(screen, list, 2));
        // Row 3 is Pending, so its PDF tap starts no screen and toasts the status instead.
        assertNull(letter(screen, list, 3));
        assertEquals("Claim Status is Pending", ShadowToast.getTextOfLatestToast());

        // Granting both storage permissions up front lets the document tap start the viewer at
        // once; documentsWaitForStoragePermission covers the ungranted path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent web = document(screen, list, 0, 1);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(FILES + "docs/hospital-bill.pdf", web.getStringExtra("urlString"));
        assertEquals("Hospital Bill", web.getStringExtra("title"));
        noDocuments(list, 3);
    }

    @Test
    public void cashlessClaimsWithLettersAndDocuments() throws Exception {
        CashlessClaimsActivityNew screen = open(CashlessClaimsActivityNew.class, new Intent().putExtra("FromHome", true));
        RecyclerView list = rows(screen, R.id.claimsRecyclerView, 5);
        assertEquals("CL26-0001", text(row(list, 0), R.id.tv_claim_num));
        assertEquals("Pending", text(row(list, 4), R.id.tv_claim_status));

        assertEquals(FILES + "letters/cl26-0001-further.pdf", letter(screen, list, 0));
        assertEquals(FILES + "letters/cl26-0002-rejected.pdf", letter(screen, list, 1));
        assertEquals(FILES + "letters/cl26-0003-settled.pdf", letter(screen, list, 2));
        assertEquals(FILES + "letters/cl26-0004-query.pdf", letter(screen, list, 3));
        // In the cashless list the Pending row is the fifth, index 4, where in reimbursement it
        // was index 3.
        assertNull(letter(screen, list, 4));
        assertEquals("Cashless Status is Pending", ShadowToast.getTextOfLatestToast());

        // Pick 0 in row 0's chooser is the claim form.
        assertEquals(FILES + "docs/claim-form.pdf", document(screen, list, 0, 0).getStringExtra("urlString"));
        noDocuments(list, 3);
    }

    @Test
    public void anInsuredMembersCardShowsOnlyItsClaims() throws Exception {
        // The insured list's buttons: FromHome false with the row's card.
        Intent card = new Intent().putExtra("FromHome", false).putExtra("idCardNumber", "CARD1002");
        // FromHome false with idCardNumber CARD1002 narrows each list to that card: one row each,
        // RI26-0002 and CL26-0002.
        assertEquals("RI26-0002", text(row(rows(open(ReimbursementActivity.class, card), R.id.claimsRecyclerView, 1), 0), R.id.tv_claim_num));
        assertEquals("CL26-0002", text(row(rows(open(CashlessClaimsActivityNew.class, card), R.id.claimsRecyclerView, 1), 0), R.id.tv_claim_num));

        // putExtra changes the same intent object, so this open uses CARD9999, which has no
        // claims: the "Data not found." dialog appears and the adapter stays empty.
        ReimbursementActivity none = open(ReimbursementActivity.class, card.putExtra("idCardNumber", "CARD9999"));
        assertTrue(TestPortal.waitUntil(() -> "Data not found.".equals(latestDialogMessage())));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.claimsRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void documentsWaitForStoragePermission() throws Exception {
        ReimbursementActivity screen = open(ReimbursementActivity.class, new Intent().putExtra("FromHome", true));
        RecyclerView list = rows(screen, R.id.claimsRecyclerView, 5);
        // With no storage permission granted, the tap requests permission instead of opening the
        // document; the request must list WRITE before READ, the order assertArrayEquals checks.
        document(screen, list, 0, 0);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // Clearing the queue makes the intent read after the grant come from the permission
        // callback, not from the tap.
        shadowOf(screen).clearNextStartedActivities();
        int granted = android.content.pm.PackageManager.PERMISSION_GRANTED;
        // Replays request code 1 with both permissions granted; the screen then opens the document
        // picked before the request, pick 0 of row 0, the discharge summary.
        screen.onRequestPermissionsResult(1, storage, new int[]{granted, granted});
        assertEquals(FILES + "docs/discharge-summary.pdf", shadowOf(screen).getNextStartedActivity().getStringExtra("urlString"));
    }
}
