/*
 * Home screen for HR users: it sets up a custom action bar with a navigation drawer, fills the
 * drawer header from the stored user name, and wires the menu cards and drawer items to other
 * screens. In onCreate it starts three requests through the shared VolleySingleton: corporate
 * banner, corporate logo and server app version. Before each request it registers itself as that
 * request's listener. Results come back through the listener callbacks, which load the banner
 * image, cache the logo details in the "vipulInsurance" preferences and compare version numbers to
 * decide on an update alert. Logout clears those preferences and returns to the login screen.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.dialogs.HrSearchTypeDialogFragment;
import com.ixnedex.vipulselfcare.dialogs.LogoutDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Constants;
import com.ixnedex.vipulselfcare.models.CorpLogoDetails;
import com.ixnedex.vipulselfcare.models.CorplogoResponse;
import com.ixnedex.vipulselfcare.network.VersionListener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HrMenuActivity extends BaseActivity implements View.OnClickListener, VolleySingleton.CorpBannerListener,
        VolleySingleton.MenuListener, LogoutDialogFragment.LogoutListener, HrSearchTypeDialogFragment.AskTypeClickListener,
        VersionListener {

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ImageView headerLogoView;
    TextView versionNameView;

    private ImageView mIVBanner;
    private CardView mLocateUs,mNetworkList,mPPNNetwork,mRelationshipMatrix,cv_ecs_intimation,cv_Search;

    // This will be the reference of image banner received
    private String bannerURL = null;

    /**
     * Static, so it is shared by every instance in the process. onCreate sets it to true, and a
     * minor or build update alert sets it back to false. A major update alert leaves it as it is.
     */
    static boolean updateCheckPending = false;

    /**
     * The chosen search type comes back through onTypeSelect, because this activity registers
     * itself as the dialog's listener.
     */
    private void SearchIntent() {
        HrSearchTypeDialogFragment fragment = new HrSearchTypeDialogFragment();
        fragment.setAddBillListener(this);
        fragment.show(getSupportFragmentManager(),"ok");
    }

    /**
     * If the package lookup fails, the stack trace is printed and the version label keeps its
     * layout text.
     */
    private void fetchVersionName() {
        PackageInfo pInfo;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 1);
            versionNameView.setText(pInfo.versionName.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_menu);
        findViewByIds();

        // Re-arms the minor/build update alert for this screen before handleVersionUpdate's
        // response can arrive.
        updateCheckPending  =true;

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_layout);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        getSupportActionBar().setHomeButtonEnabled(true);
        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(0);

        // The user name and policy number stored in these preferences drive the banner request,
        // the Crashlytics user id and the header text. A missing value becomes an empty string.
        SharedPreferences prefs = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String name = prefs.getString("username","");
        String policy = prefs.getString("policyNo","");

        FirebaseCrashlytics.getInstance().setUserId(name);

        getCorporateBanner(policy);
        setListeners();
        setupNavigation();

        // The drawer header views are looked up only after setupNavigation, from header index 0 of
        // navigationView, which findViewByIds has already bound.
        View headerView = navigationView.getHeaderView(0);
        headerLogoView =  headerView.findViewById(R.id.imageView);
        TextView userName =  headerView.findViewById(R.id.tv_name);
        TextView email =  headerView.findViewById(R.id.tv_email);

        headerLogoView.setImageResource(R.drawable.vipullogonew);
        userName.setText(name);
        email.setText("user@gmail.com");

        fetchCorporateLogo();
        fetchVersionName();
        handleVersionUpdate();

    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The response is handled in onResponseListener. Failures reach onErrorListener, which does
     * nothing, so no alert is shown.
     */
    private void handleVersionUpdate() {
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setVersionListener(this);
        volleySingleton.getVersionName();
    }

    private void findViewByIds() {
        // Banner Image View
        mIVBanner = findViewById(R.id.iv_banner);
        navigationView = findViewById(R.id.navigationView);

        // Cards View
        mLocateUs = findViewById(R.id.cv_locate_us);
        mNetworkList = findViewById(R.id.cv_network_list);
        mPPNNetwork = findViewById(R.id.cv_ppn_network);
        mRelationshipMatrix = findViewById(R.id.cv_relationship_matrix);
        cv_ecs_intimation = findViewById(R.id.cv_ecs_intimation);
        cv_Search = findViewById(R.id.cv_search);

        versionNameView = findViewById(R.id.tv_versionname);

    }

    /**
     * The progress dialog shown here is dismissed by both banner callbacks, whether the request
     * succeeds or fails.
     */
    private void getCorporateBanner(String policy){
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setCorpBannerListener(this);
        volleySingleton.getCorpBanner(policy);
    }

    private void setListeners(){
        mLocateUs.setOnClickListener(this);
        mPPNNetwork.setOnClickListener(this);
        mNetworkList.setOnClickListener(this);
        mRelationshipMatrix.setOnClickListener(this);
        cv_ecs_intimation.setOnClickListener(this);
        cv_Search.setOnClickListener(this);
    }

    private void setupNavigation() {

        // Entries without their own screen (rate, logout) do not set intent, so the null check
        // below skips them.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Intent intent = null;
                switch (item.getItemId()){
                    case R.id.nav_change_pasword:
                        intent = new Intent(HrMenuActivity.this, ChangePasswordActivity.class);
                        break;
                    case R.id.nav_rate_us:

                        // The market: URI opens the store app. If no activity handles it, the
                        // catch opens the same page in a browser.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // These flags open the store page as its own document task and keep it out
                        // of this task's history.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;
                    case R.id.nav_feedback:
                        intent = new Intent(HrMenuActivity.this, FeedbackActivity.class);
                        break;
                    case R.id.nav_log_out:
                        drawerLayout.closeDrawer(Gravity.START);
                        LogoutDialogFragment logoutDialogFragment = new LogoutDialogFragment();
                        logoutDialogFragment.setLogoutListener(HrMenuActivity.this);
                        logoutDialogFragment.show(getSupportFragmentManager(), "Logout");
                        break;

                    case R.id.nav_faq:
                        intent = new Intent(HrMenuActivity.this, FaqHelpActivity.class);
                        break;
                    case R.id.nav_tollfree:
                        intent =  new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:1800 000 0000"));
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
                // Returning false means the tapped item is not marked as selected in the drawer.
                return false;
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. It only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)){
            drawerLayout.closeDrawer(Gravity.START);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The home button toggles the drawer and consumes the event. Every other item goes to
            // the superclass.
            case android.R.id.home:
                if (drawerLayout.isDrawerOpen(Gravity.START)){
                    drawerLayout.closeDrawer(Gravity.START);
                }else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public void getcorpBannerListenerOnResponse(JSONArray response) {
        dismissProgressDialog();
        try {
            // Only the first array entry's IMGNAME is used. An empty array or a missing key throws
            // JSONException, which is caught, so the banner stays unset.
            bannerURL = response.getJSONObject(0).getString("IMGNAME");
            // A target width of 0 keeps the aspect ratio while the height is scaled to 150 px. On
            // a load failure the fallback card drawable is shown instead.
            Picasso.get()
                    .load(bannerURL)
                    .resize(0,150)
                    .centerInside()
                    .into(mIVBanner, new Callback() {
                        @Override
                        public void onSuccess() {}
                        @Override
                        public void onError(Exception e) {
                            mIVBanner.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_card));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getcorpBannerListenerOnError(VolleyError error) {
        dismissProgressDialog();
    }

    @Override
    public void onClick(View view) {
        Intent intent  = null;
        switch (view.getId()){
            case R.id.cv_locate_us:
                intent = new Intent(HrMenuActivity.this, LocateUSMapNew.class);
                break;
            case R.id.cv_network_list:
                intent = new Intent(HrMenuActivity.this, GeoMapActivity.class);
                break;
            case R.id.cv_ppn_network:
                intent = new Intent(HrMenuActivity.this, PPNNetworkActivity.class);
                break;
            case R.id.cv_relationship_matrix:
                intent = new Intent(HrMenuActivity.this, EscalationMatrixActivity.class);
                break;
            case R.id.cv_ecs_intimation:
                intent = new Intent(HrMenuActivity.this, ECSIntimation.class);
                break;
            // Search opens a type dialog instead of a screen, so intent stays null here.
            case R.id.cv_search:
                SearchIntent();
                break;
        }

        if (intent!=null){
            startActivity(intent);
        }
    }

    public void fetchCorporateLogo() {

        SharedPreferences prefs = getSharedPreferences("vipulInsurance", MODE_PRIVATE);

        String policyNo     =   prefs.getString("policyNo","");
        String username     =   prefs.getString("username","");

        // Without a stored policy number no request is made, and nothing is cached.
        if(policyNo.isEmpty()){
            return ;
        }

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setMenuListener(this);
        volleySingleton.fetchCorporateLogo(policyNo, username);
    }


    @Override
    public void fetchCorporateLogoOnError(VolleyError error) {
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void fetchCorporateLogoOnResponse(JSONObject response) {


        try {

            // If the response carries an "error" key, the method returns without caching. If the
            // key is absent, getString throws, the catch prints the trace, and parsing continues
            // below.
            if( response.getString("error") != null){

                return ;

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }


        try{

            SharedPreferences prefs = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            CorpLogoDetails logoDetails;
            // Only the first data entry is stored, as JSON, under Constants.corpLogo. An empty
            // data list or a parse failure throws, which is caught below, and the stored value is
            // left unchanged.
            logoDetails = new Gson().fromJson( response.toString(), CorplogoResponse.class ).getData().get(0);
            editor.putString(Constants.corpLogo, new Gson().toJson(logoDetails));
            // commit writes synchronously, so the stored value is saved before this callback
            // returns.
            editor.commit();


        }catch (Exception ex){

            ex.printStackTrace();

        }

    }

    @Override
    public void onResponseListener(JSONObject response) {
        try {

            // The version comes from the first data entry's VERSION string. It must have at least
            // three dot-separated numeric parts, or the indexing or parsing below throws.
            JSONArray data =  response.getJSONArray("data");
            String version = data.getJSONObject(0).getString("VERSION");
            String vMajor = null;
            String vMinor = null;
            String vBuild = null;
            String lMajor = null;
            String lMinor = null;
            String lBuild = null;
            String installedVersion = null;

            if(version != null){
                String[] temp = null;

                temp = version.split("\\.");
                vMajor = temp[0];
                vMinor = temp[1];
                vBuild = temp[2];
                Log.d("version",vMajor+ "\n" + vMinor + "\n"+vBuild);
            }

               // The installed version is split the same way. If the package lookup fails,
               // installedVersion stays null.
               try {
                   installedVersion = getPackageManager().getPackageInfo(getPackageName(), 1).versionName.toString();
                   String[] temp = null;

                   temp = (installedVersion.split("\\."));
                   lMajor = temp[0];
                   lMinor = temp[1];
                   lBuild = temp[2];
                   Log.d("versionapk",lMajor+ "\n" + lMinor + "\n"+lBuild);
               }catch (PackageManager.NameNotFoundException e) {
                   e.printStackTrace();
               }

              // Server major version newer: always alert; minor or build newer: alert once per launch
              if(!installedVersion.isEmpty()) {
                  // Example: server 3.0.0 against installed 2.9.9 gives 3 > 2, so the "Maj" alert
                  // shows every time. Server 2.4.1 against installed 2.3.9 gives equal majors and
                  // 4 > 3, so the "Min" alert shows only while updateCheckPending is true.
                  if ((Integer.parseInt(vMajor) > Integer.parseInt(lMajor)))
                      showAlertDialog("Update Available!!!", "\nKindly Download new updated version of this application\n\n", getPackageName(), "Maj");
                  else if (((Integer.parseInt(vMajor) == Integer.parseInt(lMajor) || Integer.parseInt(vMajor) > Integer.parseInt(lMajor)) && Integer.parseInt(vMinor) > Integer.parseInt(lMinor)) && updateCheckPending) {
                      showAlertDialog("Update Available!!!", "\nKindly Download new updated version of this application\n\n", getPackageName(), "Min");
                      updateCheckPending = false;
                  }
                  else if (((Integer.parseInt(vMajor) == Integer.parseInt(lMajor) || Integer.parseInt(vMajor) > Integer.parseInt(lMajor)) && (Integer.parseInt(vMinor) > Integer.parseInt(lMinor) || Integer.parseInt(vMinor) == Integer.parseInt(lMinor))) && Integer.parseInt(vBuild) > Integer.parseInt(lBuild) && updateCheckPending) {
                      showAlertDialog("Update Available!!!", "\nKindly Download new updated version of this application\n\n", getPackageName(), "Min");
                      updateCheckPending = false;
                  }
              }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTypeSelect(String res) {
        Intent intent = null;
        // The match is case-insensitive. Any value other than these two leaves intent null, so
        // nothing starts.
        if(res.equalsIgnoreCase("Ecards")){
            intent = new Intent(this,HrSearchActivity.class);
            intent.putExtra("type","ecard");
        }
        else if(res.equalsIgnoreCase("Viewclaim")){
            intent = new Intent(this,HrSearchActivity.class);
            intent.putExtra("type","claims");
        }
        if(intent!=null)
        startActivity(intent);
    }

    @Override
    public void onErrorListener(VolleyError error) {
    }

    @Override
    public void cancelLogout() {
    }

    @Override
    public void confirmLogout() {
        // clear removes every key in these preferences, including the cached corporate logo,
        // before the login screen starts.
        SharedPreferences prefs = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
        Intent intent = new Intent(HrMenuActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish removes this screen, so back from the login screen does not return here.
        finish();
    }
}
