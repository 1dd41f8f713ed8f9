/*
 * Exercises the hospital network and branch screens under Robolectric against the test portal.
 * Each test resets the portal and writes a signed-in member straight into the shared preferences.
 * Lists load asynchronously, so row and dialogSays poll through TestPortal.waitUntil before
 * reading. Map screens get their position from a seeded last-known GPS location and, where markers
 * matter, a shadowed SupportMapFragment hands them a GoogleMap backed by proxies that record
 * markers and the marker-click listener. Direction, call and share buttons are checked by the
 * intents they start.
 */
package com.ixnedex.vipulselfcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.TestPortal;
import com.ixnedex.vipulselfcare.dialogs.FragmentMAPListDialogFull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** PPN hospitals by city, the network list near me or by pin or name, and locate us. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * The Robolectric application; its shadow records starts made through the application context,
     * and its preferences file is the one the screens read the session from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void session() throws Exception {
        // Resets the portal first, then stores the session under the keys the screens look up;
        // apply suffices because the in-memory preferences change at once.
        TestPortal.command("reset");
        app.getSharedPreferences("vipulInsurance", 0).edit().putString("username", "member1")
                .putString("policyNo", "POL2026001").putString("cardNo", "CARD1001").putString("userType", "U")
                .putString("displayname", "Ravi Kumar").apply();
    }

    private static View row(RecyclerView list, int count, int position) throws Exception {
        // Waits until the adapter holds exactly count items and the holder at position is laid
        // out, so a list from before a reload or filter does not pass. After two hospitals are
        // filtered to one, row(list, 1, 0) waits for the count to drop to one.
        assertTrue(TestPortal.waitUntil(() -> list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(position) != null));
        // The holder is looked up again, since the polled lambda only returns a boolean.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean dialogSays(String message) throws Exception {
        // Polls for a showing dialog whose standard message view holds exactly the given text; an
        // older dialog with other text passes only once a new one replaces it.
        return TestPortal.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
    }

    /** Checks that the directions button opened the Maps/Waze/Sygic chooser for these coordinates. */
    private static void assertDirections(Intent chooser, String latLng) {
        // The main intent is a maps directions URL with daddr set to "lat,lng", and the chooser
        // carries exactly two further initial intents.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent maps = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?daddr=" + latLng, maps.getDataString());
        assertEquals(2, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
    }

    private static AlertDialog cityDialog(PPNNetworkActivity ppn) throws Exception {
        // The city picker is a DialogFragment added after the click, so its tag is polled before
        // its dialog is taken.
        ppn.findViewById(R.id.selectCityButton).performClick();
        assertTrue(TestPortal.waitUntil(() -> ppn.getSupportFragmentManager().findFragmentByTag("PpnNetworkCitySelection") != null));
        return (AlertDialog) ((DialogFragment) ppn.getSupportFragmentManager().findFragmentByTag("PpnNetworkCitySelection")).getDialog();
    }

    @Test
    public void ppnHospitalsOfAPickedCityWithFilterCallShareAndDirections() throws Exception {
        // setup runs the activity through create, start and resume, so its views and listeners
        // exist.
        PPNNetworkActivity ppn = Robolectric.buildActivity(PPNNetworkActivity.class).setup().get();
        AlertDialog cities = cityDialog(ppn);
        ListView list = cities.getListView();
        // The city dialog lists four cities; the first row's select view is clicked and the
        // positive button confirms it.
        assertEquals(4, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.cv_select).performClick();
        cities.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle runs the confirm handling so the chosen city is in the field and its hospitals
        // start loading.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mumbai", ((EditText) ppn.findViewById(R.id.et_select_city)).getText().toString());

        RecyclerView hospitals = ppn.findViewById(R.id.ppnHospitalRecyclerView);
        View first = row(hospitals, 2, 0);
        assertEquals("Sunrise Multispeciality Hospital", text(first, R.id.levelTextView));
        assertEquals("400050", text(first, R.id.pincodeTextView));
        ((SearchView) ppn.findViewById(R.id.searchView)).setQuery("Marine", false);
        assertEquals("Harbour View Hospital", text(row(hospitals, 1, 0), R.id.levelTextView));
        ((SearchView) ppn.findViewById(R.id.searchView)).setQuery("", false);
        first = row(hospitals, 2, 0);

        // The row's buttons are checked through the application's shadow, and each
        // getNextStartedActivity takes the next unread start.
        first.findViewById(R.id.fab_call).performClick();
        assertEquals("tel:02226400001", shadowOf(app).getNextStartedActivity().getDataString());
        // Share starts a chooser whose wrapped intent carries the text: a heading, then name,
        // address, pincode and phone lines, each ended by a newline.
        first.findViewById(R.id.fab_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("PPN Network Details\nHospital Name :Sunrise Multispeciality Hospital\nAddress :12 Linking Road, Bandra West\n"
                + "Pincode :400050\nMobile :02226400001\n", share.getStringExtra(Intent.EXTRA_TEXT));
        first.findViewById(R.id.fab_direction).performClick();
        assertDirections(shadowOf(app).getNextStartedActivity(), "19.0596,72.8295");
    }

    @Test
    public void ppnNeedsAUserAndAPickedCity() throws Exception {
        PPNNetworkActivity ppn = Robolectric.buildActivity(PPNNetworkActivity.class).setup().get();
        AlertDialog cities = cityDialog(ppn);
        // Confirming without a selection leaves the city field empty.
        cities.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) ppn.findViewById(R.id.et_select_city)).getText().toString());

        // With the preferences cleared, the city button refuses with a toast before any dialog.
        app.getSharedPreferences("vipulInsurance", 0).edit().clear().apply();
        ppn.findViewById(R.id.selectCityButton).performClick();
        assertEquals("User not available.", ShadowToast.getTextOfLatestToast());
    }

    private GeoMapActivity networkNear(double latitude, double longitude) {
        // Permission is granted and the location seeded before setup, since the screen reads the
        // location while it is being set up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return Robolectric.buildActivity(GeoMapActivity.class).setup().get();
    }

    @Test
    @Config(shadows = LiveMap.class)
    public void networkHospitalsNearMeThenByPinWithDirections() throws Exception {
        // markers is static, so it is emptied before a test that counts them.
        LiveMap.markers.clear();
        GeoMapActivity geo = networkNear(19.06, 72.83);
        RecyclerView list = geo.findViewById(R.id.rv_network);
        // One hospital is near this point, so the list and the recorded markers each hold one.
        View near = row(list, 1, 0);
        assertEquals(1, LiveMap.markers.size());
        assertEquals("Sunrise Multispeciality Hospital", text(near, R.id.levelTextView));
        assertEquals("Acme Health Insurance", text(near, R.id.tv_insurance_comp));

        ((EditText) geo.findViewById(R.id.et_search)).setText("560001");
        geo.findViewById(R.id.btn_search).performClick();
        assertTrue(TestPortal.waitUntil(() -> !geo.progressDialog.isShowing()));
        View found = row(list, 1, 0);
        assertEquals("Garden City Hospital", text(found, R.id.levelTextView));
        found.findViewById(R.id.fab_direction).performClick();
        assertDirections(shadowOf(geo).getNextStartedActivity(), "12.9756,77.6066");
    }

    @Test
    public void networkSearchChecksAndFailures() throws Exception {
        GeoMapActivity geo = networkNear(19.06, 72.83);
        RecyclerView list = geo.findViewById(R.id.rv_network);
        // Waits for the near-me load's single result first, so later searches are not mixed with
        // the initial load.
        row(list, 1, 0);
        // An empty search field only toasts.
        geo.findViewById(R.id.btn_search).performClick();
        assertEquals("Enter pincode or hospital name.", ShadowToast.getTextOfLatestToast());
        ((EditText) geo.findViewById(R.id.et_search)).setText("999999");
        geo.findViewById(R.id.btn_search).performClick();
        // An unknown pin shows a not-found dialog and empties the list.
        assertTrue(dialogSays("Data not found."));
        assertEquals(0, list.getAdapter().getItemCount());
        // Dismissed so the next dialogSays has to see a new dialog showing.
        ShadowDialog.getLatestDialog().dismiss();

        // Far from every hospital: the portal's empty list.
        networkNear(0, 0);
        assertTrue(dialogSays("Data not found."));

        // With no last-known location the screen toasts instead of searching.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Robolectric.buildActivity(GeoMapActivity.class).setup();
        assertEquals("Location not available.", ShadowToast.getTextOfLatestToast());

        // Denied permission makes the screen request it; the result is then fed back by hand as
        // denied, with request code 101, which shows the denial toast.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GeoMapActivity denied = Robolectric.buildActivity(GeoMapActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        denied.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission denied.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Robolectric has no Play services, so SupportMapFragment never calls back. For the locate-us
     * test the fragment hands over a GoogleMap whose service side is this stand-in: it keeps each
     * marker's options and tag and the marker-click listener, and answers the rest with defaults.
     */
    @Implements(SupportMapFragment.class)
    public static class LiveMap {
        /**
         * Shared by all proxies and tests: each marker proxy made from a MarkerOptions argument is
         * appended in order, so index n is the nth marker the screen added.
         */
        static final List<Object> markers = new ArrayList<>();
        /**
         * The last argument passed to setOnMarkerClickListener; tap delivers clicks through it.
         */
        static Object markerClicks;

        @Implementation
        public void getMapAsync(OnMapReadyCallback callback) throws Exception {
            // Fills every static field of interface type in the two factory classes with a proxy,
            // so the camera and icon factory calls the screen makes have a delegate to answer
            // them.
            for (Class<?> c : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class})
                for (Field f : c.getDeclaredFields())
                    if (Modifier.isStatic(f.getModifiers()) && f.getType().isInterface()) {
                        f.setAccessible(true);
                        f.set(null, service(f.getType(), null));
                    }
            // Calls back at once, on the caller's thread, with a GoogleMap over a proxy delegate.
            callback.onMapReady(new GoogleMap((IGoogleMapDelegate) service(IGoogleMapDelegate.class, null)));
        }

        static Object service(Class<?> type, MarkerOptions options) {
            // One-slot holder per proxy, so each marker keeps its own tag.
            Object[] tag = {null};
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
                Class<?> r = m.getReturnType();
                // Only single-argument calls expose an argument; all others see null.
                Object arg = args != null && args.length == 1 ? args[0] : null;
                if (m.getName().equals("setOnMarkerClickListener")) markerClicks = arg;
                // A MarkerOptions argument means a marker is being added: a new proxy bound to
                // those options is recorded and returned as the marker.
                if (arg instanceof MarkerOptions) {
                    markers.add(service(r, (MarkerOptions) arg));
                    return markers.get(markers.size() - 1);
                }
                // A void call taking an IObjectWrapper stores it as this proxy's tag, and a later
                // call returning IObjectWrapper gets it back, so a tag set on a marker can be read
                // again.
                if (arg instanceof IObjectWrapper && r == void.class) tag[0] = arg;
                if (r == IObjectWrapper.class && tag[0] != null) return tag[0];
                // Position queries answer the options' position; interface results become nested
                // proxies sharing the same options, so objects reached from a marker still know
                // where it is.
                if (r == LatLng.class) return options.getPosition();
                if (r.isInterface()) return service(r, options);
                if (r == String.class) return "";
                // Remaining primitive results get their zero value, read from a fresh one-element
                // array; void and other reference types get null.
                return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
            });
        }

        static void tap(int marker) throws Exception {
            // The stored listener is whatever the map passed to its delegate, so the click is
            // delivered by calling each of its public one-argument methods whose interface
            // parameter the marker proxy implements.
            for (Method m : markerClicks.getClass().getMethods())
                if (m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInterface()
                        && m.getParameterTypes()[0].isInstance(markers.get(marker))) {
                    // The listener's class need not be public, so access checks are switched off
                    // before invoking.
                    m.setAccessible(true);
                    m.invoke(markerClicks, markers.get(marker));
                }
        }
    }

    @Test
    @Config(shadows = LiveMap.class)
    public void locateUsBeforeSignInShowsBranchesInTheSheetAndTheListWithDirections() throws Exception {
        // Clearing the session runs the screen as before sign-in, and markers recorded by earlier
        // tests are dropped.
        app.getSharedPreferences("vipulInsurance", 0).edit().clear().apply();
        LiveMap.markers.clear();
        LocateUSMapNew locate = Robolectric.buildActivity(LocateUSMapNew.class).setup().get();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(locate.findViewById(R.id.bottom_sheet));
        // The sheet starts hidden; four branch markers appear once the branches load.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        assertTrue(TestPortal.waitUntil(() -> LiveMap.markers.size() == 4));
        // Taps the second recorded marker; the sheet expands with that branch's name and address.
        LiveMap.tap(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals("Pune", ((TextView) locate.findViewById(R.id.name)).getText().toString());
        assertEquals("7 Bund Garden Road,\nPune", ((TextView) locate.findViewById(R.id.description)).getText().toString());
        // The sheet's own direction button is looked up inside the sheet, since the list rows use
        // the same id.
        locate.findViewById(R.id.bottom_sheet).findViewById(R.id.fab_direction).performClick();
        assertDirections(shadowOf(app).getNextStartedActivity(), "18.5362,73.884");

        // The list button hides the sheet and shows a full-screen list dialog fragment, found
        // among the activity's fragments by its type.
        locate.findViewById(R.id.list_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        Fragment full = null;
        for (Fragment f : locate.getSupportFragmentManager().getFragments()) if (f instanceof FragmentMAPListDialogFull) full = f;
        Dialog dialog = ((DialogFragment) full).getDialog();
        RecyclerView branches = dialog.findViewById(R.id.recyclerView);
        assertEquals("Mumbai", text(row(branches, 4, 0), R.id.levelTextView));
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery("bund garden", false);
        View pune = row(branches, 1, 0);
        assertEquals("7 Bund Garden Road,\nPune", text(pune, R.id.locationTextView));
        pune.findViewById(R.id.fab_direction).performClick();
        assertDirections(shadowOf(locate).getNextStartedActivity(), "18.5362,73.884");

        // Closing drops the fragment's dialog, so getDialog returns null.
        dialog.findViewById(R.id.bt_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((DialogFragment) full).getDialog());
    }
}
