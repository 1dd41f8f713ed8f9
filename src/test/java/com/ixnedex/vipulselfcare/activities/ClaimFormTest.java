/*
 * Walks a member's reimbursement claim through ClaimFormActivity's steps against the portal: the
 * hospital search screen, documents from the gallery or camera through UCrop, the cheque upload
 * and the final submission. The submission is then checked in the portal's tables. v finds a view
 * inside the step fragment tagged "step:N", and pick taps a row in the selection dialog tagged
 * "ok". attach plays out the picker and crop steps by handing results back with receiveResult.
 * fillStepsOneToFour is shared by two tests. Each test resets the portal and writes member1's
 * session first. controller holds the form built by open, so tests can pause, stop, restart or
 * recreate it.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.TestPortal.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;
import com.ixnedex.vipulselfcare.network.VolleySingleton;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** A reimbursement claim through the six-step form (ClaimFormActivity), with the hospital search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // DocumentAdapter shows each attachment with setImageURI
public class ClaimFormTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void session() throws Exception {
        // The reset empties the eclaims table; the "[]" check after a failed submission depends on
        // it.
        TestPortal.command("reset");
        // displayname is what open() waits to see in step 1's employee name field; commit writes
        // it before the form is built.
        app().getSharedPreferences("vipulInsurance", 0).edit().putString("username", "member1")
                .putString("policyNo", "POL2026001").putString("cardNo", "CARD1001").putString("userType", "U")
                .putString("displayname", "Ravi Kumar").commit();
        // FileProvider caches its roots statically, but each test has a data directory of its own.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection is needed; clearing the map makes FileProvider build
        // its roots again for this test's directories, so getUriForFile accepts files in the new
        // cache directory.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Granting camera and storage access up front means no permission prompt interrupts the
        // attach flows.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static void idle() {
        // Runs all work already queued on the paused main looper without moving its clock; click
        // and type call it so posted work finishes before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** A view of step {@code step} (steps keep their views while hidden, so ids repeat). */
    static <T extends View> T v(FragmentActivity form, int step, int id) {
        // Looking up the step's fragment by tag confines the search to that step, since
        // findViewById on the activity could return a hidden step's view with the same id.
        return form.getSupportFragmentManager().findFragmentByTag("step:" + step).requireView().findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
        idle();
    }

    static String error(View layout) {
        CharSequence e = ((TextInputLayout) layout).getError();
        // getError is null when no error is shown, and callers compare against null or against the
        // message.
        return e == null ? null : e.toString();
    }

    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : d.findViewById(android.R.id.message);
        // Returns "" when there is no dialog or it has no message view, so the startsWith checks
        // inside waitUntil keep waiting instead of throwing.
        return message == null ? "" : message.getText().toString();
    }

    /** Taps the row reading {@code text} in the shown HospitalAttributeDialogFragment ("ok"). */
    static void pick(FragmentActivity screen, String text) throws Exception {
        // The dialog fragment can appear only after a portal reply, so this waits until the "ok"
        // tag is attached before reading its list.
        assertTrue(TestPortal.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("ok") != null));
        ListView list = ((android.app.AlertDialog) ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("ok")).getDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                // Clicks the cv_select card of a row view that getView builds fresh for that item;
                // the first item whose text matches wins.
                click(list.getAdapter().getView(i, null, list).findViewById(R.id.cv_select));
                return;
            }
        }
        // Names the text in the failure, so a missing option shows what was looked for.
        throw new AssertionError(text + " not offered");
    }

    /** OK on the date picker the field opens: today, which every bound allows. */
    static void today(View field) {
        click(field);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The documents row of the given type. */
    static View row(RecyclerView list, String type) throws Exception {
        View[] found = new View[1];
        assertTrue(TestPortal.waitUntil(() -> {
            // Only attached children are scanned, so the row must be on screen; the scan repeats
            // on each poll because rows appear after loading, and the last match wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (type.equals(text(list.getChildAt(i).findViewById(R.id.tvnewDocumentType)))) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** A file as a gallery/files app hands it over (an image under images/ gets cropped). */
    static Uri galleryFile(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        // A name such as "images/bill.png" goes in a subfolder of the cache, so the folder is made
        // first.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG names get a 300 by 200 bitmap; any other name gets a few bytes that begin with a
            // PDF header.
            if (name.endsWith(".png")) Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write("%PDF-1.4 receipt".getBytes());
        }
        // The authority must match the provider the app declares, or getUriForFile cannot map the
        // file to a content URI.
        return FileProvider.getUriForFile(app(), "com.ixnedex.vipulselfcare.fileprovidernew", file);
    }

    /**
     * Attach on a documents row, then the gallery (handing over {@code gallery}) or, when it is
     * null, the camera; images then go through UCrop.
     */
    static void attach(FragmentActivity form, View row, Uri gallery) throws Exception {
        click(row.findViewById(R.id.ButtonnewAttachDocument));
        // "oko" is the source dialog; cv_opd picks the gallery and cv_hospitalisation the camera,
        // as the ternary below chooses.
        Dialog picker = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("oko")).getDialog();
        click(picker.findViewById(gallery != null ? R.id.cv_opd : R.id.cv_hospitalisation));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The files picker offers every type in its MIME list (PDF and Word too), not images alone.
        if (gallery != null) assertEquals("*/*", ((Intent) asked.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        if (gallery == null) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            // Writes a 1200 by 800 PNG to the URI the app put in EXTRA_OUTPUT, where a camera app
            // would save its photo.
            try (OutputStream out = app().getContentResolver().openOutputStream(asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The camera answers with no data intent because the photo is already at EXTRA_OUTPUT; the
        // gallery answers with the chosen URI as data.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, gallery == null ? null : new Intent().setData(gallery));
        idle();
        // Any further activity started for a result here is treated as UCrop; the code passes on
        // whatever result code and intent UCropActivity holds after create.
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        if (crop != null) {
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
            shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            idle();
        }
    }

    /**
     * Static so the test methods and submitAndRecreate's callers reach the form built by the
     * latest open(); each open replaces it.
     */
    static ActivityController<ClaimFormActivity> controller;

    /** The form as the "Claim Submission" tile opens it, once step 1 has its replies. */
    static ClaimFormActivity open() throws Exception {
        controller = Robolectric.buildActivity(ClaimFormActivity.class).setup();
        ClaimFormActivity form = controller.get();
        // The name field is filled from the session only after the form's first replies arrive, so
        // it marks step 1 as ready.
        assertTrue(TestPortal.waitUntil(() -> "Ravi Kumar".equals(text(v(form, 0, R.id.et_employeeName)))));
        return form;
    }

    /** Steps 1 to 4 filled in for Sunita Kumar's stay at Sunrise, with a bill and the discharge summary. */
    static void fillStepsOneToFour(ClaimFormActivity form) throws Exception {
        click(v(form, 0, R.id.et_typeOfClaim));
        pick(form, "Hospitalisation");
        click(v(form, 0, R.id.et_patientName));
        pick(form, "Sunita Kumar");
        click(form.findViewById(R.id.stepper_next));

        click(v(form, 1, R.id.et_nameofhospital));
        // The hospital field starts SearchHospitalActivity for a result; its intent is used to
        // build that screen, and its result is later handed back to the same request.
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        SearchHospitalActivity hospitals = Robolectric.buildActivity(SearchHospitalActivity.class, search.intent).setup().get();
        // A progress dialog covers the search screen while lists load; the second wait covers the
        // cities that load after a state is chosen.
        assertTrue(TestPortal.waitUntil(() -> !hospitals.progressDialog.isShowing()));
        click(hospitals.findViewById(R.id.et_selecttype));
        pick(hospitals, "Network Hospital");
        click(hospitals.findViewById(R.id.et_selectstate));
        pick(hospitals, "Maharashtra");
        assertTrue(TestPortal.waitUntil(() -> !hospitals.progressDialog.isShowing()));
        click(hospitals.findViewById(R.id.et_selectcity));
        pick(hospitals, "Mumbai");
        type(hospitals.findViewById(R.id.et_name), "Sunrise");
        click(hospitals.findViewById(R.id.btn_search));
        RecyclerView found = hospitals.findViewById(R.id.rv_hospital_list);
        // Only one hospital matches "Sunrise" in Mumbai.
        assertTrue(TestPortal.waitUntil(() -> found.getChildCount() == 1));
        click(found.getChildAt(0).findViewById(R.id.card_view_hospital));
        // Tapping the card sets the result and finishes the screen; that result is what the form
        // receives below.
        assertTrue(hospitals.isFinishing());
        shadowOf(form).receiveResult(search.intent, shadowOf(hospitals).getResultCode(), shadowOf(hospitals).getResultIntent());
        idle();
        assertEquals("Sunrise Multispeciality Hospital", text(v(form, 1, R.id.et_nameofhospital)));
        // Picks the second option in both room category and cause; admission and discharge then
        // both take today's date.
        click(((RadioGroup) v(form, 1, R.id.rg_roomcategory)).getChildAt(1));
        click(((RadioGroup) v(form, 1, R.id.rg_dueto)).getChildAt(1));
        today(v(form, 1, R.id.et_Dateofadmission));
        today(v(form, 1, R.id.et_Dateofdischarge));
        click(form.findViewById(R.id.stepper_next));

        RecyclerView documents = v(form, 2, R.id.main);
        click(row(documents, "Bill/Payment Receipts").findViewById(R.id.ButtonnewAddBill));
        AlertDialog bill = (AlertDialog) ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ok")).getDialog();
        type(bill.findViewById(R.id.et_bill_number), "B-77");
        today(bill.findViewById(R.id.et_bill_date));
        type(bill.findViewById(R.id.et_supplier_name), "Sunrise Pharmacy");
        type(bill.findViewById(R.id.et_expense_nature), "Medicines");
        type(bill.findViewById(R.id.et_amount), "1850");
        click(bill.getButton(DialogInterface.BUTTON_POSITIVE));
        // Bill details alone don't satisfy step 3: the form refuses to go on until the mandatory
        // documents are attached.
        click(form.findViewById(R.id.stepper_next));
        assertEquals("Please fill mandatory document details", ShadowToast.getTextOfLatestToast());
        // The bill image comes from the gallery and is cropped; the discharge summary comes from
        // the camera.
        attach(form, row(documents, "Bill/Payment Receipts"), galleryFile("images/bill.png"));
        attach(form, row(documents, "Discharge Summary"), null);
        // The row counts bills and attachments separately, here one of each.
        assertEquals("1 Bills Added,1 Document attached", text(row(documents, "Bill/Payment Receipts").findViewById(R.id.tvDocumentsAttached)));
        click(row(documents, "Bill/Payment Receipts").findViewById(R.id.ButtonnewPreview));
        ClaimSubmissionPreviewDocumentsActivity preview = Robolectric.buildActivity(ClaimSubmissionPreviewDocumentsActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.rv_detailofbills)).getAdapter().getItemCount());
        // The preview lists the single bill and both attached documents.
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.rv_document_list)).getAdapter().getItemCount());
        click(form.findViewById(R.id.stepper_next));

        type(v(form, 3, R.id.et_place), "Mumbai");
        click(form.findViewById(R.id.stepper_next));
        // With only the place filled, the declaration is checked first and blocks the step.
        assertEquals("Please accept the decleration to proceed", ShadowToast.getTextOfLatestToast());
        click(v(form, 3, R.id.check_decleration));
        click(form.findViewById(R.id.stepper_next));
        // Once the declaration is ticked, an empty account number shows the "Required." error.
        assertEquals("Required.", error(v(form, 3, R.id.til_accountNo)));
        type(v(form, 3, R.id.et_accountNo), "12345678901");
        type(v(form, 3, R.id.et_ifscCode), "ABCD0000000");
        // An IFSC code the app rejects gives a toast; a valid one leads to the bank name being
        // filled after a lookup, hence the wait.
        assertTrue(toast("Invalid IFSC code."));
        type(v(form, 3, R.id.et_ifscCode), "SBIN0001234");
        assertTrue(TestPortal.waitUntil(() -> "State Bank of India".equals(text(v(form, 3, R.id.et_bankName)))));
    }

    @Test
    public void submitAClaimForAFamilyMemberThroughTheSixSteps() throws Exception {
        ClaimFormActivity form = open();
        fillStepsOneToFour(form);
        // Registers an app that answers ACTION_GET_CONTENT for any openable type, so the package
        // manager reports a handler for this intent when the cheque button is tapped.
        Intent files = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.example.files";
        picker.activityInfo.name = "com.example.files.Picker";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(files, picker);
        click(v(form, 3, R.id.btn_attach_cheque));
        ShadowActivity.IntentForResult cheque = shadowOf(form).getNextStartedActivityForResult();
        // Hands the cheque back as a content URI to a PDF in the cache directory.
        shadowOf(form).receiveResult(cheque.intent, Activity.RESULT_OK, new Intent().setData(galleryFile("cheque.pdf")));
        idle();
        click(form.findViewById(R.id.stepper_next));
        // Back to the bank step and on again: the cheque is still stored once.
        click(form.findViewById(R.id.stepper_back));
        click(form.findViewById(R.id.stepper_next));

        // The patient picked in step 1 carries into step 5.
        assertEquals("Sunita Kumar", text(v(form, 4, R.id.et_patient_name)));
        type(v(form, 4, R.id.et_holder_contact), "9812345678");
        type(v(form, 4, R.id.et_holder_address), "14 Lake Road, Mumbai");
        // Pausing and resuming the form keeps the contact number already typed.
        controller.pause().resume();
        assertEquals("9812345678", text(v(form, 4, R.id.et_holder_contact)));
        type(v(form, 4, R.id.et_diagnosis), "Viral fever");
        click(form.findViewById(R.id.stepper_next));
        // A document that can no longer be read stops the submission until it is there again.
        new File(app().getCacheDir(), "cheque.pdf").delete();
        click(form.findViewById(R.id.stepper_complete));
        assertEquals("cheque.pdf could not be read. Kindly attach it again.", dialogMessage());
        assertEquals("[]", TestPortal.command("table eclaims"));
        // Writes the same file again, so the same URI can be read once more.
        galleryFile("cheque.pdf");
        click(form.findViewById(R.id.stepper_complete));
        assertTrue(TestPortal.waitUntil(() -> dialogMessage().startsWith("Claim Number : RI26-")));
        // "Claim Number : " is 15 characters, so characters 15 to 23 give the 9-character claim
        // number starting "RI26-".
        String number = dialogMessage().substring(15, 24);
        // After a successful submission, the stored form request is cleared.
        assertNull(app().getSharedPreferences("vipulInsurance", 0).getString("claim_form_request", null));
        // Leaving the app and coming back to the closing dialog.
        controller.pause().stop().restart().start().resume();
        assertTrue(dialogMessage().startsWith("Claim Number : " + number));
        String claims = TestPortal.command("table claims");
        assertTrue(claims, claims.contains("\"Claim No\":\"" + number + "\",\"Claim status\":\"Claim Received\",\"Patient Name\":\"Sunita Kumar\""));
        String sent = TestPortal.command("table eclaims");
        assertTrue(sent, sent.contains("\"ClaimAmount\":1850") && sent.contains("\"IfscCode\":\"SBIN0001234\"")
                && sent.contains("\"DocumentType\":\"Discharge Summary\"") && sent.contains("\"MobileNumber\":\"9812345678\"")
                && sent.contains("\"EmployeeAddress\":\"14 Lake Road, Mumbai\""));
        // Split with a limit of -1 keeps trailing empty parts, so the part count minus one equals
        // the occurrences: exactly one Cheque Leaf entry.
        assertEquals(sent, 1, sent.split("\"DocumentType\":\"Cheque Leaf\"", -1).length - 1);
    }

    @Test
    public void aReplyThatComesAfterTheFormIsRecreatedIsDropped() throws Exception {
        ClaimFormActivity form = open();
        fillStepsOneToFour(form);
        // Two more nexts take the filled form past steps 5 and 6 to the complete button.
        click(form.findViewById(R.id.stepper_next));
        click(form.findViewById(R.id.stepper_next));
        submitAndRecreate(form, controller);
        // The reply reaches a recreated form, yet the submission itself is stored with the
        // member's name.
        assertTrue(TestPortal.command("table eclaims").contains("\"EmployeeName\":\"Ravi Kumar\""));
    }

    /** Complete, then the screen is made again (as on rotation) before the portal's reply is handled. */
    static void submitAndRecreate(FragmentActivity form, ActivityController<?> screen) throws Exception {
        boolean[] finished = {false};
        // The flag is set for any finished request whose URL ends in SubmitEClaim; the |= keeps it
        // true once set.
        RequestQueue.RequestFinishedListener<Object> submitted = request -> finished[0] |= request.getUrl().endsWith("SubmitEClaim");
        VolleySingleton.getInstance().getRequestQueue().addRequestFinishedListener(submitted);
        // No idle between the tap and recreate, so the form is made again before the reply is
        // handled on the main looper.
        form.findViewById(R.id.stepper_complete).performClick();
        screen.recreate();
        assertTrue(TestPortal.waitUntil(() -> finished[0]));
        // The queue belongs to the singleton and outlives this test, so the listener is removed
        // once the reply has arrived.
        VolleySingleton.getInstance().getRequestQueue().removeRequestFinishedListener(submitted);
    }

    @Test
    public void stepsAndHospitalSearchCheckWhatIsMissing() throws Exception {
        ClaimFormActivity form = open();
        click(form.findViewById(R.id.stepper_next));
        // Next with nothing chosen marks the claim type first, then the patient name once a type
        // is picked.
        assertEquals("Please Select Type Of Claim", error(v(form, 0, R.id.til_typeOfClaim)));
        click(v(form, 0, R.id.et_typeOfClaim));
        pick(form, "Hospitalisation");
        click(form.findViewById(R.id.stepper_next));
        assertEquals("Please Select Patient Name", error(v(form, 0, R.id.til_patientName)));
        click(v(form, 0, R.id.et_patientName));
        pick(form, "Sunita Kumar");
        click(form.findViewById(R.id.stepper_next));

        click(form.findViewById(R.id.stepper_next));
        // With no hospital chosen, step 2 shows its error on the hospital field.
        assertEquals("Please select Hospital", error(v(form, 1, R.id.til_nameofhospital)));
        click(v(form, 1, R.id.et_nameofhospital));
        SearchHospitalActivity hospitals = Robolectric.buildActivity(SearchHospitalActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(TestPortal.waitUntil(() -> !hospitals.progressDialog.isShowing()));
        click(hospitals.findViewById(R.id.btn_search));
        // The hospital search checks the network type before anything else, and a city cannot be
        // picked before a state.
        assertEquals("Please Select Network Type", ShadowToast.getTextOfLatestToast());
        click(hospitals.findViewById(R.id.et_selectcity));
        assertEquals("Please Select State First", ShadowToast.getTextOfLatestToast());
        click(hospitals.findViewById(R.id.et_selecttype));
        pick(hospitals, "Non Network Hospital");
        click(hospitals.findViewById(R.id.btn_search));
        // With a type chosen but no state, city or name, the search asks for the name.
        assertEquals("Please Type Name", ShadowToast.getTextOfLatestToast());
    }
}
