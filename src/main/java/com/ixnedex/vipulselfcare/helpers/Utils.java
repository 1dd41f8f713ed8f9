package com.ixnedex.vipulselfcare.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.ixnedex.vipulselfcare.R;

/**
 * Static helpers shared by the screens, adapters and dialogs: message dialogs, Volley error
 * texts, text formatting, share and call intents.
 */
public class Utils {

    /**
     * Shows the message with an OK button that closes the screen. Used for final results (saved,
     * submitted, "Data not found.") as well as errors, so it carries no title.
     */
    public static void showCloseDialogWithError(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Shows the message with an OK button that only closes the dialog.
     */
    public static void showDialogWithError(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Toast of the text for the error's category (Constants.VOLLEY_*).
     */
    public static void resolveVolleyError(Context context, VolleyError error) {
        Toast.makeText(context, getVolleyErrorMessage(error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Same text as resolveVolleyError, in a dialog.
     */
    public static void resolveVolleyErrorDialogue(Context context, VolleyError error) {
        showDialogWithError(context, getVolleyErrorMessage(error));
    }

    private static String getVolleyErrorMessage(VolleyError error) {
        if (error instanceof TimeoutError) {
            return Constants.VOLLEY_TIME_OUT_ERROR_HEADER;
        } else if (error instanceof NoConnectionError) {
            return Constants.VOLLEY_NO_CONNECTION_ERROR_HEADER;
        } else if (error instanceof AuthFailureError) {
            return Constants.VOLLEY_ATUH_FAILURE_ERROR_HEADER;
        } else if (error instanceof ServerError) {
            return Constants.VOLLEY_SERVER_ERROR_HEADER;
        } else if (error instanceof NetworkError) {
            return Constants.VOLLEY_NETWORK_ERROR_HEADER;
        } else if (error instanceof ParseError) {
            return Constants.VOLLEY_PARSE_ERROR_HEADER;
        }
        return Constants.API_ERROR_HEADER;
    }

    /**
     * "NEW DELHI branch" becomes "New Delhi Branch". Null stays null.
     */
    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean nextUpper = true;
        for (char c : text.toLowerCase().toCharArray()) {
            if (Character.isWhitespace(c)) {
                nextUpper = true;
            } else if (nextUpper) {
                c = Character.toUpperCase(c);
                nextUpper = false;
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Puts each comma-separated part of an address on its own line: "12 Main Road, Andheri,
     * Mumbai" becomes "12 Main Road,\nAndheri,\nMumbai". Text without commas is returned as is.
     */
    public static String splitFullAddress(String address) {
        if (address == null) {
            return null;
        }
        return address.trim().replaceAll("\\s*,\\s*", ",\n");
    }

    /**
     * Inserts a space after every n characters: (4, "ABCD12345678") gives "ABCD 1234 5678".
     */
    public static String insertCharacterForEveryNDistance(int n, String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % n == 0) {
                builder.append(' ');
            }
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Opens the share chooser with the text. Callers pass the application context, hence the
     * new-task flag.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Opens the dialer with the number filled in (no call permission needed).
     */
    public static void call(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The name shown on the login screen.
     */
    public static String getComanyName(Context context) {
        return context.getString(R.string.app_name);
    }

    /**
     * Draws a (vector) drawable into a bitmap for a map marker icon.
     */
    public static BitmapDescriptor getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
