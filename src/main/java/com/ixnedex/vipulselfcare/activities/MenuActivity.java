/*
 * Hosts the main menu behind a navigation drawer. Drawer selections arrive through the two
 * callbacks and are mapped by position to the screen to open, with one position opening a logout
 * confirmation instead. On creation it requests the corporate logo for the policy saved in the
 * "vipulInsurance" preferences and, when details come back, caches them as JSON under
 * Constants.corpLogo. Logout wipes those preferences and returns to LoginActivity, and back must
 * be pressed twice within three seconds to leave.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.NavigationDrawerFragment;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.dialogs.LogoutDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Constants;
import com.ixnedex.vipulselfcare.models.CorpLogoDetails;
import com.ixnedex.vipulselfcare.models.CorplogoResponse;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends BaseActivity implements
        NavigationDrawerFragment.NavigationDrawerCallbacks, LogoutDialogFragment.LogoutListener, VolleySingleton.MenuListener {

    /**
     * Set by the first back press and cleared by a delayed task; a second press while it is true
     * finishes the activity.
     */
    private boolean isReadyToExit = false;

    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Used to store the last screen title. For use in {@link #restoreActionBar()}.
     */
    private CharSequence mTitle;
    private ImageView corporateLogoImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        ActionBar actionBar = getSupportActionBar();
        // The same colour is applied again in restoreActionBar, which runs whenever the options
        // menu is built with the drawer closed.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        mNavigationDrawerFragment.getHeaderList().get(0);

        mTitle = getTitle();

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));
        corporateLogoImageView = (ImageView) findViewById(R.id.corporateLogoImageView);
        // Runs after the drawer is set up; it returns early, without a progress dialog, when no
        // policy number is saved.
        fetchCorporateLogo();

    }

    /**
     * Positions 2, 3 and 6 are not listed and fall into the final else; the child callback below
     * handles those parents. The e-card and claim intimation screens get isFromMenu set to true.
     * Position 16 shows the logout dialog with this activity as its listener and returns before
     * startActivity, as does every unlisted position.
     */
    @Override
    public void onNavigationDrawerGroupItemSelected(int position) {
        Intent intent = null;
        if (position == 0) {
            intent = new Intent(MenuActivity.this, InsuredDetailsActivity.class);
        } else if (position == 1) {
            intent = new Intent(MenuActivity.this, EcardDetailsActivity.class);
            intent.putExtra("isFromMenu", true);
        } else if (position == 4) {
            intent = new Intent(MenuActivity.this, ClaimIntimationActivity.class);
            intent.putExtra("isFromMenu", true);
        } else if (position == 5) {
            intent = new Intent(MenuActivity.this, PPNNetworkActivity.class);
        } else if (position == 7) {
            intent = new Intent(MenuActivity.this, ECSIntimation.class);
        } else if (position == 8) {
            intent = new Intent(MenuActivity.this, PolicyActivity.class);
        } else if (position == 9) {
            intent = new Intent(MenuActivity.this, BranchesActivity.class);
        } else if (position == 10) {
            intent = new Intent(MenuActivity.this, LocateUSMapNew.class);
        } else if (position == 11) {
            intent = new Intent(MenuActivity.this, EscalationMatrixActivity.class);
        } else if (position == 12) {
            intent = new Intent(MenuActivity.this, FeedbackActivity.class);
        } else if (position == 13) {
            intent = new Intent(MenuActivity.this, ChangePasswordActivity.class);
        } else if (position == 14) {
            intent = new Intent(MenuActivity.this, AskAQueryActivity.class);
        } else if (position == 15) {
            intent = new Intent(MenuActivity.this, FaqHelpActivity.class);
        } else if (position == 16) {
            LogoutDialogFragment newFragment = new LogoutDialogFragment();
            newFragment.setLogoutListener(this);
            newFragment.show(getSupportFragmentManager(), "Logout");
            return;
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * Only the listed parent and child pairs open a screen. Parents 2 and 3 open either a
     * by-number screen or InsuredListActivityNew, with "From" set to "claims" or "cashless" to
     * tell them apart, and parent 6 opens one of three screens for child indexes 0 to 2. Any other
     * pair does nothing.
     */
    @Override
    public void onNavigationDrawerChildItemSelected(int parentPosition, int childPosition) {
        Intent intent = null;
        if (parentPosition == 2 && childPosition == 0) {
            intent = new Intent(MenuActivity.this, ClaimByNoActivity.class);
        } else if (parentPosition == 2 && childPosition == 1) {
            intent = new Intent(MenuActivity.this, InsuredListActivityNew.class);
            intent.putExtra("From", "claims");
        } else if (parentPosition == 3 && childPosition == 0) {
            intent = new Intent(MenuActivity.this, CashlessByNoActivity.class);
        } else if (parentPosition == 3 && childPosition == 1) {
            intent = new Intent(MenuActivity.this, InsuredListActivityNew.class);
            intent.putExtra("From", "cashless");
        } else if (parentPosition == 6 && childPosition == 0) {
            intent = new Intent(MenuActivity.this, NetworkByPinActivity.class);
        } else if (parentPosition == 6 && childPosition == 1) {
            intent = new Intent(MenuActivity.this, NetworkByCityActivity.class);
        } else if (parentPosition == 6 && childPosition == 2) {
            intent = new Intent(MenuActivity.this, GeoMapActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }

    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen
            // if the drawer is not showing. Otherwise, let the drawer
            // decide what to show in the action bar.
            getMenuInflater().inflate(R.menu.menu, menu);
            restoreActionBar();
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void goToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * clear() removes every key in the file, including username and userType, so LoginActivity's
     * onCreate finds nothing and shows its form instead of redirecting back here.
     */
    @Override
    public void confirmLogout() {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        goToLoginActivity();
    }

    @Override
    public void cancelLogout() {
        // do nothing
    }

    @Override
    public void onBackPressed() {
        if (isReadyToExit) {
            finish();
            return;
        }
        Toast.makeText(this, "Press back again to exit the app.", Toast.LENGTH_SHORT).show();
        isReadyToExit = true;
        // Example: back at 0 s shows the toast, and back again at 2 s finishes. If the second
        // press comes at 4 s, the flag was already reset at 3 s, so the toast shows again. The
        // Handler is created on the main thread, so the reset runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isReadyToExit = false;
            }
        }, 3000);
    }

    /**
     * Hands the URL and the logo view to ImageLoadTask and returns at once.
     */
    public void downloadCorporateImage(String photoUrl) {
        new ImageLoadTask(photoUrl, corporateLogoImageView).execute();
    }
    /**
     * Reads policyNo and username from preferences. An empty policyNo, which an agent has after
     * login until a policy is validated, means no request and no progress dialog.
     */
    public void fetchCorporateLogo() {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
         String policyNo = sharedPreferences.getString("policyNo", "");
        String username = sharedPreferences.getString("username", "");

        if (policyNo.isEmpty()) {
            return;
        }
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setMenuListener(this);
        volleySingleton.fetchCorporateLogo(policyNo, username);
    }

    /**
     * Unlike the login response, the "error" key is looked for at the top level, and if present
     * the method returns silently. If absent, getString throws, the exception is printed, and
     * parsing continues. The first element of data is cached as JSON under Constants.corpLogo; a
     * null model or empty data leaves any earlier cached value as it was.
     */
    @Override
    public void fetchCorporateLogoOnResponse(JSONObject response) {
        dismissProgressDialog();
        String errorMessage = null;
        try {
            errorMessage = response.getString("error");
            if (errorMessage != null) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = getSharedPreferences("vipulInsurance",
                MODE_PRIVATE).edit();

        Gson gson = new Gson();
        CorplogoResponse corplogoResponse = gson.fromJson(response.toString(), CorplogoResponse.class);
        if (corplogoResponse == null || corplogoResponse.getData() == null
                || corplogoResponse.getData().isEmpty()) {
            return;
        }
        CorpLogoDetails corpLogoDetails = corplogoResponse.getData().get(0);
        editor.putString(Constants.corpLogo, new Gson().toJson(corpLogoDetails));
        editor.commit();
    }

    /**
     * Dismisses the dialog shown by fetchCorporateLogo before reporting the network error.
     */
    @Override
    public void fetchCorporateLogoOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }
}
