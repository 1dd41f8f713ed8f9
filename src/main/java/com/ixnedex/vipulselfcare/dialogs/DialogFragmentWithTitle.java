/*
 * Shows a titled, tap-to-choose list of strings with a Cancel button, and reports the tapped index
 * or the cancel to a listener. The title and items must be set before the dialog is created,
 * because onCreateDialog copies them into the builder once.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentWithTitle extends DialogFragment {

    /**
     * Defaults to an empty list and an empty title, so an unconfigured dialog shows no rows.
     */
    private List<String> itemsList = new ArrayList<>();
    private String listTitle = "";

    private DialogFragmentWithTitleListener dialogFragmentWithTitleListener;

    public interface DialogFragmentWithTitleListener {
        void itemClickedOnDialogFragment(int index);
        void cancelClickedOnDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // setItems needs a CharSequence array, so the list is copied here, and later changes to
        // the list do not appear in an open dialog.
        final CharSequence[] items = itemsList.toArray(new CharSequence[itemsList.size()]);
        builder.setTitle(listTitle);
        // which is the row's position in itemsList order, so the listener can index back into the
        // list it supplied.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogFragmentWithTitleListener != null)
                    dialogFragmentWithTitleListener.itemClickedOnDialogFragment(which);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogFragmentWithTitleListener != null)
                    dialogFragmentWithTitleListener.cancelClickedOnDialogFragment();
            }
        });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    public void setDialogFragmentWithTitleListener(DialogFragmentWithTitleListener dialogFragmentWithTitleListener) {
        this.dialogFragmentWithTitleListener = dialogFragmentWithTitleListener;
    }

    public void setItemsList(List<String> itemsList) {
        // Keeps the caller's list by reference rather than a copy.
        this.itemsList = itemsList;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

}
