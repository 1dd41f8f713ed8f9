/*
 * Fifteen menu labels in display order, from Insured Details to Logout.
 */
package com.ixnedex.vipulselfcare.helpers;

public class MenuArray {
    /**
     * The reference is final, yet its elements can still be reassigned.
     */
    public static final String[] MENUARRAY = new String[]{"Insured Details", "Ecard", "Claim Status", "Cashless Status", "Claim Intimation",
             "PPN Network", "Network List", "ECS Intimation",
             "Branches", "Escalation Matrix", "Feedback", "Change Password","Ask a query","FAQ/Help", "Logout"};
}
