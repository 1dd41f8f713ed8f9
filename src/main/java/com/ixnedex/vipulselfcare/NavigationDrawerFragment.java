/*
 * Builds the drawer menu from a fixed header list and a map from each header to its child labels,
 * hands both to ExpandableAdapter, and reports taps to the host activity. The host must implement
 * NavigationDrawerCallbacks, because onAttach casts the context to it. The activity must call
 * setUp once the fragment is attached, which supplies the DrawerLayout and the container view.
 * Until then isDrawerOpen returns false, closeDrawer does nothing, and the options menu passes
 * items straight to the superclass.
 */
package com.ixnedex.vipulselfcare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ixnedex.vipulselfcare.adapters.ExpandableAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * MenuActivity's drawer: an expandable list whose group positions are the ones MenuActivity maps
 * to screens (2, 3 and 6 have children). Picks go to the activity through NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Group positions are indices into headerList; child positions are indices into that header's
     * list in childList.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerGroupItemSelected(int position);

        void onNavigationDrawerChildItemSelected(int parentPosition, int childPosition);
    }

    /**
     * The order fixes the group positions reported to the callbacks, so inserting or moving an
     * entry shifts every later position.
     */
    private final List<String> headerList = Arrays.asList("Insured Details", "Ecard", "Claim Status", "Cashless Status",
            "Claim Intimation", "PPN Network", "Network List", "ECS Intimation", "My Policies", "Branches",
            "Branches On Map", "Escalation Matrix", "Feedback", "Change Password", "Ask a query", "FAQ/Help", "Logout");
    /**
     * Keyed by the exact header text. The constructor gives every header an entry, so the lookup
     * in onGroupClick never yields null.
     */
    private final HashMap<String, List<String>> childList = new HashMap<>();

    private NavigationDrawerCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;

    public NavigationDrawerFragment() {
        // Every header first gets an empty list; the three puts below then replace those lists for
        // the headers that have sub-items.
        for (String header : headerList) {
            childList.put(header, Collections.<String>emptyList());
        }
        // The key must match the headerList text exactly, or put adds a stray key and the group
        // keeps its empty list.
        childList.put("Claim Status", Arrays.asList("By Claim No.", "By Insured"));
        childList.put("Cashless Status", Arrays.asList("By Claim No.", "By Insured"));
        childList.put("Network List", Arrays.asList("By Pincode", "By City", "Near Me"));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // NavigationDrawerCallbacks.
        mCallbacks = (NavigationDrawerCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The click handlers check for null, so taps after detach reach no activity.
        mCallbacks = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment gets no onOptionsItemSelected calls, and the toggle never sees
        // taps on the drawer indicator.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExpandableListView drawerListView = (ExpandableListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setAdapter(new ExpandableAdapter(getActivity(), headerList, childList));
        drawerListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A header with no children is a leaf, so the drawer closes. For example, "Ecard"
                // at position 1 closes the drawer, while "Claim Status" at position 2 has two
                // children and stays open to expand.
                if (childList.get(headerList.get(groupPosition)).isEmpty()) {
                    closeDrawer();
                }
                if (mCallbacks != null) {
                    mCallbacks.onNavigationDrawerGroupItemSelected(groupPosition);
                }
                // Returning false lets ExpandableListView still expand or collapse the tapped
                // group.
                return false;
            }
        });
        drawerListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                closeDrawer();
                if (mCallbacks != null) {
                    mCallbacks.onNavigationDrawerChildItemSelected(groupPosition, childPosition);
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });
        return drawerListView;
    }

    public List<String> getHeaderList() {
        return headerList;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * @param fragmentId   the id of this fragment in the activity's layout
     * @param drawerLayout the DrawerLayout holding this fragment
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // Uses getActivity(), so call this only while the fragment is attached.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // The same string serves as both the open and the close description.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Matches the indicator to whether the drawer is open right now.
        mDrawerToggle.syncState();
    }

    private void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toggle consumes taps on its indicator. It is null until setUp runs.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
