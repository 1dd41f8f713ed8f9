/*
 * Tests a signed-in member's information screens under Robolectric: the policy list and default
 * policy, the e-card and its letter, policy terms, escalation matrix, important links, the web
 * view, FAQ and feedback. Each test starts the test portal with a member session in the
 * vipulInsurance preferences and resets the portal afterwards. Several static helpers are shared
 * with InsuredListTest: open builds a screen from an intent, rows waits for a portal-filled list
 * to reach a count, and row lays out a list so a holder exists. letterFrom follows a started
 * PdfViewActivity through WebViewActivity to the link a PDF viewer gets, then fetches its first
 * bytes to check it is a PDF.
 */
package com.ixnedex.vipulselfcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/** A signed-in member's information screens and letters. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {
    /**
     * Base of the letter and document links expected from the portal; letterFrom fetches such
     * links, so those checks depend on them being reachable from the test.
     */
    static final String FILES = "https://www.claims-portal.example/files/";

    /**
     * Unlike IntimationUi.session, this does not clear the preferences first, and it gives the
     * display name a different value from the username.
     */
    @Before
    public void signedInMember() throws Exception {
        TestPortal.start();
        prefs().edit().putString("username", "member1").putString("policyNo", "POL2026001").putString("cardNo", "CARD1001")
                .putString("userType", "U").putString("displayname", "Ravi Kumar").commit();
    }

    /**
     * Reset after each test so the feedback row saved by one test does not carry into another.
     */
    @After
    public void restorePortal() throws Exception {
        TestPortal.command("reset");
    }

    /**
     * The same preferences file that IntimationUi.session writes, so screens see a session set
     * either way alike.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
    }

    /**
     * setClass overwrites any component already in the intent, so callers need only supply extras;
     * setup runs create through resume before returning.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Waits for the list to hold n rows. */
    static RecyclerView rows(Activity activity, int id, int n) throws Exception {
        // Kept in a local so the wait below can poll the same list object.
        RecyclerView list = activity.findViewById(id);
        // The adapter may be attached only once the portal replies, so it is checked for null
        // before its count is read.
        assertTrue(TestPortal.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n));
        return list;
    }

    /** The row's view, after laying the list out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        // Measuring exactly 1080 by 20000 and laying out at that size gives the RecyclerView room
        // to bind every row of these short lists, so findViewHolderForAdapterPosition has a holder
        // for any position asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Unlike IntimationUi.message, this returns null rather than an empty string when there is no
     * dialog or message view, and it does not check that the dialog is still showing.
     */
    static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Reads at most five bytes, enough to compare with the PDF header %PDF-; try-with-resources
     * closes the stream even when the read fails.
     */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readNBytes(5));
        }
    }

    /**
     * Follows a PDF tap as the program does: PdfViewActivity from the caller's intent asks the
     * portal for the letter and hands its link to WebViewActivity, which gives it to a PDF viewer.
     * Returns the link the viewer gets, after checking that the portal serves a PDF there.
     */
    static String letterFrom(Activity caller) throws Exception {
        // Takes the intent the caller started; it must target PdfViewActivity, which is then built
        // from it.
        Intent pdfIntent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdfIntent.getComponent().getClassName());
        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, pdfIntent).setup().get();
        // The letter request is asynchronous, so the test waits until PdfViewActivity starts its
        // next screen; by then it must be finishing, having handed off.
        assertTrue(TestPortal.waitUntil(() -> shadowOf(pdf).peekNextStartedActivity() != null));
        assertTrue(pdf.isFinishing());
        // WebViewActivity is built from the intent the PDF screen started; for a PDF link it
        // starts an ACTION_VIEW intent at once.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(pdf).getNextStartedActivity()).setup().get();
        Intent viewer = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // Fetching the link the viewer receives proves the portal serves a PDF there, not merely
        // that some link was passed along.
        assertEquals("%PDF-", fetch(viewer.getDataString()));
        return viewer.getDataString();
    }

    @Test
    public void policiesListedAndOneMadeDefault() throws Exception {
        PolicyActivity activity = open(PolicyActivity.class, new Intent());
        // The session's policy is the first of two rows and shows the default mark, while the
        // second offers make-default.
        RecyclerView list = rows(activity, R.id.policyRecyclerView, 2);
        View second = row(list, 1);
        assertEquals("POL2026002", text(second, R.id.policyNoTextView));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btn_default).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.btn_makedefault).getVisibility());

        // Resetting the alert-dialog shadow lets the wait below see only the confirmation raised
        // by this click, not an earlier dialog.
        ShadowAlertDialog.reset();
        second.findViewById(R.id.btn_makedefault).performClick();
        assertTrue(TestPortal.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Declining the confirmation dismisses the progress dialog and leaves the stored policy
        // unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("POL2026001", prefs().getString("policyNo", ""));

        ShadowAlertDialog.reset();
        second.findViewById(R.id.btn_makedefault).performClick();
        assertTrue(TestPortal.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Confirming stores the second policy in the preferences asynchronously, so the stored
        // value is polled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestPortal.waitUntil(() -> "POL2026002".equals(prefs().getString("policyNo", ""))));
        assertEquals("Successfully Updated.", ShadowToast.getTextOfLatestToast());
        // row is called inside the wait to lay out again and read fresh holders, because the
        // default and make-default buttons swap between the two rows.
        assertTrue(TestPortal.waitUntil(() -> row(list, 1).findViewById(R.id.btn_default).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btn_makedefault).getVisibility());

        // Going back reports the change to the caller through isPolicyChanged in the result
        // intent.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isPolicyChanged", false));
    }

    @Test
    public void ecardShownAndItsPdfOpened() throws Exception {
        // isFromMenu without card extras, so the screen uses the session's card and lists a single
        // e-card.
        EcardDetailsActivity activity = open(EcardDetailsActivity.class, new Intent().putExtra("isFromMenu", true));
        View card = row(rows(activity, R.id.ecardDetailsRecyclerView, 1), 0);
        assertEquals("Ravi Kumar", text(card, R.id.tv_name));
        assertEquals("CARD 1001", text(card, R.id.tv_ecard_id));
        assertEquals("41 years", text(card, R.id.tv_age));
        // The expected text has two spaces between the relation and the sex.
        assertEquals("SELF  (MALE)", text(card, R.id.tv_sex));
        card.findViewById(R.id.ecardDetailsCardView).performClick();
        assertEquals(FILES + "letters/ecard-card1001.pdf", letterFrom(activity));
    }

    @Test
    public void ecardAndLetterErrorsCloseTheScreen() throws Exception {
        // Opened without isFromMenu or extras, the screen reports a missing policy number by
        // toast, even though the session holds one.
        EcardDetailsActivity activity = open(EcardDetailsActivity.class, new Intent());
        assertEquals("Policy no. not available.", ShadowToast.getTextOfLatestToast());

        // For a card the portal has no data for, a dialog appears; pressing OK finishes the
        // screen, which happens asynchronously.
        activity = open(EcardDetailsActivity.class, new Intent().putExtra("PolicyNumber", "POL2026001").putExtra("IdCardNumber", "CARD9999"));
        assertTrue(TestPortal.waitUntil(() -> "Data not found.".equals(latestDialogMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestPortal.waitUntil(activity::isFinishing));

        // The insured list's e-card button for a card the portal has no letter for.
        PdfViewActivity pdf = open(PdfViewActivity.class, new Intent().putExtra("ParentActivity", "InsuredDetailsActivity")
                .putExtra("idCardNumber", "CARD9999").putExtra("policyNumber", "POL2026001"));
        // For a card with no letter, the PDF screen shows a dialog and starts nothing, so no
        // viewer is reached.
        assertTrue(TestPortal.waitUntil(() -> "Letter not found.".equals(latestDialogMessage())));
        assertNull(shadowOf(pdf).getNextStartedActivity());
    }

    @Test
    public void lettersOfTheInsuredListAndOfAnInitialApproval() throws Exception {
        // The insured list's e-card button (InsuredListActivityNew, HrSearchActivity send these extras).
        Activity caller = Robolectric.setupActivity(Activity.class);
        caller.startActivity(new Intent(caller, PdfViewActivity.class).putExtra("ParentActivity", "InsuredDetailsActivity")
                .putExtra("idCardNumber", "CARD1002").putExtra("policyNumber", "POL2026001"));
        // The letter link carries the card number in lower case.
        assertEquals(FILES + "letters/ecard-card1002.pdf", letterFrom(caller));

        // A cashless approval whose transaction is the initial one.
        caller.startActivity(new Intent(caller, PdfViewActivity.class).putExtra("ParentActivity", "CashlessClaimDetailsActivity")
                .putExtra("CashlessStatus", "Cashless Approved").putExtra("ClaimNo", "CL26-0001").putExtra("OrderNo", Integer.valueOf(1))
                .putExtra("CodeNo", "C01").putExtra("TransactionType", "Initial").putExtra("ApprovalDate", "10/10/2026 14:00"));
        // Cashless approval extras with TransactionType Initial lead to the claim's approval
        // letter, named from the claim number in lower case.
        assertEquals(FILES + "letters/cl26-0001-approval.pdf", letterFrom(caller));
    }

    @Test
    public void policyTermsRead() throws Exception {
        // The portal returns two conditions; the first row shows the condition and its remark.
        View first = row(rows(open(PolicyTnCActivity.class, new Intent()), R.id.policyTnCRecyclerView, 2), 0);
        assertEquals("ROOM RENT", text(first, R.id.conditionTextView));
        assertEquals("Up to 1% of sum insured per day", text(first, R.id.remarksTextView));
    }

    @Test
    public void escalationLevelsWithCallAndShare() throws Exception {
        // Three escalation levels; the contact's name is read from the view with id
        // policyNoTextView.
        View first = row(rows(open(EscalationMatrixActivity.class, new Intent()), R.id.escalationMatrixRecyclerView, 3), 0);
        assertEquals("1", text(first, R.id.levelTextView));
        assertEquals("Priya Nair", text(first, R.id.policyNoTextView));
        assertEquals("9820000001", text(first, R.id.mobileNoTextView));
        // The call and share intents are started through the application context, so they are read
        // from the application's shadow rather than the activity's.
        Application app = RuntimeEnvironment.getApplication();

        first.findViewById(R.id.fab_call).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9820000001", dial.getDataString());

        // Share starts a chooser; the text sits inside its EXTRA_INTENT, one line per field with
        // no space after each colon.
        first.findViewById(R.id.fab_share).performClick();
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Escalation Matrix\nName :Priya Nair\nAddress :Mumbai\nEmail :level1@claims-portal.example\nMobile :9820000001\n",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void importantLinkOpened() throws Exception {
        // Granting storage first lets the screen load its links instead of asking for permission,
        // as the next test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImportantLinkActivity activity = open(ImportantLinkActivity.class, new Intent());
        View first = row(rows(activity, R.id.recycleViewImportantLnk, 3), 0);
        assertEquals("Policy wording", text(first, R.id.tvDocumentNameValue));
        first.findViewById(R.id.tvDocumentLinkValue).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A document link opens WebViewActivity with the link as urlString and the document name
        // as its title.
        assertEquals(FILES + "docs/policy-wording.pdf", web.getStringExtra("urlString"));
        assertEquals("Policy wording", web.getStringExtra("title"));
    }

    @Test
    public void importantLinksWaitForStoragePermission() {
        ImportantLinkActivity activity = open(ImportantLinkActivity.class, new Intent());
        // Without the grant, the screen asks for storage during setup; denying request code 1
        // shows a toast, opens the app's settings page and finishes the screen.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please provide storage permissions to proceed", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    /** What the WebView asks its client about: the page itself (mainFrame) or a part of it. */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        // isForMainFrame is the flag the client gets to tell a failure of the page itself from a
        // failure of a resource on it; the other answers are fixed.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static WebResourceError error() {
        // A fixed host-lookup error, passed to both failure calls below.
        return new WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }

    @Test
    public void webViewShowsPagesHandsOnPdfsAndShowsTheReasonWithoutUrl() {
        String page = FILES + "docs/hospital-list.html";
        // With a link and an empty reason, the page is loaded into the WebView.
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("urlString", page).putExtra("reason", "").putExtra("title", "Network hospitals"));
        android.webkit.WebView view = web.findViewById(R.id.webView);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // A picture of the page that fails leaves the page up; the page itself failing ends it.
        Dialog before = ShadowDialog.getLatestDialog();
        // A failed sub-resource raises no new dialog: the latest dialog stays the same object.
        shadowOf(view).getWebViewClient().onReceivedError(view, request(FILES + "docs/logo.png", false), error());
        assertSame(before, ShadowDialog.getLatestDialog());
        // A main-frame failure shows a dialog, but the screen is not finishing at this point.
        shadowOf(view).getWebViewClient().onReceivedError(view, request(page, true), error());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(web.isFinishing());

        // A link ending in upper-case .PDF followed by a query string still counts as a PDF: it is
        // handed unchanged to a viewer, and the screen finishes.
        web = open(WebViewActivity.class, new Intent().putExtra("urlString", FILES + "docs/Claim-Form.PDF?Key=AbC").putExtra("reason", "").putExtra("title", "Claim form"));
        assertEquals(FILES + "docs/Claim-Form.PDF?Key=AbC", shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(web.isFinishing());

        // With an empty link, the reason is shown in the error text view.
        web = open(WebViewActivity.class, new Intent().putExtra("urlString", "").putExtra("reason", "Enrollment has been closed").putExtra("title", "Enrollment"));
        TextView reason = web.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals("Enrollment has been closed", reason.getText().toString());
    }

    @Test
    public void faqRead() throws Exception {
        // Three questions are listed; the first row shows a question and its answer.
        View first = row(rows(open(FaqHelpActivity.class, new Intent()), R.id.faqRecyclerView, 3), 0);
        assertEquals("How do I intimate a claim?", text(first, R.id.tv_question));
        assertEquals("Use the Claim Intimation tile within 24 hours of admission.", text(first, R.id.tv_answer));
    }

    @Test
    public void feedbackSentAfterItsChecks() throws Exception {
        FeedbackActivity activity = open(FeedbackActivity.class, new Intent());
        View submit = activity.findViewById(R.id.feedbackSubmitButton);
        // Each submit stops at the first missing item, in order: type, text, then rating; each
        // check reads the latest toast.
        submit.performClick();
        assertEquals("Select feedback type.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.feedbackSuggestionRadioButton).performClick();
        submit.performClick();
        assertEquals("Empty feedback.", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.feedbackEditText)).setText("  Quick claim settlement  ");
        // Surrounding spaces are trimmed before sending, as the saved FeedbackText shows.
        submit.performClick();
        assertEquals("Select rating.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ratingGoodRadioButton).performClick();
        submit.performClick();
        // Sending is asynchronous; once the thank-you toast appears, the screen must be finishing.
        assertTrue(TestPortal.waitUntil(() -> "Thank you for your feedback.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.isFinishing());
        String sent = TestPortal.command("table feedback");
        assertTrue(sent, sent.contains("\"FeedbackText\":\"Quick claim settlement\"") && sent.contains("\"Rating\":\"Good\"")
                && sent.contains("\"FeedbackType\":\"Suggestion\""));
    }

    @Test
    public void screensNeedTheStoredPolicyAndCard() {
        // With only the policy number removed, each of the three screens refuses with the same
        // toast; the toast shadow is reset on each pass so one screen's toast cannot satisfy the
        // next.
        prefs().edit().remove("policyNo").commit();
        for (Class<? extends Activity> screen : new Class[]{PolicyTnCActivity.class, EscalationMatrixActivity.class, FaqHelpActivity.class}) {
            ShadowToast.reset();
            open(screen, new Intent());
            assertEquals(screen.getSimpleName(), "Policy no. not available.", ShadowToast.getTextOfLatestToast());
        }

        // An HR user's session holds no card number.
        prefs().edit().putString("policyNo", "POL2026001").remove("cardNo").putString("userType", "H").commit();
        // A feedback form that passes its own checks still fails without a card number in the
        // session.
        FeedbackActivity activity = open(FeedbackActivity.class, new Intent());
        activity.findViewById(R.id.feedbackComplaintRadioButton).performClick();
        ((EditText) activity.findViewById(R.id.feedbackEditText)).setText("Slow reply");
        activity.findViewById(R.id.ratingPoorRadioButton).performClick();
        activity.findViewById(R.id.feedbackSubmitButton).performClick();
        assertEquals("Card no. not available.", ShadowToast.getTextOfLatestToast());
    }
}
