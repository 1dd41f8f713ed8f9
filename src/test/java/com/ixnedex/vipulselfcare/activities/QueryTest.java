/*
 * Tests the query screens under Robolectric against TestPortal: asking a query through
 * AskAQueryActivity's two pickers, listing past queries in PreviousQueryDetailsActivity, and
 * replying with documents through QueryListActivity and QueryReplyActivity. Each test starts with
 * session, which resets the portal, empties FileProvider's path cache and writes the member
 * session the screens read from the "vipulInsurance" preferences. A screen that another screen
 * opens is built from the Intent the first one started, so its extras arrive as in the app.
 * Gallery, camera and crop results are simulated by answering the recorded for-result intents with
 * receiveResult. Files come from the cache directory, exposed through FileProvider.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.TestPortal.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;
import com.ixnedex.vipulselfcare.activities.query.QueryListActivity;
import com.ixnedex.vipulselfcare.activities.query.QueryReplyActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Ask a query, see past queries, and reply to a query with documents. */
@RunWith(RobolectricTestRunner.class)
public class QueryTest {
    /**
     * Robolectric's application for the current test. Preferences, cache files and granted
     * permissions all live on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void session() throws Exception {
        // After reset the portal holds one stored query, which is why the tests later expect
        // counts of 1 and 2.
        TestPortal.command("reset");
        // FileProvider keeps its roots in a static cache, which would still point at an earlier test's data dir.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // SharedPreferences.apply updates the in-memory values at once, so the screens built right
        // after see this session.
        app.getSharedPreferences("vipulInsurance", 0).edit().putString("username", "member1")
                .putString("policyNo", "POL2026001").putString("cardNo", "CARD1001").putString("userType", "U")
                .putString("displayname", "Ravi Kumar").apply();
    }

    /**
     * Consumes the intent the activity started, checks which class it targets, then builds and
     * fully starts that activity with the same intent, extras included.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Lists fill after an asynchronous reply, so this waits until a view holder exists for the
        // position before returning its row view.
        assertTrue(TestPortal.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Once loading is over, taps the picker field and row {@code index} of the list it opens. */
    private static void pick(AskAQueryActivity activity, int field, int index) throws Exception {
        // The picker needs the data that loads behind the progress dialog, so it waits until that
        // dialog is gone.
        assertTrue(TestPortal.waitUntil(() -> !activity.progressDialog.isShowing()));
        activity.findViewById(field).performClick();
        // Idling the main looper lets the DialogFragment actually show before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Both the category and the related-query pickers are looked up under this tag.
        ListView list = ((android.app.AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Query Category")).getDialog()).getListView();
        // The row is built through the adapter with no recycled view, and its cv_select is tapped
        // as a user would tap that row.
        list.getAdapter().getView(index, null, list).findViewById(R.id.cv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AskAQueryActivity askScreen() throws Exception {
        AskAQueryActivity ask = Robolectric.buildActivity(AskAQueryActivity.class).setup().get();
        assertTrue(TestPortal.waitUntil(() -> !ask.progressDialog.isShowing()));
        return ask;
    }

    @Test
    public void askAQueryThenSeeItAmongPastQueries() throws Exception {
        AskAQueryActivity ask = askScreen();
        // Category row 1 is "Policy" and related row 0 is "Add a member". The portal stores them
        // as category "2" and topic "21", codes rather than list positions.
        pick(ask, R.id.et_category, 1);
        pick(ask, R.id.et_queryRelated, 0);
        assertEquals("Policy", ((TextView) ask.findViewById(R.id.et_category)).getText().toString());
        assertEquals("Add a member", ((TextView) ask.findViewById(R.id.et_queryRelated)).getText().toString());
        ((EditText) ask.findViewById(R.id.askAQueryEditText)).setText("Please add my newborn daughter.");
        ask.findViewById(R.id.askButton).performClick();
        // The latest dialog can be one already dismissed, so the wait also requires it to be
        // showing and to carry the success message.
        assertTrue(TestPortal.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .equals("Query Submitted Successfully")));
        assertTrue(TestPortal.command("table queries").contains("\"_category\":\"2\",\"_topic\":\"21\""));

        ask.findViewById(R.id.previousQueryButton).performClick();
        PreviousQueryDetailsActivity previous = next(ask, PreviousQueryDetailsActivity.class);
        RecyclerView list = previous.findViewById(R.id.previousQueryRecyclerView);
        // Row 1 is the new query; row 0 is the one left by reset, hence a count of 2.
        View mine = row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Please add my newborn daughter.", ((TextView) mine.findViewById(R.id.tv_query_remarks)).getText().toString());
        assertEquals("Awaiting reply", ((TextView) mine.findViewById(R.id.tv_query_reply)).getText().toString());
    }

    @Test
    public void askAQueryChecksEachFieldBeforeSending() throws Exception {
        AskAQueryActivity ask = askScreen();
        // Sending checks the query text first, then the category, then the related query.
        ask.findViewById(R.id.askButton).performClick();
        assertEquals("Empty query field.", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.askAQueryEditText)).setText("When is my renewal?");
        ask.findViewById(R.id.askButton).performClick();
        assertEquals("Query Category Cannot be empty", ShadowToast.getTextOfLatestToast());
        // The related-query picker will not open until a category is chosen.
        ask.findViewById(R.id.et_queryRelated).performClick();
        assertEquals("Kindly,Select Query Category first ", ShadowToast.getTextOfLatestToast());
        pick(ask, R.id.et_category, 0);
        ask.findViewById(R.id.askButton).performClick();
        assertTrue(toast("Related Query Cannot be empty"));
        // Splitting on "QREMARKS" gives one more part than there are matches, so one stored query
        // gives 1. This shows that no rejected attempt was stored.
        assertEquals(1, TestPortal.command("table queries").split("QREMARKS").length - 1);
    }

    @Test
    public void aCardThePortalDoesNotKnowSendsNoQueryAndHasNoPastOnes() throws Exception {
        // Only the card number changes; the rest of the session comes from session().
        app.getSharedPreferences("vipulInsurance", 0).edit().putString("cardNo", "CARD9999").apply();
        AskAQueryActivity ask = askScreen();
        pick(ask, R.id.et_category, 0);
        pick(ask, R.id.et_queryRelated, 0);
        ((EditText) ask.findViewById(R.id.askAQueryEditText)).setText("Is my claim paid?");
        ask.findViewById(R.id.askButton).performClick();
        assertTrue(toast("Invalid card number."));
        // Besides the portal's toast, the screen shows its own failure dialog.
        assertEquals("SomeThing Went Wrong \n Query Not Submitted",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ask.findViewById(R.id.previousQueryButton).performClick();
        // The past-queries screen still opens, and the portal's "Data not found." toast is shown.
        next(ask, PreviousQueryDetailsActivity.class);
        assertTrue(toast("Data not found."));
    }

    /** The query list as the "Query Reply" tile opens it, and the reply screen of its first row. */
    private static QueryReplyActivity replyScreen() throws Exception {
        // Opened the way the "Query Reply" tile opens it. Its first row must be file RI26-0003
        // before that row's reply button is tapped.
        QueryListActivity queries = Robolectric.buildActivity(QueryListActivity.class).setup().get();
        View first = row(queries.findViewById(R.id.claimsRecyclerView), 0);
        assertEquals("RI26-0003", ((TextView) first.findViewById(R.id.tvFileNum)).getText().toString());
        first.findViewById(R.id.btnSubmitQuery).performClick();
        return next(queries, QueryReplyActivity.class);
    }

    /** Taps "upload" and picks camera or gallery in ChooseImagePickerDialog; returns the request made. */
    private static ShadowActivity.IntentForResult attach(QueryReplyActivity reply, int choice) {
        // The upload button opens a chooser tagged "oko". choice is the card to tap: cv_opd leads
        // to the gallery and cv_hospitalisation to the camera in these tests. The for-result
        // intent it returns is consumed, so each call sees only its own request.
        reply.findViewById(R.id.btnUploadImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ((DialogFragment) reply.getSupportFragmentManager().findFragmentByTag("oko")).getDialog();
        picker.findViewById(choice).performClick();
        return shadowOf(reply).getNextStartedActivityForResult();
    }

    /**
     * setLength makes a file of the wanted size without writing content, so a size check can be
     * tested cheaply. The returned content Uri uses the app's FileProvider authority, as a gallery
     * pick would.
     */
    private Uri galleryFile(String name, long size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(size);
        }
        return FileProvider.getUriForFile(app, "com.ixnedex.vipulselfcare.fileprovidernew", file);
    }

    /**
     * With these granted on the application, tapping upload opens the chooser instead of asking
     * for permission.
     */
    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void replyToAQueryWithAGalleryDocumentAndACameraPhoto() throws Exception {
        grant();
        QueryReplyActivity reply = replyScreen();
        ShadowActivity.IntentForResult gallery = attach(reply, R.id.cv_opd);
        shadowOf(reply).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryFile("bills.pdf", 2048)));

        ShadowActivity.IntentForResult camera = attach(reply, R.id.cv_hospitalisation);
        // The camera request carries an EXTRA_OUTPUT Uri. Writing a 1200x800 PNG there stands in
        // for what a camera app would save.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera returns no data intent; the screen reads the photo from the output Uri and
        // then starts a crop request.
        shadowOf(reply).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(reply).getNextStartedActivityForResult().intent;
        // Only create() runs, and the cropper's result code and intent at that point are handed
        // back to the reply screen as the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(reply).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        RecyclerView docs = reply.findViewById(R.id.rv);
        assertEquals("bills.pdf", ((TextView) row(docs, 0).findViewById(R.id.tvImageName)).getText().toString());
        // One gallery document plus one cropped photo gives two rows.
        assertEquals(2, docs.getAdapter().getItemCount());

        ((EditText) reply.findViewById(R.id.etQueryRemark)).setText("Pharmacy bills attached.");
        reply.findViewById(R.id.btnSubmitReply).performClick();
        // A successful reply shows a toast and closes the screen.
        assertTrue(toast("Query reply successfully submitted"));
        assertTrue(reply.isFinishing());
        String stored = TestPortal.command("table queryReplies");
        assertTrue(stored, stored.contains("\"FileNumber\":\"RI26-0003\",\"OrderNumber\":\"2\",\"QueryRemark\":\"Pharmacy bills attached.\""));
        // 2048 bytes are stored as FileSize 2, since 2048 / 1024 = 2.
        assertTrue(stored, stored.contains("\"FileName\":\"bills.pdf\",\"FileSize\":2}"));
        // Two "FileName" keys mean both documents were sent.
        assertEquals(stored, 2, stored.split("FileName").length - 1);
    }

    @Test
    public void replyNeedsPermissionADocumentOfAtMost30MbAndARemark() throws Exception {
        QueryReplyActivity reply = replyScreen();
        reply.findViewById(R.id.btnUploadImage).performClick();
        // Without granted permissions, tapping upload asks for them. The test answers that request
        // with PERMISSION_DENIED for each permission asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(reply).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        reply.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertTrue(toast("Please allow camera and storage permission from settings"));

        reply.findViewById(R.id.btnSubmitReply).performClick();
        assertEquals("Please upload at least 1 document", ShadowToast.getTextOfLatestToast());
        grant();
        ShadowActivity.IntentForResult big = attach(reply, R.id.cv_opd);
        // 31L << 20 is 32,505,856 bytes (31 MiB), above the 30 MB limit, so the file is refused
        // with a toast.
        shadowOf(reply).receiveResult(big.intent, Activity.RESULT_OK, new Intent().setData(galleryFile("scan.pdf", 31L << 20)));
        assertEquals("File size should be less than 30mb.", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult small = attach(reply, R.id.cv_opd);
        shadowOf(reply).receiveResult(small.intent, Activity.RESULT_OK, new Intent().setData(galleryFile("bills.pdf", 2048)));
        reply.findViewById(R.id.btnSubmitReply).performClick();
        // Even with a document attached, an empty remark blocks the reply: the screen stays open
        // and nothing is stored.
        assertEquals("Please add query reply remark", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        assertEquals("[]", TestPortal.command("table queryReplies"));
    }
}
