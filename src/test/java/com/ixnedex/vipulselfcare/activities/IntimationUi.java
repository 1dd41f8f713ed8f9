package com.ixnedex.vipulselfcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.TestPortal;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** What a user does on the intimation, ECS, insured-list and HR screens. */
final class IntimationUi {
    private IntimationUi() {
    }

    static void session(String username, String policyNo, String cardNo, String userType) {
        RuntimeEnvironment.getApplication().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE).edit().clear()
                .putString("username", username).putString("policyNo", policyNo).putString("cardNo", cardNo)
                .putString("userType", userType).putString("displayname", username).commit();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static CharSequence error(Activity a, int id) {
        return ((TextInputLayout) a.findViewById(id)).getError();
    }

    /** Taps the item of the list dialog on top (the app's pickers, waiting for their reply). */
    static void pick(String item) throws Exception {
        assertTrue("offered: " + item, TestPortal.waitUntil(() -> row(item) >= 0));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View v = list.getAdapter().getView(row(item), null, list);
        if (v.hasOnClickListeners()) v.performClick();
        else list.performItemClick(v, row(item), row(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int row(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof AlertDialog) || !d.isShowing() || ((AlertDialog) d).getListView() == null) return -1;
        ListAdapter adapter = ((AlertDialog) d).getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) if (item.equals(String.valueOf(adapter.getItem(i)))) return i;
        return -1;
    }

    /** Sets the open date picker to today plus the given days and presses OK; returns dd/MM/yyyy. */
    static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return String.format("%02d/%02d/%d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    /** The row view at the position, after laying the list out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row's button and returns the screen it started, checking which screen that is. */
    static Intent tap(Activity a, View row, int button, Class<?> screen) {
        row.findViewById(button).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The message of the dialog on top, or "" when none is showing. */
    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }
}
