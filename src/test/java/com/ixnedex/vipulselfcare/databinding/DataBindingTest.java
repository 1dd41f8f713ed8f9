/*
 * Inflates the agent menu layout through DataBindingUtil under Robolectric and checks that the
 * generated binding exposes the drawer root, the navigation and version views and the included
 * home content with its card view, then that it clears its pending bindings.
 */
package com.ixnedex.vipulselfcare.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;

import com.ixnedex.vipulselfcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void boundLayoutInflatesIntoItsBindingWithViewsAndInclude() {
        // Wrapping the application in R.style.AppTheme gives the inflated views the app theme to
        // resolve attributes against.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // A null parent with attach set to false returns the layout's own outer view as the
        // detached root.
        ActivityMenuAgentBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_menu_agent, null, false);

        assertTrue(binding instanceof ActivityMenuAgentBindingImpl);
        assertSame(binding.drawerLayout, binding.getRoot());
        assertEquals(R.id.navigationView, binding.navigationView.getId());
        assertEquals(R.id.tv_versionname, binding.tvVersionname.getId());
        assertTrue(binding.include instanceof ContentHomeAgentActivityNewBindingImpl);
        assertEquals(R.id.include, binding.include.getRoot().getId());
        assertEquals(R.id.cv_ecard, binding.include.cvEcard.getId());
        assertSame(binding.include.cvEcard, binding.include.getRoot().findViewById(R.id.cv_ecard));
        // Getting the binding back from the root shows that inflation tagged that view with this
        // binding.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        // Running the queued updates now means no pending bindings should remain afterwards.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
