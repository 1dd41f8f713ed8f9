/*
 * Tests the claim-intimation form and the ECS bank-details form under Robolectric against the test
 * portal, using IntimationUi to type, click, pick dialog items and set dates. Every test starts
 * with the same member session, and the portal gets the reset command after each one. The success
 * flows finish by reading a portal table and checking fields in the saved JSON. The validation
 * flows check field errors and toasts, then confirm the table is still empty. The ECS tests also
 * drive the image chooser, the camera permission request and the fields the portal locks.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.activities.IntimationUi.click;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.date;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.error;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.message;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.pick;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.text;
import static com.ixnedex.vipulselfcare.activities.IntimationUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;
import com.ixnedex.vipulselfcare.helpers.Messages;

import org.junit.After;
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
import java.io.FileOutputStream;
import java.util.List;

/** A signed-in member intimates a hospitalisation and files ECS bank details. */
@RunWith(RobolectricTestRunner.class)
public class IntimationTest {

    /**
     * The portal is started before the session is written; a test that needs another policy
     * overwrites this session before opening its screen.
     */
    @Before
    public void signedInMember() throws Exception {
        TestPortal.start();
        IntimationUi.session("member1", "POL2026001", "CARD1001", "U");
    }

    /**
     * Resetting after each test keeps rows saved by the success tests away from the empty-table
     * checks in the validation tests.
     */
    @After
    public void restorePortal() throws Exception {
        TestPortal.command("reset");
    }

    /**
     * setClass replaces the intent's component with the screen, so callers pass a bare intent
     * holding only extras; setup runs the whole lifecycle before returning.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Hospital, type, state, city (from the portal), address, phone, dates, contact; not the cost. */
    private static void hospitalStay(ClaimIntimationNew a) throws Exception {
        type(a, R.id.et_hospital_name, "Sunrise Multispeciality Hospital");
        click(a, R.id.rb_network);
        // The city picker refuses to open before a state is chosen (see the toast in the
        // validation test), so state is picked first; pick waits until the portal-filled list
        // offers the item.
        click(a, R.id.et_hospital_state);
        pick("Maharashtra");
        click(a, R.id.et_hospital_city);
        pick("Mumbai");
        type(a, R.id.et_hospital_address, "12 Linking Road, Bandra West");
        type(a, R.id.et_hospital_phone, "2226400001");
        // date(-2) sets the open picker to two days before today and presses OK; the field must
        // then show that date as dd/MM/yyyy.
        click(a, R.id.et_admission_date);
        assertEquals(date(-2), text(a, R.id.et_admission_date));
        // Discharge is picked only after admission, which the form requires; one day after today
        // gives a stay spanning three days.
        click(a, R.id.et_discharge_date);
        assertEquals(date(1), text(a, R.id.et_discharge_date));
        type(a, R.id.et_mobile_number, "9876500001");
        type(a, R.id.et_email_id, "ravi.kumar@example.com");
    }

    @Test
    public void familyMembersHospitalisationIsIntimated() throws Exception {
        // isFromMenu without patient extras, so the patient is chosen from the picker and the card
        // and policy fields are filled from that choice.
        ClaimIntimationNew a = open(ClaimIntimationNew.class, new Intent().putExtra("isFromMenu", true));
        click(a, R.id.et_patient_name);
        pick("Sunita Kumar");
        assertEquals("CARD1002", text(a, R.id.et_id_card_number));
        assertEquals("POL2026001", text(a, R.id.et_policy_number));
        hospitalStay(a);
        // Two decimal places are accepted here; the validation test shows that three are refused.
        type(a, R.id.et_intimation_cost, "45000.50");
        click(a, R.id.btn_submit);
        // The portal's reply is asynchronous, so the test polls the top dialog until it shows the
        // reference message.
        assertTrue(TestPortal.waitUntil(() -> message().equals("Claim intimation registered, reference CI26-0001.")));
        // Two dialogs appear in turn: the one before the last holds the saved notice, and the last
        // holds the portal's reference.
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals("Claim intimation saved.",
                ((TextView) shown.get(shown.size() - 2).findViewById(android.R.id.message)).getText().toString());
        assertFalse(ShadowToast.showedToast(Messages.GenericError));
        // The stored row must carry the chosen patient, that patient's card, the cost exactly as
        // typed and the city picked from the portal.
        String saved = TestPortal.command("table intimations");
        assertTrue(saved, saved.contains("\"Patient\":\"Sunita Kumar\"") && saved.contains("\"Cardno\":\"CARD1002\"")
                && saved.contains("\"estamt\":\"45000.50\"") && saved.contains("\"HospitalCity\":\"Mumbai\""));
    }

    @Test
    public void intimationChecksStopTheFormBeforeSending() throws Exception {
        // Opened without PolicyNumber, the form warns with a toast during setup.
        ClaimIntimationNew bare = open(ClaimIntimationNew.class, new Intent().putExtra("PatientName", "Ravi Kumar")
                .putExtra("IdCardNumber", "CARD1001"));
        assertEquals("Empty policy no.", ShadowToast.getTextOfLatestToast());
        // Opening the city picker before any state is chosen is refused with a toast.
        click(bare, R.id.et_hospital_city);
        assertEquals("State not selected.", ShadowToast.getTextOfLatestToast());
        click(bare, R.id.et_discharge_date);
        assertEquals("Please select admission date first!!!", ShadowToast.getTextOfLatestToast());
        // Submitting the bare form marks both the patient name and the hospital state as required.
        click(bare, R.id.btn_submit);
        assertEquals("Required !!! Required !!!", error(bare, R.id.til_patient_name) + " " + error(bare, R.id.til_hospital_state));

        ClaimIntimationNew a = open(ClaimIntimationNew.class, new Intent().putExtra("PatientName", "Ravi Kumar")
                .putExtra("IdCardNumber", "CARD1001").putExtra("PolicyNumber", "POL2026001"));
        hospitalStay(a);
        // With three decimals the cost gets the required error, while the city that hospitalStay
        // filled has no error at all.
        type(a, R.id.et_intimation_cost, "1500.505");
        click(a, R.id.btn_submit);
        assertEquals("Required !!!", error(a, R.id.til_intimation_cost));
        assertEquals(null, error(a, R.id.til_hospital_city));
        // A malformed address gets its own email error text rather than the required one.
        type(a, R.id.et_email_id, "a@b");
        click(a, R.id.btn_submit);
        assertEquals("Please enter valid email Id", error(a, R.id.til_email_id));
        // Nothing signals that no request went out, so the test sleeps briefly before checking
        // that the table is still empty.
        Thread.sleep(500);
        assertEquals("[]", TestPortal.command("table intimations"));
    }

    /**
     * Opens ECS from claims and waits until the portal has filled the account holder, so callers
     * start with the stored bank details loaded.
     */
    private static ECSIntimation openEcs() throws Exception {
        ECSIntimation a = open(ECSIntimation.class, new Intent().putExtra("From", "claims"));
        assertTrue(TestPortal.waitUntil(() -> text(a, R.id.et_account_holder_name).equals("Ravi Kumar")));
        return a;
    }

    /**
     * Focusing the IFSC field and then the mobile field makes the IFSC field lose focus, which is
     * the event the IFSC checks in the tests below respond to.
     */
    private static void leaveIfsc(ECSIntimation a, String ifsc) {
        type(a, R.id.et_ifsc_code, ifsc);
        a.findViewById(R.id.et_ifsc_code).requestFocus();
        a.findViewById(R.id.et_mobile_number).requestFocus();
    }

    @Test
    public void ecsDetailsAreFiledWithAChequeFromTheGallery() throws Exception {
        ECSIntimation a = openEcs();
        // The preloaded IFSC is the one the portal holds for this card; it is replaced below.
        assertEquals("SBIN0001234", text(a, R.id.et_ifsc_code));
        click(a, R.id.et_account_type);
        pick("Current");
        click(a, R.id.et_bank_name);
        pick("HDFC Bank");
        leaveIfsc(a, "HDFC0000123");
        // The IFSC check replies asynchronously by toast; a valid code leaves the field with no
        // error.
        assertTrue(TestPortal.waitUntil(() -> "Valid IFSC code.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, error(a, R.id.til_ifsc_code));
        assertFalse(ShadowToast.showedToast(Messages.GenericError));
        type(a, R.id.et_mobile_number, "9876500001");
        type(a, R.id.et_email_id, "ravi.kumar@example.com");

        // The library option starts a chooser for a result; its EXTRA_INTENT must be an
        // ACTION_PICK for any image type.
        click(a, R.id.btn_upload_cheque);
        pick("Choose from library");
        ShadowActivity screen = shadowOf(a);
        Intent chooser = screen.getNextStartedActivityForResult().intent;
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK + " image/*", gallery.getAction() + " " + gallery.getType());
        // A real 120x60 JPEG is written to the cache directory and exposed through the app's
        // FileProvider authority, so the screen reads actual image bytes when it handles the
        // result.
        File cheque = new File(a.getCacheDir(), "cheque.jpg");
        try (FileOutputStream out = new FileOutputStream(cheque)) {
            Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = FileProvider.getUriForFile(a, "com.ixnedex.vipulselfcare.fileprovidernew", cheque);
        // Returning RESULT_OK for the chooser intent delivers the picked uri as if the user had
        // selected it in the gallery.
        screen.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        click(a, R.id.btn_submit);
        assertTrue(TestPortal.waitUntil(() -> message().equals("ECS saved successfully.")));
        String saved = TestPortal.command("table ecs");
        // The saved row must carry the picked bank, account type and new IFSC with the session's
        // card, and must not contain the literal text <0 base64 chars>.
        assertTrue(saved, saved.contains("\"BankName\":\"HDFC Bank\"") && saved.contains("\"AccountType\":\"Current\"")
                && saved.contains("\"BankIfsc\":\"HDFC0000123\"") && saved.contains("\"CardNumber\":\"CARD1001\"")
                && !saved.contains("<0 base64 chars>"));
    }

    @Test
    public void ecsChecksAndTheCameraPermission() throws Exception {
        ECSIntimation a = openEcs();
        // An unknown IFSC is reported as an error on its own field, and the test polls for it
        // because the check replies asynchronously.
        leaveIfsc(a, "ABCD0000000");
        assertTrue(TestPortal.waitUntil(() -> "Invalid IFSC code.".equals(String.valueOf(error(a, R.id.til_ifsc_code)))));
        // A five-digit mobile number fails its check; one submit reports the missing cheque by
        // toast and the phone by field error.
        type(a, R.id.et_mobile_number, "98765");
        type(a, R.id.et_email_id, "ravi.kumar@example.com");
        click(a, R.id.btn_submit);
        assertEquals("Upload cheque image.", ShadowToast.getTextOfLatestToast());
        assertEquals("Please enter valid phone number", error(a, R.id.til_mobile_number));
        Thread.sleep(500);
        assertEquals("[]", TestPortal.command("table ecs"));

        click(a, R.id.btn_upload_cheque);
        pick("Take photo");
        // The camera option asks for permissions first; all three are denied here, matching the
        // three permissions granted below.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow Permissions", ShadowToast.getTextOfLatestToast());
        // With the three permissions granted through the application shadow, the same option
        // starts an image-capture intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.btn_upload_cheque);
        pick("Take photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void ecsDetailsTheInsurerLocksCannotBeChanged() throws Exception {
        // A session on the second policy, whose ECS details the screen shows locked: bank name and
        // account type are disabled and the IFSC field cannot take focus.
        IntimationUi.session("member1", "POL2026002", "CARD2001", "U");
        ECSIntimation a = openEcs();
        assertFalse(a.findViewById(R.id.et_bank_name).isEnabled());
        assertFalse(a.findViewById(R.id.et_account_type).isEnabled());
        assertFalse(a.findViewById(R.id.et_ifsc_code).isFocusable());
    }
}
