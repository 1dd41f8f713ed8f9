/*
 * Asks the user to choose between e-card search and claim search from a custom two-option layout,
 * then passes the matching type string to a listener. The dialog cannot be cancelled by the back
 * button or by touching outside it. Each option closes the dialog only after reporting, so a
 * listener must be set through setAddBillListener before the dialog is shown.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixnedex.vipulselfcare.R;

public class HrSearchTypeDialogFragment extends DialogFragment {

    /**
     * Values handed to onTypeSelect, one for each option.
     */
    public static final String TYPE_ECARD = "Ecards";
    public static final String TYPE_CLAIM = "Viewclaim";

    private AskTypeClickListener askTypeClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.fragment_dialog_type_hr_search, null);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Type Of Search");

        RelativeLayout eCardLayout = dialogView.findViewById(R.id.cv_ecard);
        RelativeLayout claimsLayout = dialogView.findViewById(R.id.cv_claims);

        builder.setView(dialogView);
        builder.setCancelable(false);
        // The dialog is created before the click handlers are attached so that each handler can
        // capture the dialog and dismiss it.
        final AlertDialog dialog = builder.create();


        eCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored, and because the dialog is not
                // cancelable it stays open.
                if (askTypeClickListener != null) {
                    askTypeClickListener.onTypeSelect(TYPE_ECARD);
                    dialog.dismiss();
                }
            }
        });

        claimsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askTypeClickListener != null) {
                    askTypeClickListener.onTypeSelect(TYPE_CLAIM);
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    public void setAddBillListener(AskTypeClickListener clickListener) {
        this.askTypeClickListener = clickListener;
    }

    public interface AskTypeClickListener {

        void onTypeSelect(String type);
    }
}
