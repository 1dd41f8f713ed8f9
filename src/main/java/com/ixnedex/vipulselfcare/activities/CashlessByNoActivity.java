/*
 * Reads a claim number and, when it is not blank, opens CashlessClaimDetailsActivity with the
 * trimmed number in the "ClaimNumber" extra; a blank entry only shows a toast.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.ixnedex.vipulselfcare.R;

/**
 * Cashless status by claim number: the number typed here opens CashlessClaimDetailsActivity, as
 * ClaimByNoActivity does for reimbursement claims (and on its layout).
 */
public class CashlessByNoActivity extends BaseActivity {

    private EditText claimNumberEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_by_no);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        claimNumberEditText = findViewById(R.id.claimNumberEditText);
        findViewById(R.id.claimByNumberSearchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String claimNumber = claimNumberEditText.getText().toString();
                // The check trims first, so an entry of only spaces, such as "   ", gets the toast
                // and opens nothing.
                if (claimNumber.trim().isEmpty()) {
                    Toast.makeText(CashlessByNoActivity.this, "Empty claim no.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CashlessByNoActivity.this, CashlessClaimDetailsActivity.class);
                    // removeWhiteSpaces trims only the ends, so "  12 34 " is sent as "12 34".
                    intent.putExtra("ClaimNumber", removeWhiteSpaces(claimNumber));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes this screen, returning to whatever screen started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
