/*
 * Asks the user to confirm switching policy. YES passes the stored policy number to
 * confirmChangePolicy, and NO calls cancelChangePolicy. The caller sets the listener and policy
 * number before showing the dialog, and both buttons skip the callback when no listener is set.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ChangePolicyDialogFragment extends DialogFragment {

    private ChangePolicyDialogListener changePolicyDialogListener;
    /**
     * Set through setPolicyNo and handed unchanged to confirmChangePolicy. It stays null if never
     * set and is not kept across recreation.
     */
    private String PolicyNo;

    public interface ChangePolicyDialogListener {
        void confirmChangePolicy(String PolicyNo);
        void cancelChangePolicy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Your Data Will Be Populated As Per The Policy Selection")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (changePolicyDialogListener != null) {
                            // The number sent is whatever setPolicyNo stored before the tap, not a
                            // value read when the dialog was built.
                            changePolicyDialogListener.confirmChangePolicy(PolicyNo);
                        }
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (changePolicyDialogListener != null) {
                            changePolicyDialogListener.cancelChangePolicy();
                        }
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    public void setChangePolicyDialogListener(ChangePolicyDialogListener changePolicyDialogListener) {
        this.changePolicyDialogListener = changePolicyDialogListener;
    }

    public void setPolicyNo(String policyNo){
        this.PolicyNo = policyNo;
    }

}
