package com.ixnedex.vipulselfcare.activities;

/**
 * Sign-up screen (LoginActivity's "Sign up"). So far only its date helper, which the claim screens
 * call, is written.
 */
public class SignUPActivity extends BaseActivity {

    /**
     * Two-digit text of a day or month for dd/MM/yyyy dates: 5 gives "05", 12 gives "12".
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
}
