/*
 * Process-wide mutable strings; User and update start null, the other two empty.
 */
package com.ixnedex.vipulselfcare.helpers;

public class ItemDataSourceUsername {
    public static String User;
    public static String update;

    public static String totalPolicies = "";
    public static String searchKeyword = "";
}
