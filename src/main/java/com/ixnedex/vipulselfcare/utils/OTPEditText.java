/*
 * An EditText subclass that changes only the context-menu paste. The normal paste runs first, and
 * the clipboard's first item is then read again and handed to the listener as text.
 */
package com.ixnedex.vipulselfcare.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One box of the OTP entry. A paste from the clipboard is also handed to the listener, which can
 * spread the code over all the boxes.
 */
public class OTPEditText extends AppCompatEditText {

    public interface Listener {
        void onPaste(String otp);
    }

    private Listener listener;

    public OTPEditText(Context context) {
        super(context);
    }

    public OTPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OTPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so the paste lands in this box as usual. The listener is called
        // afterwards, and super's return value is passed back unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        // Only the paste item triggers the callback. Cut, copy or select-all just return super's
        // result, and without a listener the clipboard is not read at all.
        if (id == android.R.id.paste && listener != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            // An empty clipboard, or a clip with no items, gives no callback.
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText turns non-text items into text. The whole string is passed on
                // without trimming or any check that it is digits.
                listener.onPaste(clip.getItemAt(0).coerceToText(getContext()).toString());
            }
        }
        return consumed;
    }
}
