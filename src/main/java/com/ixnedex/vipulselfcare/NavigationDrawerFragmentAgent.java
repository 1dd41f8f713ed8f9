package com.ixnedex.vipulselfcare;

import androidx.fragment.app.Fragment;

/**
 * The agent menu's drawer fragment. AgentMenuActivity only declares a field of this type; its
 * drawer is the NavigationView of activity_menu_agent.
 */
public class NavigationDrawerFragmentAgent extends Fragment {
}
