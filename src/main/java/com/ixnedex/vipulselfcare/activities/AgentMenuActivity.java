/*
 * Agent home screen. It sets up a custom green action bar and a navigation drawer, fills the
 * drawer header from the "vipulInsurance" preferences, and sends each tile click and drawer choice
 * to another activity. It then sends two requests through VolleySingleton, one for the corporate
 * banner and one for the server app version. Their replies come back through the listener
 * callbacks below. The preferences file (username, policyNo, displayname) and static fields on
 * ItemDataSourceUsername (User, update, searchKeyword) are state shared with other screens. Logout
 * clears both and returns to LoginActivity.
 */
package com.ixnedex.vipulselfcare.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixnedex.vipulselfcare.NavigationDrawerFragmentAgent;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.databinding.ActivityMenuAgentBinding;
import com.ixnedex.vipulselfcare.dialogs.LogoutDialogFragment;
import com.ixnedex.vipulselfcare.helpers.ItemDataSourceUsername;
import com.ixnedex.vipulselfcare.network.VersionListener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for the logout dialog, three VolleySingleton listener types and its
 * own tile views, so every reply and click lands in a method of this class.
 */
public class AgentMenuActivity extends BaseActivity implements LogoutDialogFragment.LogoutListener, VolleySingleton.AgentPolicyListener, View.OnClickListener, VolleySingleton.CorpBannerListener, VersionListener {


    private String User;
    ActivityMenuAgentBinding binding;
    /**
     * True for 3000 ms after the first back press; a second press inside that window closes the
     * screen.
     */
    private boolean isReadyToExit = false;
    private DrawerLayout mDrawerLayout;
    private ImageView corporateLogoImageView;
    private NavigationDrawerFragmentAgent mNavigationDrawerFragmentAgent;
    /**
     * Used as the action bar title by restoreActionBar.
     */
    private CharSequence mTitle;
    /**
     * Holds the "IMGNAME" URL from the latest banner reply.
     */
    private String bannerURL = null;


    ImageView headerImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_agent);


        // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the custom layout
        // replaces the default title; the home flag is turned back on a few lines below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);


        getSupportActionBar().setCustomView(R.layout.action_bar_layout);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        getSupportActionBar().setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);


        actionBar.setElevation(0);

        getIntent();
        // The two string ids are the accessibility descriptions for opening and closing the
        // drawer; the same app name is used for both.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, R.string.app_name, R.string.app_name);

        binding.drawerLayout.addDrawerListener(toggle);
        // Syncs the toolbar indicator with the drawer's current open or closed state; without it
        // the icon can start out of step.
        toggle.syncState();

        setListeners();
        // Mode 0 is MODE_PRIVATE; missing keys come back as empty strings, so a fresh install
        // shows an empty name.
        SharedPreferences mfeedUserLoggedInINDex = getSharedPreferences("vipulInsurance", 0);
        String username = mfeedUserLoggedInINDex.getString("username", "");
        String policyNo = mfeedUserLoggedInINDex.getString("policyNo", "");
        String employee_name = mfeedUserLoggedInINDex.getString("displayname", "");
        // Crash reports are tagged with the stored username, which is empty if none is saved.
        FirebaseCrashlytics.getInstance().setUserId(username);
        setupNavigation();
        View header = binding.navigationView.getHeaderView(0);

         headerImageView = header.findViewById(R.id.imageView);

        TextView navUsername = header.findViewById(R.id.tv_name);

        TextView navUserEmail = header.findViewById(R.id.tv_email);
        headerImageView.setImageResource(R.drawable.vipullogonew);

        // For example, username "agent1" and display name "Name" show as "agent1" on one line and
        // "(Name)" on the next.
        navUsername.setText(username + "\n" + "(" + employee_name + ")");

        navUserEmail.setText("user@gmail.com");
        fetchCorporateLogo();
        getCorporateBanner(policyNo);
        fetchVersionName();
        handleVersionUpdate();
    }
    /**
     * Shows the installed package's versionName in tvVersionname; if the package lookup fails, the
     * exception is only printed and the field stays as laid out.
     */
    private void fetchVersionName() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            binding.tvVersionname.setText(pInfo.versionName.toString());

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * finish() removes this screen so Back from login does not return to it.
     */
    private void goToLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * The listener must be registered before the request, since the reply is delivered to
     * onResponseListener or onErrorListener on this activity.
     */
    private void handleVersionUpdate() {
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setVersionListener(this);
        volleySingleton.getVersionName();
    }
    /**
     * Replies arrive in getcorpBannerListenerOnResponse or getcorpBannerListenerOnError. This runs
     * from onCreate with the stored policy number, and again after a valid policy is confirmed.
     */
    private void getCorporateBanner(String policyNo) {

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setCorpBannerListener(this);
        volleySingleton.getCorpBanner(policyNo);
    }
    /**
     * All ten tiles share one handler; onClick tells them apart by view id.
     */
    private void setListeners() {
        binding.include.cvInsuredDetails.setOnClickListener(this);
        binding.include.cvChangePolicies.setOnClickListener(this);
        binding.include.cvClaimIntimation.setOnClickListener(this);
        binding.include.cvReimbursement.setOnClickListener(this);
        binding.include.cvCashlessClaims.setOnClickListener(this);
        binding.include.cvViewPolicyDetails.setOnClickListener(this);
        binding.include.cvLocateUs.setOnClickListener(this);
        binding.include.cvPpnNetwork.setOnClickListener(this);
        binding.include.cvNetworkList.setOnClickListener(this);
        binding.include.cvEcard.setOnClickListener(this);

    }

    private void setupNavigation() {
        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Intent intent;

                // Every handled item returns false as well, so no drawer item stays highlighted as
                // selected.
                switch (item.getItemId()) {
                    case R.id.nav_tollfree:
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:1800 000 0000"));
                        startActivity(intent);
                        break;
                    case R.id.nav_change_pasword:
                        intent = new Intent(AgentMenuActivity.this, ChangePasswordActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.nav_feedback:
                        intent = new Intent(AgentMenuActivity.this, FeedbackActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.nav_faq: {
                        intent = new Intent(AgentMenuActivity.this, FaqHelpActivity.class);
                        startActivity(intent);
                        break;
                    }

                    // The drawer is closed before the dialog opens. The dialog reports back
                    // through confirmLogout or cancelLogout, because this activity is set as its
                    // listener.
                    case R.id.nav_log_out:
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                        FragmentManager fm = getSupportFragmentManager();
                        LogoutDialogFragment logoutDialogFragment = new LogoutDialogFragment();
                        logoutDialogFragment.setLogoutListener(AgentMenuActivity.this);
                        logoutDialogFragment.show(fm, "Logout");
                        break;
                    default:
                        return false;
                }
                return false;
            }
        });
    }

    @Override
    public void agentPolicyOnResponse(JSONArray jsonArray, String username, String policyNumber) {
        dismissProgressDialog();
        try {
            // getString throws when the first object has no "error" key. A normal reply therefore
            // falls into the catch and carries on, while a reply with "error" stops here with a
            // toast. An empty array also throws here and again in the next block.
            String errorMessage = jsonArray.getJSONObject(0).getString("error");
            if (errorMessage != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String policyStatus = jsonArray.getJSONObject(0).getString("Status");
            // Only a status equal to "VALID POLICY" (case ignored) saves the username and policy;
            // any other status text is shown as a toast.
            if (policyStatus.equalsIgnoreCase("VALID POLICY")) {
                String Username = username;
                SharedPreferences sp = getSharedPreferences("vipulInsurance", 0);
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor Ed = sp.edit();
                Ed.putString("username", Username);
                // Each commit writes to disk synchronously; after the second one both the username
                // and the policy number are stored.
                Ed.commit();
                Ed.putString("policyNo", policyNumber);
                Ed.commit();
                String userType = sp.getString("userType", "");
                // Reloads the banner for the policy just saved.
                getCorporateBanner(policyNumber);
            } else {
                Toast.makeText(this, policyStatus, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);

        }
    }

    @Override
    public void agentPolicyOnErrorResponse(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * Puts the green background and the title from mTitle back on the action bar.
     */
    public void restoreActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }

    @Override
    public void onBackPressed() {
        if (isReadyToExit) {
            finish();
        } else {
            Toast.makeText(this, "Press back again to exit the app.", Toast.LENGTH_SHORT).show();
            isReadyToExit = true;
            // A Handler built with no arguments posts to the current thread's looper, here the
            // main thread. For example, a press at 0 s arms the flag, a press at 2 s exits, and a
            // press at 4 s only shows the toast again because the flag was reset at 3 s.
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    isReadyToExit = false;
                }
            };
            handler.postDelayed(runnable, 3000);
        }
    }


    /**
     * The home button opens or closes the drawer and returns true so the event goes no further;
     * other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    public void confirmLogout() {
        // Yes button clicked
        SharedPreferences sp = getSharedPreferences("vipulInsurance", 0);
        // The editor clears every key in "vipulInsurance", not just the login keys, and commit
        // writes that before the screen finishes.
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor edit = sp.edit();
        ItemDataSourceUsername.User = null;

        edit.clear();

        edit.commit();
        finish();
        // CLEAR_TOP removes any activities above an existing LoginActivity in its task, so the
        // user cannot navigate back into this signed-out menu.
        Intent intent = new Intent(this, LoginActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    @Override
    public void cancelLogout() {
        // No button clicked, do nothing
    }

    /**
     * Loads the image at url into corporateLogoImageView through ImageLoadTask.
     */
    public void downloadCorporateImage(String url) {
        new ImageLoadTask(url, corporateLogoImageView).execute();
    }

    /**
     * Compares the server's "data"[0].VERSION with the installed versionName. Both are split on
     * dots into major, minor and patch, so each must have at least three numeric parts. Parts are
     * compared as integers, so "10" is greater than "9".
     */
    @Override
    public void onResponseListener(JSONObject response) {
        String versionName;
        try {
            // A missing key or array leaves versionName null, and no check is made.
            versionName = response.getJSONArray("data").getJSONObject(0).getString("VERSION");

        } catch (JSONException e) {
            versionName = null;

            e.printStackTrace();
        }

        if (versionName != null) {

            // split takes a regex, so the dot is escaped; an unescaped "." would match every
            // character.
            String[] splitVersion = versionName.split("\\.");

            String major = splitVersion[0];
            String minor = splitVersion[1];
            String patch = splitVersion[2];
            Log.d("version", major + "\n" + minor + "\n" + patch);
            String versionApk = null;
            String versionApkMajor = null;
            String versionApkMin = null;
            String versionApkPatch = null;
            try {
                versionApk = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName.toString();

                versionApkMajor = versionApk.split("\\.")[0];
                versionApkMin = versionApk.split("\\.")[1];
                versionApkPatch = versionApk.split("\\.")[2];
                Log.d("versionapk", versionApkMajor + "\n" + versionApkMin + "\n" + versionApkPatch);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (versionApk.isEmpty() == false) {

                // A higher server major version shows the "Maj" dialog on every reply. A higher
                // minor version (with major equal or higher) shows the "Min" dialog only while
                // ItemDataSourceUsername.update is "true". For example, server 2.3.1 against
                // installed 2.2.9 gives "Min". Server 1.9.0 against installed 2.0.0 matches no
                // branch and shows nothing.
                if (Integer.parseInt(major) > Integer.parseInt(versionApkMajor)) {
                    showAlertDialog("Update Available!!!", "\nKindly Download new updated version of this application\n\n", getPackageName(), "Maj");

                } else if ((((Integer.parseInt(major) == Integer.parseInt(versionApkMajor)) || (Integer.parseInt(major) > Integer.parseInt(versionApkMajor))) && (Integer.parseInt(minor) > Integer.parseInt(versionApkMin))) && ItemDataSourceUsername.update.equals("true"))
                {
                    // Clearing the flag stops the minor prompt from appearing again while the
                    // static value stays "false".
                    showAlertDialog("Update Available!!!", "\nKindly Download new updated version of this application\n\n", getPackageName(), "Min");
                    ItemDataSourceUsername.update = "false";
                }
                else if (((Integer.parseInt(major) == Integer.parseInt(versionApkMajor)) || (Integer.parseInt(major) > Integer.parseInt(versionApkMajor))) &&
                        ((Integer.parseInt(minor) > Integer.parseInt(versionApkMin) || (Integer.parseInt(minor) == Integer.parseInt(versionApkMin)))) &&
                        (Integer.parseInt(patch) > Integer.parseInt(versionApkPatch)) && ItemDataSourceUsername.update.equals("true")) {

                    // Patch-level case: for example, server 2.2.5 against installed 2.2.4, with
                    // major and minor equal or higher. It shares the same one-time flag as the
                    // minor case.
                    showAlertDialog("Update Available!!!", "\nKindly Download new updated version of this application\n\n", getPackageName(),"Min");
                    ItemDataSourceUsername.update = "false";
                }
            }


        }

    }

    /**
     * A failed version request shows nothing to the user.
     */
    @Override
    public void onErrorListener(VolleyError error) {

    }

    public void fetchCorporateLogo() {
        SharedPreferences sp = getSharedPreferences("vipulInsurance", 0);
        String policyNo = sp.getString("policyNo", "");
        String userName = sp.getString("username", "");
        policyNo.isEmpty();
    }

    /**
     * The first element's "IMGNAME" is used as the banner URL.
     */
    @Override
    public void getcorpBannerListenerOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();
        try {
            bannerURL = jsonArray.getJSONObject(0).getString("IMGNAME");
            // resize(0, 150) fixes the height at 150 pixels and lets Picasso work out the width
            // from the aspect ratio; centerInside keeps the whole image visible.
            Picasso.get().load(bannerURL).resize(0, 150).centerInside().into(binding.include.ivBanner, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // If the load fails, the banner falls back to the bundled ic_home_card
                    // drawable.
                    binding.include.ivBanner.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_card));

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getcorpBannerListenerOnError(VolleyError error) {
        // Only the progress dialog is closed; the banner keeps whatever image it already shows.
        dismissProgressDialog();

    }

    /**
     * Each tile id maps to one target activity plus the extras that screen reads. Ids not listed
     * return before startActivity, so nothing is launched for them.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.cv_insured_details:
                intent = new Intent(this, InsuredListActivityNew.class);
                intent.putExtra("From", "home");
                break;
            case R.id.cv_change_policies:
                // The menu finishes before ChangepolicyActivity starts, so it leaves the back
                // stack, and the shared search keyword is reset. startActivity still works after
                // finish in the same call.
                finish();
                ItemDataSourceUsername.searchKeyword = "";
                intent = new Intent(this, ChangepolicyActivity.class);
                break;
            case R.id.cv_claim_intimation:
                intent = new Intent(this, ClaimIntimationNew.class);
                intent.putExtra("isFromMenu", true);
                break;
            case R.id.cv_reimbursement:
                intent = new Intent(this, ReimbursementActivity.class);
                intent.putExtra("FromHome", true);
                break;
            case R.id.cv_cashless_claims:
                intent = new Intent(this, CashlessClaimsActivityNew.class);
                intent.putExtra("FromHome", true);
                break;
            case R.id.cv_view_policy_details:
                intent = new Intent(this, AgentViewPolicyDetails.class);
                intent.putExtra("isFromMenu", true);
                break;
            case R.id.cv_locate_us:
                intent = new Intent(this, LocateUSMapNew.class);
                break;
            case R.id.cv_ppn_network:
                intent = new Intent(this, PPNNetworkActivity.class);
                break;
            case R.id.cv_network_list:
                intent = new Intent(this, GeoMapActivity.class);


                intent.putExtra("FromAgent", "AgentIntentget");
                break;
            case R.id.cv_ecard:
                intent = new Intent(this, EcardDetailsActivity.class);
                intent.putExtra("isFromMenu", true);
                break;


            default:
                return;
        }

        startActivity(intent);
    }
}
