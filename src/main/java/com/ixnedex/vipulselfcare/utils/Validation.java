package com.ixnedex.vipulselfcare.utils;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.helpers.Constants;

public class Validation {

    /**
     * Returns true when the field holds text other than spaces. An empty field gets the
     * "Required !!!" error on its layout and returns false.
     */
    public static boolean isNull(TextInputLayout textInputLayout, EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(Constants.ErrorRequired);
            return false;
        }
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
        return true;
    }
}
