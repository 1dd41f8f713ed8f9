/*
 * Builds a plain AlertDialog with YES and NO buttons, and each button calls one method of
 * LogoutListener. setLogoutListener must run before a tap. With no listener, both buttons only
 * close the dialog.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * YES/NO confirmation of the drawer's "Log out". The answer goes to the listener.
 */
public class LogoutDialogFragment extends DialogFragment {

    /**
     * Not kept in the fragment's arguments or saved state, so a fragment recreated by the system
     * has null here until the listener is set again.
     */
    private LogoutListener logoutListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses getActivity(), so the dialog can be built only while the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to log out?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (logoutListener != null) {
                            logoutListener.confirmLogout();
                        }
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (logoutListener != null) {
                            logoutListener.cancelLogout();
                        }
                    }
                });
        return builder.create();
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    /**
     * Callback for the two answers: confirmLogout for YES, cancelLogout for NO.
     */
    public interface LogoutListener {

        void confirmLogout();

        void cancelLogout();
    }
}
