/*
 * Shows the activity_login layout when the activity is created, and holds no other logic or state.
 */
package com.ixnedex.vipulselfcare;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivityMx extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
