/*
 * Takes a claim number typed by the user, strips its whitespace and opens ClaimDetailsActivity
 * with it. Blank input stays on this screen and shows a toast. The action bar home button closes
 * the screen.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.ixnedex.vipulselfcare.R;

public class ClaimByNoActivity extends BaseActivity{

    private Button claimByNumberSearchButton;
    private EditText claimByNumberEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_by_no);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        claimByNumberEditText=(EditText)findViewById(R.id.claimNumberEditText);
        claimByNumberSearchButton=(Button)findViewById(R.id.claimByNumberSearchButton);
        claimByNumberSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimByNumberSearchButtonClicked(v);
            }
        });
    }

    /**
     * Empty or blank input is rejected here. The check runs on the raw text, before removeWhiteSpaces
     * is applied.
     */
    private void claimByNumberSearchButtonClicked(View view){
        String claimNumber=claimByNumberEditText.getText().toString();
        if(claimNumber == null || claimNumber.trim().isEmpty()){
            Toast.makeText(this, "Empty claim no.", Toast.LENGTH_SHORT).show();
        }
        else{
            // The blank check above runs before removeWhiteSpaces, so input such as " 12 34 "
            // passes it and is then sent as whatever the inherited removeWhiteSpaces returns.
            String cleanClaimNumber=removeWhiteSpaces(claimNumber);
            goToClaimDetailsActivity(cleanClaimNumber);
        }
    }

    private void goToClaimDetailsActivity(String claimNumber){
        Intent intent=new Intent(ClaimByNoActivity.this, ClaimDetailsActivity.class);
        // ClaimDetailsActivity has to read the number under this same extra key, ClaimNumber.
        intent.putExtra("ClaimNumber", claimNumber);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_claim_by_no, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Home/Up button closes this screen.
        switch (item.getItemId()){
            // The settings item from the inflated menu is consumed without doing anything.
            case R.id.action_settings:
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
