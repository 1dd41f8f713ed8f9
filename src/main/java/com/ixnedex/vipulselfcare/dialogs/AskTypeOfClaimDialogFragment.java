/*
 * Lets the user choose between an OPD claim and a hospitalization claim by tapping one of two
 * areas in a custom layout. The choice is reported as TYPE_OPD or TYPE_HOSPITALIZATION to an
 * AskTypeClickListener, and the dialog then closes; it has no buttons of its own.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.ixnedex.vipulselfcare.R;

public class AskTypeOfClaimDialogFragment extends DialogFragment {

    /**
     * Same value that AddBillDialogFragment compares against to choose its OPD mode.
     */
    public static final String TYPE_OPD = "opd";
    /**
     * AddBillDialogFragment handles every value other than "opd" the same way, including this one.
     */
    public static final String TYPE_HOSPITALIZATION = "hospitalization";

    private AskTypeClickListener askTypeClickListener;

    public interface AskTypeClickListener {
        void onTypeSelect(String selection);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customDialogLayout = inflater.inflate(R.layout.fragment_dialog_ask_of_claim, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Submit Claim for");

        final RelativeLayout opdCardView = customDialogLayout.findViewById(R.id.cv_opd);
        final RelativeLayout hospitalizationLayout = customDialogLayout.findViewById(R.id.cv_hospitalisation);
        builder.setView(customDialogLayout);
        builder.setCancelable(false);

        // The dialog is created before the click handlers are attached so that they can dismiss
        // it.
        final AlertDialog alertDialog = builder.create();

        opdCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap neither reports anything nor dismisses, so the
                // dialog stays open.
                if (askTypeClickListener != null) {
                    askTypeClickListener.onTypeSelect(TYPE_OPD);
                    alertDialog.dismiss();
                }
            }
        });

        hospitalizationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askTypeClickListener != null) {
                    askTypeClickListener.onTypeSelect(TYPE_HOSPITALIZATION);
                    alertDialog.dismiss();
                }
            }
        });

        return alertDialog;
    }

    /**
     * Despite its name, this registers the type-selection listener, and it must be called before
     * the dialog is shown.
     */
    public void setAddBillListener(AskTypeClickListener askTypeClickListener) {
        this.askTypeClickListener = askTypeClickListener;
    }

}
