/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (the served client won't start
 * without the maker's Firebase project settings, which the sources don't hold), written from the
 * app's callers (getInstance, log, recordException, setUserId). It only logs locally.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

/** Writes what would be sent to Crashlytics to the device log under the tag "Crashlytics". */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "non-fatal exception", throwable);
    }

    public void setUserId(@NonNull String identifier) {
        Log.i(TAG, "user id: " + identifier);
    }
}
