/*
 * Shows a form for one bill of an insurance claim and passes the filled-in bill to an
 * AddBillListener. The caller sets the listener and the claim type through setAddBillListener
 * before showing the dialog. The type is also saved in the instance-state Bundle so it survives
 * recreation. Tapping the bill date field opens a date picker. Its allowed range comes from claim
 * and employee JSON kept in the "vipulInsurance" shared preferences, and the picked date is
 * written back into the field. onResume hides the fields that do not apply to the type, and Add
 * Bill builds an AddBillModel from the fields.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.SignUPActivity;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class AddBillDialogFragment extends DialogFragment {

    private TextInputEditText etBillNumber, etBillDate, etExpenseNature, etAmount, etHospitalname, etSupplierName;
    TextInputLayout hospitalNameLayout, supplierNameLayout, expenseNatureLayout;


    private AddBillListener addBillListener;

    /**
     * Claim type given to setAddBillListener. "opd" selects the OPD fields and date range, and any
     * other value selects the supplier and expense fields and the hospitalisation date rules.
     */
    private String selecter;

    /**
     * Builds and shows the bill date picker with type-dependent minimum and maximum dates. The
     * picker always opens on today's date, and the chosen date flows to billDatePickerListener.
     */
    private void getdate(String type) {
        DatePickerDialog billDatePickerDialog;
        // OPD bills may be dated from the admission date stored under "opd_claim_form_request" up
        // to today.
        if ("opd".equals(type)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
                String employeeDetails = sharedPreferences.getString("opdemployeedetails", null);
                String json2 = sharedPreferences.getString("opd_claim_form_request", null);//claimRequest details
                Gson gson = new Gson();
                EClaimDetails eClaimDetails2 = gson.fromJson(json2, EClaimDetails.class);
                String admissonDate = eClaimDetails2.getAdmissionDate();
                // Parsing with dd/MM/yyyy yields local midnight of that day, which becomes the
                // earliest selectable date.
                Long startDate = simpleDateFormat.parse(admissonDate).getTime();

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                billDatePickerDialog = new DatePickerDialog(getActivity(), billDatePickerListener, year, month, day);
                billDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                billDatePickerDialog.getDatePicker().setMinDate(startDate);
                // Cancel gets an empty handler, so pressing it does nothing beyond the dialog's
                // own dismissal.
                billDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                billDatePickerDialog.show();
            } catch (ParseException e) {
                // An admission date that does not match dd/MM/yyyy is only logged, and no picker
                // is shown.
                e.printStackTrace();
            }
        } else {
            SharedPreferences sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
            String employeeDetails = sharedPreferences.getString("employeeDetails", null);
            String json2 = sharedPreferences.getString("claim_form_request", null);//claimRequest details

            Gson gson = new Gson();
            EmployeeDetailsResponse employeeDetailsResponse = gson.fromJson(employeeDetails, EmployeeDetailsResponse.class);
            // Policy start and end dates come from the first entry of the stored employee data
            // list.
            EmployeeDetailsModel employeeDetailsModel = employeeDetailsResponse.getData().get(0);
            EClaimDetails eClaimDetails2 = gson.fromJson(json2, EClaimDetails.class);
            String admissonDate = eClaimDetails2.getAdmissionDate();
            String dischargeDate = eClaimDetails2.getDischargeDate();
            String policyStartDate = employeeDetailsModel.getPolicyFromDate();
            String policyEndDate = employeeDetailsModel.getPolicyToDate();
            try {
                // Policy dates are read with the Date(String) constructor, not the dd/MM/yyyy
                // format. Text it cannot read throws IllegalArgumentException, which the first
                // catch below handles.
                Date policyStartD = new Date(policyStartDate);
                Date policyEndD = new Date(policyEndDate);
                policyStartD.getTime();
                policyEndD.getTime();
                long startDate;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String typeOfclaim = eClaimDetails2.getTypeOfClaim();
                Long endDate;
                // The maximum starts at the current time, and every branch only lowers it through
                // Math.min, so a future bill date is never selectable.
                long maxDate = new Date().getTime();
                // Hospitalisation bills may be dated from the admission date up to today.
                if (typeOfclaim.equalsIgnoreCase("hospitalisation")){
                    startDate = simpleDateFormat.parse(admissonDate).getTime();
                    endDate = startDate;
                } else if (eClaimDetails2.getTypeOfClaim().equalsIgnoreCase("Pre Hospitalisation")){
                    // Bills may date from up to 30 days before admission
                    Date endDate1 = simpleDateFormat.parse(admissonDate);
                    Calendar endDateWith1Months = Calendar.getInstance();
                    endDateWith1Months.setTime(endDate1);
                    // Example: an admission on 10/04 moves the earliest bill date back to 11/03.
                    endDateWith1Months.add(Calendar.DAY_OF_MONTH, -30);
                    startDate = endDateWith1Months.getTime().getTime();
                    Date currentDate1 = simpleDateFormat.parse(dischargeDate);
                    // The latest date is the earlier of the discharge date and the policy end
                    // date, and still no later than today.
                    if (currentDate1.before(policyEndD)) {
                        maxDate = Math.min(maxDate, currentDate1.getTime());
                    } else {
                        maxDate = Math.min(maxDate, policyEndD.getTime());
                    }
                    // endDate mirrors startDate because setMinDate below reads endDate.
                    endDate = startDate;
                } else if (eClaimDetails2.getTypeOfClaim().equalsIgnoreCase("Post Hospitalisation")){
                    // Post-hospitalisation bills run from admission to 60 days after admission,
                    // capped by the policy end date and today.
                    Date startDate1 = simpleDateFormat.parse(admissonDate);
                    startDate = startDate1.getTime();
                    endDate = startDate;
                    Date currentDate1 = simpleDateFormat.parse(dischargeDate);
                    Calendar endDateWith2Months = Calendar.getInstance();
                    endDateWith2Months.setTime(startDate1);
                    // Example: an admission on 10/01 in a non-leap year gives a ceiling of 11/03
                    // before the policy-end and today caps are applied.
                    endDateWith2Months.add(Calendar.DAY_OF_MONTH, 60);
                    Date endDate2 = endDateWith2Months.getTime();

                    if (endDate2.before(policyEndD)) {
                        maxDate = Math.min(maxDate, endDate2.getTime());
                    } else {
                        maxDate = Math.min(maxDate, policyEndD.getTime());
                    }
                } else {
                    // Any other claim type falls back to the OPD admission date as the minimum and
                    // keeps today as the maximum.
                    SharedPreferences sharedPrefopd = getActivity().getSharedPreferences
                            ("vipulInsurance", Context.MODE_PRIVATE);
                    String emEmployeeDetails = sharedPrefopd.getString("opdemployeedetails", null);
                    String jsonOP = sharedPreferences.getString("opd_claim_form_request", null);//claimRequest details

                    Gson gsonOpd = new Gson();
                    EClaimDetails eClaimDetailsOpd = gsonOpd.fromJson(jsonOP, EClaimDetails.class);
                    String admissonDateOpd = eClaimDetailsOpd.getAdmissionDate();
                    startDate = simpleDateFormat.parse(admissonDateOpd).getTime();
                    endDate = startDate;
                }


                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                billDatePickerDialog = new DatePickerDialog(getActivity(), billDatePickerListener, year, month, day);
                billDatePickerDialog.getDatePicker().setMaxDate(maxDate);
                // Every branch sets endDate equal to startDate, so this applies the type-specific
                // lower bound.
                billDatePickerDialog.getDatePicker().setMinDate(endDate);
                billDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                billDatePickerDialog.show();
            }catch (IllegalArgumentException e) {
                    // Each failure shows an error dialog with the raw policy start and end texts.
                    // A ParseException from the dd/MM/yyyy parses reaches the last, generic
                    // handler.
                    Utils.showCloseDialogWithError(getActivity(),e.getMessage()+"\nStart Date: "+policyStartDate+"\nEnd Date: "+policyEndDate);
                }catch (NullPointerException e) {
                    Utils.showCloseDialogWithError(getActivity(),e.getMessage()+"\nStart Date: "+policyStartDate+"\nEnd Date: "+policyEndDate);
                    }catch (Exception e) {
                        Utils.showCloseDialogWithError(getActivity(),e.getMessage()+"\nStart Date: "+policyStartDate+"\nEnd Date: "+policyEndDate);
                    }
        }
    }

    /**
     * Writes the picked date into the bill date field.
     */
    private final DatePickerDialog.OnDateSetListener billDatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, dayOfMonth);
            // DatePicker months are zero-based, hence month + 1. The text follows the
            // day/month/year order that the dd/MM/yyyy parsing expects.
            etBillDate.setText(new StringBuilder().append(SignUPActivity.checkDigit(dayOfMonth)).append("/").append(SignUPActivity.checkDigit(month + 1)).append("/").append(year));
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the setter has not run again, so the claim type is restored from the
        // state saved in onSaveInstanceState.
        if (selecter == null && savedInstanceState != null) {
            selecter = savedInstanceState.getString("selecter");
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customDialogLayout = inflater.inflate(R.layout.fragment_dialog_add_bill, null);
        etHospitalname = customDialogLayout.findViewById(R.id.et_hospitalname);
        hospitalNameLayout = customDialogLayout.findViewById(R.id.til_hospital__name);
        etBillNumber = customDialogLayout.findViewById(R.id.et_bill_number);
        etBillDate = customDialogLayout.findViewById(R.id.et_bill_date);
        // Tapping the date field opens the range-limited picker for the current claim type.
        etBillDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdate(selecter);
            }
        });

        etSupplierName = customDialogLayout.findViewById(R.id.et_supplier_name);
        supplierNameLayout = customDialogLayout.findViewById(R.id.til_supplier_name);
        etExpenseNature = customDialogLayout.findViewById(R.id.et_expense_nature);
        expenseNatureLayout = customDialogLayout.findViewById(R.id.til_expense_nature);
        etAmount = customDialogLayout.findViewById(R.id.et_amount);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Bill Details");
        builder.setView(customDialogLayout);
        builder.setCancelable(false);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getContext(), "Cancel clicked", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setPositiveButton("Add Bill", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Amount becomes 0 when the field is empty, and otherwise Integer.parseInt is
                // applied, which throws NumberFormatException on text that is not a whole number.
                AddBillModel addBillModel = null;
                if ("opd".equals(selecter)){
                    // For OPD the hospital name fills the third and last constructor slots, and
                    // the literal "opd" fills the fourth.
                    addBillModel = new AddBillModel(etBillNumber.getText().toString(), etBillDate.getText().toString(),etHospitalname.getText().toString(),
                            "opd", !etAmount.getText().toString().isEmpty() ? Integer.parseInt(etAmount.getText().toString()) : 0,
                            etHospitalname.getText().toString());
                }
                else {
                    // Other claims pass supplier name and expense nature in the third and fourth
                    // slots. The hospital field is still read for the last slot even though
                    // onResume hides it in this mode.
                    addBillModel = new AddBillModel(etBillNumber.getText().toString(), etBillDate.getText().toString(), etSupplierName.getText().toString()
                            , etExpenseNature.getText().toString(),  !etAmount.getText().toString().isEmpty() ? Integer.parseInt(etAmount.getText().toString()) : 0
                            , etHospitalname.getText().toString());
                }
                // The listener is not saved with the instance state, so after recreation it stays
                // null until set again and the bill reaches no one.
                if (addBillListener != null)
                    addBillListener.onBillAdd(addBillModel);
            }
        });

        return builder.create();
    }

    /**
     * Runs after onCreateDialog has bound the views, so all fields exist here. selecter must be
     * non-null by this point.
     */
    @Override
    public void onResume() {
        super.onResume();

        // OPD bills use the hospital name; other claims use supplier and expense nature
        if (selecter.equals("opd")) {
            etSupplierName.setVisibility(View.GONE);
            expenseNatureLayout.setVisibility(View.GONE);
            supplierNameLayout.setVisibility(View.GONE);
            etExpenseNature.setVisibility(View.GONE);
        } else {
            etHospitalname.setVisibility(View.GONE);
            hospitalNameLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the claim type is saved, and onCreateDialog reads it back under the same key.
        outState.putString("selecter", selecter);
    }

    /**
     * Call before showing the dialog. The type decides the date picker range, which fields are
     * visible and how AddBillModel is filled.
     */
    public void setAddBillListener(AddBillListener addBillListener, String typeOfCliam) {
        this.addBillListener = addBillListener;
        this.selecter = typeOfCliam;
    }

    public interface AddBillListener {
        void onBillAdd(AddBillModel addBillModel);
    }
}
