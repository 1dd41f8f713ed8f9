/*
 * Asks the user to confirm that their data will follow the selected policy. YES passes the policy
 * number set through setPolicyNo to the listener, and NO calls the cancel callback. Both setters
 * must run before the dialog is created; without a listener, both buttons only close it.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class PolicyDefaultDialogFragment extends DialogFragment {

    private MakeDefaultPolicyListener makeDefaultPolicyListener;
    /**
     * Passed as it is to confirmMakeDefault; it stays null if setPolicyNo was never called.
     */
    private String PolicyNo;



    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage("Your Data Will Be Populated As Per The Policy Selection")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                            if(makeDefaultPolicyListener != null){
                                makeDefaultPolicyListener.confirmMakeDefault(PolicyNo);
                            }
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(makeDefaultPolicyListener != null){
                            makeDefaultPolicyListener.cancelMakeDefault();
                        }
                    }
                });
        return builder.create();
    }

    public void setMakeDefaultPolicyListener(MakeDefaultPolicyListener makeDefaultPolicyListener) {
        this.makeDefaultPolicyListener = makeDefaultPolicyListener;
    }

    public void setPolicyNo(String policyNo) {
        PolicyNo = policyNo;
    }

    /**
     * Callbacks for the two buttons; confirmMakeDefault receives the policy number as id.
     */
    public interface MakeDefaultPolicyListener {

        void confirmMakeDefault(String id);

        void cancelMakeDefault();
    }
}
