/*
 * Drives OpdFormActivity's three-step stepper under Robolectric against TestPortal, borrowing
 * ClaimFormTest's session setup and view helpers. open builds the activity and waits for the
 * member's phone number to arrive. fillStepsOneAndTwo then fills the first step, adds a bill and
 * the two required documents on the second, and moves on to the third step. The tests work on that
 * third step and check the outcome in the UI (field errors, toasts, dialogs) and in TestPortal's
 * "claims" and "eclaims" tables. The static controller carries the activity's lifecycle handle to
 * ClaimFormTest.submitAndRecreate.
 */
package com.ixnedex.vipulselfcare.activities;

import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.attach;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.click;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.dialogMessage;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.error;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.galleryFile;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.pick;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.row;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.text;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.today;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.type;
import static com.ixnedex.vipulselfcare.activities.ClaimFormTest.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** An OPD claim in three steps (OpdFormActivity, as Home opens it when the portal enables OPD). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // DocumentAdapter shows each attachment with setImageURI
public class OpdFormTest {
    @Before
    public void session() throws Exception {
        // Runs ClaimFormTest's @Before method on a throwaway instance, so both claim forms start
        // from the same portal and session state.
        new ClaimFormTest().session();
    }

    /**
     * Set by every open() call, so it always holds the latest form. The recreation test passes it
     * on because recreating needs the controller, not just the activity.
     */
    static ActivityController<OpdFormActivity> controller;

    static OpdFormActivity open() throws Exception {
        // setup() drives the activity through create, start and resume before any field is
        // touched.
        controller = Robolectric.buildActivity(OpdFormActivity.class).setup();
        OpdFormActivity form = controller.get();
        // The phone number is filled in only after a reply comes back. Waiting for it means the
        // form has loaded before the helpers type into it, and the test fails at this point if the
        // number never comes.
        assertTrue(TestPortal.waitUntil(() -> "9876500001".equals(text(v(form, 0, R.id.et_phoneNo)))));
        return form;
    }

    /** Steps 1 and 2 filled in for Aarav Kumar's visit, with the receipt and the prescription. */
    static void fillStepsOneAndTwo(OpdFormActivity form) throws Exception {
        type(v(form, 0, R.id.et_natureOfDisease), "Ear infection");
        click(v(form, 0, R.id.et_medicalScheme));
        pick(form, "No");
        today(v(form, 0, R.id.et_dateOFVisit));
        click(v(form, 0, R.id.et_patientName));
        pick(form, "Aarav Kumar");
        // Picking the patient fills age and relationship together in one field: 9 and Son for
        // Aarav Kumar.
        assertEquals("9--Son", text(v(form, 0, R.id.et_ageWithRealtionship)));
        // Moves to the document step only if every first-step check passes.
        click(form.findViewById(R.id.stepper_next));

        RecyclerView documents = v(form, 1, R.id.main);
        click(row(documents, "Bill/Payment Receipts").findViewById(R.id.ButtonnewAddBill));
        // The bill dialog is a DialogFragment tagged "ok". Its AlertDialog gives access to the
        // bill fields and to the positive button that confirms them.
        AlertDialog bill = (AlertDialog) ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ok")).getDialog();
        type(bill.findViewById(R.id.et_bill_number), "OPD-12");
        today(bill.findViewById(R.id.et_bill_date));
        type(bill.findViewById(R.id.et_hospitalname), "Sunrise Multispeciality Hospital");
        type(bill.findViewById(R.id.et_amount), "700");
        click(bill.getButton(DialogInterface.BUTTON_POSITIVE));
        // receipt.pdf is written to the app's cache directory. The submit test later deletes that
        // file and writes it again at the same path.
        attach(form, row(documents, "Bill/Payment Receipts"), galleryFile("receipt.pdf"));
        click(form.findViewById(R.id.stepper_next));
        // The second step will not advance without a prescription, and it says so with a toast
        // rather than a field error.
        assertEquals("Please attach Doctor Prescription", ShadowToast.getTextOfLatestToast());
        attach(form, row(documents, "Doctor Prescription"), null);
        click(form.findViewById(R.id.stepper_next));
    }

    @Test
    public void submitAnOpdClaimForTheMembersSon() throws Exception {
        OpdFormActivity form = open();
        fillStepsOneAndTwo(form);
        // The third step shows the signed-in member's display name from the session.
        assertEquals("Ravi Kumar", text(v(form, 2, R.id.et_employeeName)));
        click(form.findViewById(R.id.stepper_complete));
        // Submitting with an empty place stops at that field's error, before anything is sent.
        assertEquals("Place cannot be empty", error(v(form, 2, R.id.til_place)));
        type(v(form, 2, R.id.et_place), "Thane");
        // A document that can no longer be read stops the submission until it is there again.
        new File(ClaimFormTest.app().getCacheDir(), "receipt.pdf").delete();
        click(form.findViewById(R.id.stepper_complete));
        assertEquals("receipt.pdf could not be read. Kindly attach it again.", dialogMessage());
        // "[]" shows that the unreadable file blocked the submission before anything reached the
        // portal's eclaims table.
        assertEquals("[]", TestPortal.command("table eclaims"));
        // Writing the file again at the same path makes the attached entry readable, without
        // attaching it a second time.
        galleryFile("receipt.pdf");
        click(form.findViewById(R.id.stepper_complete));
        // The claim number appears in a dialog once the portal answers, so the test waits for it.
        assertTrue(TestPortal.waitUntil(() -> dialogMessage().startsWith("Claim Number : RI26-")));
        String claims = TestPortal.command("table claims");
        // "Claim Number : " is 15 characters long, so substring(15, 24) takes the 9-character
        // number, for example RI26-0003. That number must appear in the claims table with status
        // "Claim Received" for Aarav Kumar.
        assertTrue(claims, claims.contains("\"Claim No\":\"" + dialogMessage().substring(15, 24)
                + "\",\"Claim status\":\"Claim Received\",\"Patient Name\":\"Aarav Kumar\""));
        String sent = TestPortal.command("table eclaims");
        // The amount 700 comes from the bill dialog, Thane from the place field and receipt.pdf
        // from the attachment.
        assertTrue(sent, sent.contains("\"HospitalCode\":\"C01B012687\"") && sent.contains("\"ClaimAmount\":700")
                && sent.contains("\"Location\":\"Thane\"")
                && sent.contains("\"FileName\":\"receipt.pdf\""));
    }

    @Test
    public void aReplyThatComesAfterTheFormIsRecreatedIsDropped() throws Exception {
        OpdFormActivity form = open();
        fillStepsOneAndTwo(form);
        type(v(form, 2, R.id.et_place), "Thane");
        ClaimFormTest.submitAndRecreate(form, controller);
        // This only checks that the claim still reached eclaims with the place typed before the
        // activity was recreated.
        assertTrue(TestPortal.command("table eclaims").contains("\"Location\":\"Thane\""));
    }

    @Test
    public void firstStepChecksEachFieldInTurn() throws Exception {
        OpdFormActivity form = open();
        // Five digits fail the mobile check. Each tap of next then reports the next field still
        // wrong, in the order phone, nature of disease, scheme, date of visit, patient.
        type(v(form, 0, R.id.et_phoneNo), "12345");
        click(form.findViewById(R.id.stepper_next));
        assertEquals("Please enter valid Mobile Number", error(v(form, 0, R.id.til_phoneNo)));
        type(v(form, 0, R.id.et_phoneNo), "9876500001");
        click(form.findViewById(R.id.stepper_next));
        assertEquals("Please Fill Nature Of Disease/Accident", error(v(form, 0, R.id.til_natureOfDisease)));
        type(v(form, 0, R.id.et_natureOfDisease), "Fever");
        click(form.findViewById(R.id.stepper_next));
        assertEquals("Please Select Whether Covered under other medical scheme", error(v(form, 0, R.id.til_medicalScheme)));
        click(v(form, 0, R.id.et_medicalScheme));
        pick(form, "Yes");
        click(form.findViewById(R.id.stepper_next));
        assertEquals("Please Select Date of Visit/Consultaion", error(v(form, 0, R.id.til_dateOFVisit)));
        today(v(form, 0, R.id.et_dateOFVisit));
        click(form.findViewById(R.id.stepper_next));
        assertEquals("Please Select Patient Name", error(v(form, 0, R.id.til_patientName)));
        // The patient is still unselected here, yet an empty employee name raises its own error on
        // the next tap.
        type(v(form, 0, R.id.et_employeeName), "");
        click(form.findViewById(R.id.stepper_next));
        assertEquals("Name cannot be empty", error(v(form, 0, R.id.til_employeeName)));
    }
}
