/*
 * Robolectric test that the application in use is VipulApplication and that LoginActivityMx, once
 * taken through its full start-up lifecycle, shows the app name in tv_login_title.
 */
package com.ixnedex.vipulselfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixnedex.vipulselfcare.vipulselfcare.VipulApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityMxTest {
    @Test
    public void showsTheLoginLayoutUnderTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VipulApplication);
        // setupActivity runs create, start and resume, so the title is read from a fully laid-out
        // activity.
        LoginActivityMx activity = Robolectric.setupActivity(LoginActivityMx.class);
        TextView title = activity.findViewById(R.id.tv_login_title);
        // Compares against the string resource, so the test still passes if the app_name value
        // changes.
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
    }
}
