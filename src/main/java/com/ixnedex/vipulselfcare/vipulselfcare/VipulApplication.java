/*
 * Holds process-wide singletons: onCreate stores the application instance and a Play Core update
 * manager in static fields, which the static getters then expose to the rest of the app.
 */
package com.ixnedex.vipulselfcare.vipulselfcare;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class VipulApplication extends Application {
    private static AppUpdateManager appUpdateManager;
    private static VipulApplication sInstance;

    /**
     * Call only after onCreate has run, because sInstance is dereferenced without a null check.
     */
    public static Context getAppContext() {
        return VipulApplication.sInstance.getApplicationContext();
    }

    public static AppUpdateManager getAppUpdateManager() {
        return VipulApplication.appUpdateManager;
    }

    public static VipulApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Until this line runs, getAppUpdateManager returns null.
        appUpdateManager = AppUpdateManagerFactory.create(this);
    }
}
