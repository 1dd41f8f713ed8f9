/*
 * Builds the signed-in home screen: a grid of feature tiles, a navigation drawer, a corporate
 * banner and an app-version check. onCreate copies the title and icon arrays into two static
 * lists. It then starts three VolleySingleton requests, registering this activity as the listener
 * for each one: corporate details, banner and version. When the corporate details arrive,
 * fetchCorporateLogoOnResponse caches them in the "vipulInsurance" preferences, drops tiles whose
 * flags are switched off and only then binds the grid through ListToAdapter. Tile taps route by
 * the tapped view's tag text. The Wellness and Enrollment pages read the cached details back, and
 * a policy change returned from the policy screen resets the lists and fetches again.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.query.QueryListActivity;
import com.ixnedex.vipulselfcare.adapters.GridViewAdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityHomeNewBinding;
import com.ixnedex.vipulselfcare.databinding.ContentHomeActivityNewBinding;
import com.ixnedex.vipulselfcare.dialogs.AskTypeOfClaimDialogFragment;
import com.ixnedex.vipulselfcare.dialogs.LogoutDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Constants;
import com.ixnedex.vipulselfcare.models.CorpLogoDetails;
import com.ixnedex.vipulselfcare.models.CorplogoResponse;
import com.ixnedex.vipulselfcare.network.VersionListener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces so that VolleySingleton and dialog callbacks land here; each
 * request method registers this instance just before it fires its request.
 */
public class HomeActivityNew extends BaseActivity implements
        View.OnClickListener, VolleySingleton.CorpBannerListener,
        VolleySingleton.MenuListener, VersionListener,LogoutDialogFragment.LogoutListener,
        AskTypeOfClaimDialogFragment.AskTypeClickListener {

    private ActivityHomeNewBinding binding;
    private ContentHomeActivityNewBinding contentBinding;
    /**
     * Created in onCreate and reused by every call to fetchCorporateLogoOnError, so each retry
     * dialog overwrites the message and button set on the same builder.
     */
    private AlertDialog.Builder builder;
    /**
     * Drawer header image: onCreate gives it the app logo, a loaded corporate logo replaces it,
     * and loginlogo is shown if that load fails.
     */
    private ImageView drawerImage;
    private String bannerURL = null;
    /**
     * Starts false, so OPD claims stay off until a details response carries an OPD key whose value
     * is not "false".
     */
    private boolean opdFlag;
    /**
     * Starts true, so hospital claims are offered unless a HOSPITALISATION value of "false"
     * arrives.
     */
    private boolean hospitalisationFlag = true;
    /**
     * Position i here pairs with position i in tileIconResIds (17 each), and every string must
     * equal a case label in TileClickEvents, because routing compares the tapped view's tag with
     * these texts.
     */
    private String tileTitle[] = {"My Policies","Insured Details","Claim Intimation","Ecard","Reimbursement",
    "Cashless Claims","PPN Network","Locate Us","Network List","Relationship Matrix",
                          "ECS Intimation", "Ask a Query" ,"Query Reply", "Wellness",
    "Enrollment", "Claim Submission", "Important Links"};
    /**
     * Static, so it outlives a single instance; onCreate sets it true and the minor or patch
     * update branches clear it after prompting once.
     */
    static boolean updateDialogShown;


    /**
     * Static working copies of the arrays, rebuilt in onCreate and after a policy change, then
     * shrunk by the details response. Removal is by value in both lists, so the pairing holds only
     * while every title and every icon is unique.
     */
    static ArrayList<String> tileTitles ;
    static ArrayList<Integer> tileIcons ;

    /**
     * Icon resources, in the same order as tileTitle.
     */
    int[] tileIconResIds =
            {
                    R.drawable.ic_my_policies,
                    R.drawable.ic_insured_details,
                    R.drawable.ic_claim_intimation,
                    R.drawable.ic_e_card,
                    R.drawable.ic_reibursement_claims,
                    R.drawable.ic_cashless,
                    R.drawable.ic_ppn_network,
                    R.drawable.ic_locate_us,
                    R.drawable.ic_network_list,
                    R.drawable.ic_relationship_matrix,
                    R.drawable.ic_ecs_intimation,
                    R.drawable.ic_ask_a_qurey,
                    R.drawable.quickreply_48px,
                    R.drawable.ic_wellness_icon,
                    R.drawable.ic_enrolment_icon,
                    R.drawable.ic_baseline_assignment_24,
                    R.drawable.ic_important_link_svg



            };


    /**
     * Binds the current lists to the grid and closes the progress dialog opened by
     * getCorporateBanner. Only a count of 10 to 12 tiles sets the grid height to 480dp. With all
     * 17 tiles the layout height stays as it is, and removing five tiles leaves 12, which triggers
     * the fixed height.
     */
    private void ListToAdapter() {
        GridViewAdapter gridViewAdapter = new GridViewAdapter(tileTitles,tileIcons,HomeActivityNew.this);
        binding.include.gridView.setAdapter(gridViewAdapter);
        if (tileTitles.size()>9 && tileTitles.size()<13){
            ViewGroup.LayoutParams layoutParams = binding.include.gridView.getLayoutParams();
            layoutParams.height = convertDpToPixels(480, HomeActivityNew.this);
            binding.include.gridView.setLayoutParams(layoutParams);
        }
        dismissProgressDialog();
    }


    /**
     * applyDimension multiplies by the display density: 480dp at density 2.0 gives 960 pixels, and
     * the int cast drops any fraction.
     */
    public static int convertDpToPixels(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Registers one listener for the whole grid; the destination is decided at click time from the
     * tapped view's tag, so it does not depend on the tile's position after filtering.
     */
    private void TileClickEvents() {

        binding.include.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent;
                // A tag matching no case label leaves the tap with no effect.
                switch (view.getTag().toString()){
                    case "My Policies":
                        // Started for a result so that onActivityResult can see "isPolicyChanged"
                        // and rebuild the tiles for the new policy.
                        Intent intent2 = new Intent(HomeActivityNew.this,PolicyActivity.class);
                        startActivityForResult(intent2,MY_POLICY_ACTIVITY_FOR_RESULT);
                        break;
                    case "Insured Details":
                        intent= new Intent(HomeActivityNew.this,InsuredListActivityNew.class)
                        .putExtra("From","home");
                        startActivity(intent);

                        break;
                    case "Claim Intimation":
                        intent=new Intent(HomeActivityNew.this,ClaimIntimationNew.class)
                        .putExtra("isFromMenu",true);
                        startActivity(intent);
                        break;
                    case "Ecard":
                        intent = new Intent(HomeActivityNew.this, EcardDetailsActivity.class)
                                .putExtra("isFromMenu",true);
                        startActivity(intent);
                        break;
                    case "Reimbursement":
                        intent = new Intent(HomeActivityNew.this, ReimbursementActivity.class)
                                .putExtra("FromHome",true);
                        startActivity(intent);



                        break;
                    case "Cashless Claims":
                        intent = new Intent(HomeActivityNew.this, CashlessClaimsActivityNew.class)
                        .putExtra("FromHome",true);
                        startActivity(intent);
                        break;
                    case "PPN Network":
                        intent = new Intent(HomeActivityNew.this, PPNNetworkActivity  .class);
                        startActivity(intent);
                        break;
                    case "Network List":
                        Intent intent1 = new Intent(HomeActivityNew.this, GeoMapActivity.class);
                        startActivity(intent1);
                        break;
                    case "Locate Us":
                        intent = new Intent(HomeActivityNew.this, LocateUSMapNew.class);
                        startActivity(intent);
                        break;

                    case "Relationship Matrix":
                        intent = new Intent(HomeActivityNew.this, EscalationMatrixActivity.class);
                        startActivity(intent);
                        break;

                    case "Ask a Query":
                        intent = new Intent(HomeActivityNew.this, AskAQueryActivity.class);
                        startActivity(intent);
                        break;

                    case "Important Links":
                        intent = new Intent(HomeActivityNew.this, ImportantLinkActivity.class);
                        startActivity(intent);
                        break;
                    case "Query Reply":
                        // Query Reply goes through a helper that opens the query list screen.
                        goToQueryListActivity();
                        break;

                    case "ECS Intimation":
                        intent = new Intent(HomeActivityNew.this, ECSIntimation.class)
                        .putExtra("From","claims");
                        startActivity(intent);
                        break;
                    case "Wellness":
                        // Wellness and Enrollment open a web view built from the cached corporate
                        // details, not from a fresh request.
                        getWellnessPage();
                        break;
                    case "Enrollment":
                        getEnrollmentPage();
                        break;
                    case "Claim Submission":
                        // What Claim Submission opens depends on opdFlag and hospitalisationFlag.
                        showAskTypeOfClaimDialog();
                        break;

                }

            }
        });
    }

    private void goToQueryListActivity() {
        Intent intent = new Intent(HomeActivityNew.this, QueryListActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the installed versionName in the layout; if the package lookup fails, only the stack
     * trace is printed and the text stays unchanged.
     */
    private void fetchVersionName(){
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            String version = pInfo.versionName.toString();
            binding.tvVersionname.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the progress dialog and registers the banner listener before sending, so the reply
     * reaches getcorpBannerListenerOnResponse. The banner success path never closes this dialog;
     * ListToAdapter or the banner error callback does.
     */
    private void getCorporateBanner(String policyNo){
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setCorpBannerListener(this);
        volleySingleton.getCorpBanner(policyNo);
    }

    private void setListeners() {
    }

    /**
     * Drawer items that open a screen assign intent and break to the shared startActivity below;
     * the others handle themselves and return. Every path returns false, so NavigationView does
     * not show the item as selected.
     */
    private void setupNavigation() {
        binding.navigationView.setNavigationItemSelectedListener(new NavigationView
                .OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                Intent intent;
                switch (menuItem.getItemId()){
                    case R.id.nav_change_pasword:
                        intent = new Intent(HomeActivityNew.this,ChangePasswordActivity.class);
                        break;
                    case R.id.nav_tollfree:
                        // ACTION_DIAL only fills in the dialer with the number, so the user still
                        // places the call.
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" +"1800 000 0000"));
                        break;
                    case R.id.nav_rate_us:
                        // Tries the store app through the market scheme first, in its own task and
                        // kept out of history; if no app handles it, the catch opens the web store
                        // page for the same package.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" +
                                            getPackageName())));
                        }
                        // Returns here because this case has already started its own activity and
                        // left intent unassigned.
                        return false;
                    case R.id.nav_faq:
                        intent = new Intent(HomeActivityNew.this,FaqHelpActivity.class);
                        break;
                    case R.id.nav_feedback:
                        intent = new Intent(HomeActivityNew.this,FeedbackActivity.class);
                        break;
                    case R.id.nav_log_out:
                        // Closes the drawer before showing the confirmation; the answer comes back
                        // through confirmLogout or cancelLogout.
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                        LogoutDialogFragment logoutDialogFragment = new LogoutDialogFragment();
                        logoutDialogFragment.setLogoutListener(HomeActivityNew.this);
                        logoutDialogFragment.show(getSupportFragmentManager(),"Logout");

                        return false;
                    default:
                        return false;
                }

                // Reached only from the change-password, toll-free, FAQ and feedback cases, each
                // of which has assigned intent.
                startActivity(intent);
                return false;
            }
        });
    }

    /**
     * Reads the details cached by fetchCorporateLogoOnResponse. The default "" makes Gson return
     * null, which gives an empty URL and "User Data not found". Otherwise only a VALID of "true"
     * in any case passes WELLNESSURL. Any other or blank VALID passes an empty URL with REMARK as
     * the reason, or " NA" when REMARK is null.
     */
    private void getWellnessPage() {
        SharedPreferences vipulPreferences = getSharedPreferences("vipulInsurance",
                Context.MODE_PRIVATE);
        String loginResponse = vipulPreferences.getString(Constants.corpLogo, "");
        Gson gson = new Gson();
        CorpLogoDetails
                logoDetails = gson.fromJson(loginResponse, CorpLogoDetails.class);

        Intent intent = new Intent(HomeActivityNew.this, WebViewActivity.class);
        if (logoDetails == null) {
            intent.putExtra("urlString","");
            intent.putExtra("reason", "User Data not found");
        } else {
            // A null or empty VALID takes the same remark fallback as a VALID other than "true".
            if (logoDetails.getVALID()!=null && logoDetails.getVALID().toString().length()>0){
                if (logoDetails.getVALID().equalsIgnoreCase("true")) {
                    intent.putExtra("urlString",logoDetails.getWELLNESSURL());
                    intent.putExtra("reason", "");
                } else {
                    intent.putExtra("urlString","");

                    intent.putExtra("reason", logoDetails.getREMARK() == null ? " NA" :
                            logoDetails.getREMARK());
                }
            }else {
                intent.putExtra("urlString","");

                intent.putExtra("reason", logoDetails.getREMARK() == null ? " NA" :
                        logoDetails.getREMARK());
            }

        }
        intent.putExtra("title", "Wellness");
        startActivity(intent);
    }

    /**
     * Uses the same cache as getWellnessPage but checks no VALID field: a non-empty ENROLLMENTURL
     * is passed as it is. A null or empty one gives an empty URL and the fixed closed-enrollment
     * reason.
     */
    private void getEnrollmentPage() {
        SharedPreferences vipulPreferences = getSharedPreferences("vipulInsurance",
                Context.MODE_PRIVATE);
        String loginResponse = vipulPreferences.getString(Constants.corpLogo, "");
        Gson gson = new Gson();
        CorpLogoDetails
                logoDetails = gson.fromJson(loginResponse, CorpLogoDetails.class);

        Intent intent = new Intent(HomeActivityNew.this, WebViewActivity.class);
        if (logoDetails == null) {
            intent.putExtra("urlString","");
            intent.putExtra("reason", "User Data not found");
        } else {
            if (logoDetails.getENROLLMENTURL() !=null && !logoDetails.getENROLLMENTURL().isEmpty()){
                intent.putExtra("urlString",logoDetails.getENROLLMENTURL());
                intent.putExtra("reason", "");
            }else {
                intent.putExtra("urlString","");
                intent.putExtra("reason", "Enrollment has been closed");

            }

        }
        intent.putExtra("title", "Enrollment");
        startActivity(intent);
    }

    /**
     * Hospitalisation claim form, reached from showAskTypeOfClaimDialog or from the dialog's
     * "hospitalization" choice.
     */
    private void getclaimformpage() {
        Intent intent = new Intent(HomeActivityNew.this, ClaimFormActivity.class);
        startActivity(intent);
    }

    /**
     * OPD claim form, reached the same two ways with the "opd" choice.
     */
    private void getopdformpage() {
        Intent intent = new Intent(HomeActivityNew.this, OpdFormActivity.class);
        startActivity(intent);
    }


    /**
     * With the drawer open, Back only closes it; a second Back goes to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * The action-bar home button toggles the drawer and consumes the event; every other item goes
     * to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home) {

            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }else{
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The lists must exist before fetchCorporateLogo is called, because its response handler
     * removes entries from them and ListToAdapter reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(HomeActivityNew.this,R.layout.activity_home_new);

        // Load tile titles and icons into lists
        tileTitles = new ArrayList();
        // Copied into an ArrayList because the fixed-size list from Arrays.asList would throw
        // UnsupportedOperationException on the removals made later.
        tileTitles.addAll(Arrays.asList(tileTitle));

         tileIcons = new ArrayList<>();

        // Boxes each resource id so icons can later be removed by value with remove(Object).
        for (int myObjectInt : tileIconResIds) {
            tileIcons.add(myObjectInt);
        }

        // Sends the request only when a policy number and user name are stored; otherwise no
        // details response arrives and the grid is never bound.
        fetchCorporateLogo();
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_layout);
        // Re-arms the one-time minor and patch update prompt for this instance.
        updateDialogShown=true;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        getSupportActionBar().setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(0);
        // Ties the drawer to the action-bar home icon; syncState makes the icon match the drawer's
        // current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,binding.drawerLayout,R.string.app_name,R.string.app_name
        );

        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        SharedPreferences vipulPreferences = getSharedPreferences("vipulInsurance",
                Context.MODE_PRIVATE);

        String userName = vipulPreferences.getString("username","");
        String policyNummber = vipulPreferences.getString("policyNo","");
        String insuredName = vipulPreferences.getString("displayname","");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Crash reports carry the stored user name, or an empty id when none is stored.
        crashlytics.setUserId(userName);
        // Also opens the progress dialog, which stays up until ListToAdapter or the banner error
        // callback closes it.
        getCorporateBanner(policyNummber);
        builder = new AlertDialog.Builder(HomeActivityNew.this);
        setListeners();
        setupNavigation();

        // The name, email and logo views sit in the drawer's first header view, not in the
        // activity layout.
        View headerView = binding.navigationView.getHeaderView(0);
        drawerImage = headerView.findViewById(R.id.imageView);
        TextView tv_name = headerView.findViewById(R.id.tv_name);
        TextView tv_email = headerView.findViewById(R.id.tv_email);
        drawerImage.setImageResource(R.drawable.vipullogonew);
        // User name "abc" with display name "X" shows "abc" with "(X)" on the next line.
        tv_name.setText(userName+"\n("+insuredName+")");
        tv_email.setText("user@gmail.com");
        fetchVersionName();
        TileClickEvents();
        // The version check runs last; its reply may prompt for an update through
        // onResponseListener.
        handleVersionUpdate();
    }

    /**
     * Registers as menu listener and requests details for the stored policy and user; it returns
     * without a request if either value is empty. onCreate, the retry button and a policy change
     * all call it.
     */
    public void fetchCorporateLogo(){
        SharedPreferences vipulPreferences =
                getSharedPreferences("vipulInsurance",
                        Context.MODE_PRIVATE);
        String policound = vipulPreferences.getString("policyNo","");
        String userName = vipulPreferences.getString("username","");
        if (!policound.isEmpty() && !userName.isEmpty()){
            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            volleySingleton.setMenuListener(this);
            volleySingleton.fetchCorporateLogo(policound,userName);
        }
    }


    /**
     * Takes IMGNAME from the first array element; an empty array or a missing key throws
     * JSONException, which is only printed. resize(0,150) scales the image to 150 pixels high and
     * keeps its aspect ratio. A failed load shows ic_home_card instead.
     */
    @Override
    public void getcorpBannerListenerOnResponse(JSONArray response) {
        try {
            JSONObject jsonObject = response.getJSONObject(0);
            bannerURL = jsonObject.getString("IMGNAME");
            Picasso.get().load(bannerURL).resize(0,150).centerInside().into(binding.include
                    .ivBanner, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    binding.include.ivBanner.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_home_card));
                }
            });

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Only closes the progress dialog; the banner view keeps whatever its layout shows.
     */
    @Override
    public void getcorpBannerListenerOnError(VolleyError error) {
    dismissProgressDialog();
    }

    /**
     * Runs in order: error check, cache, flag parsing, tile removal, logo load, then grid binding.
     * Only the ERROR branch returns before the grid is bound.
     */
    @Override
    public void fetchCorporateLogoOnResponse(JSONObject response) {

        try {
            Gson gson = new Gson();
            Log.d("dadsada", " "+gson.toJson(response));

            // A response carrying an ERROR key closes the progress dialog and returns here, before
            // the details are cached and before the grid is built.
            Boolean isError = response.has("ERROR");
            if(isError){
                String msg=response.getString("ERROR");
                dismissProgressDialog();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Caches the first "data" element as JSON under Constants.corpLogo for getWellnessPage and
        // getEnrollmentPage; commit writes synchronously, so the cache is set before any tile can
        // be tapped.
        SharedPreferences vipulPreferences =
                getSharedPreferences("vipulInsurance",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = vipulPreferences.edit();
        Gson gson = new Gson();
        CorpLogoDetails
                logoDetails = gson.fromJson(response.toString(), CorplogoResponse.class).getData().get(0);
        editor.putString(Constants.corpLogo, gson.toJson(logoDetails));
        editor.commit();
        try {
            // Reads the same first element again with org.json for the flag keys. getString throws
            // if any of the seven keys is missing, which skips every removal and the logo load
            // after that point. ListToAdapter still runs afterwards with the lists as they are.
            JSONArray jsonArray = response.getJSONArray("data");
            JSONObject jsonObject=jsonArray.getJSONObject(0);


            String corpLogo = jsonObject.getString("CorpLogo");
            String wellnessFlag = jsonObject.getString("WELLNESSFLAG");
            String claimIntimationFlag = jsonObject.getString("CLAIMINTIMATIONFLAG");
            String claimSubmissionFlag = jsonObject.getString("ECLAIMSUBMISSIONFLAG");
            String ecsFlag = jsonObject.getString("ECSFLAG");
            String enrollmentFlag = jsonObject.getString("ENROLLFLAG");
            String impLinks = jsonObject.getString("ImpLinks");

            if(jsonObject.has("OPD")){
                String opd = jsonObject.getString("OPD");
                // "false" (any case) disables the OPD form and any other value enables it; a
                // missing key leaves the current value.
                opdFlag = !opd.equalsIgnoreCase("false");
            }
            if(jsonObject.has("HOSPITALISATION")){
                String hosp = jsonObject.getString("HOSPITALISATION");
                hospitalisationFlag = !hosp.equalsIgnoreCase("false");
            }


            // Important Links is hidden only by "N" in any case, while the other tiles below are
            // hidden by "false". Any other value, including an empty one, keeps the tile.
            if(impLinks!=null && !impLinks.isEmpty()){
                if(impLinks.equalsIgnoreCase("N")){
                    tileTitles.remove("Important Links");
                    // The (Object) cast selects remove(Object); without it the int resource id
                    // would be taken as a list index, and a typical resource id would throw
                    // IndexOutOfBoundsException.
                    tileIcons.remove((Object)R.drawable.ic_important_link_svg);

                }
            }
            if(wellnessFlag!=null && !wellnessFlag.isEmpty()){
                if(wellnessFlag.equalsIgnoreCase("false")){
                    tileTitles.remove("Wellness");
                    tileIcons.remove((Object)R.drawable.ic_wellness_icon);
                }
            }
            if(enrollmentFlag!=null && !enrollmentFlag.isEmpty()){
                if(enrollmentFlag.equalsIgnoreCase("false")){
                    tileTitles.remove("Enrollment");
                    tileIcons.remove((Object)R.drawable.ic_enrolment_icon);
                }
            }
            if(ecsFlag!=null && !ecsFlag.isEmpty()){
                if(ecsFlag.equalsIgnoreCase("false")){
                    tileTitles.remove("ECS Intimation");
                    tileIcons.remove((Object)R.drawable.ic_ecs_intimation);
                }
            }
            if(claimSubmissionFlag!=null && !claimSubmissionFlag.isEmpty()){
                if(claimSubmissionFlag.equalsIgnoreCase("false")){
                    tileTitles.remove("Claim Submission");
                    tileIcons.remove((Object)R.drawable.ic_baseline_assignment_24);
                }
            }

            if(claimIntimationFlag!=null &&!claimIntimationFlag.isEmpty()){
                if(claimIntimationFlag.equalsIgnoreCase("false")){
                    tileTitles.remove("Claim Intimation");
                    tileIcons.remove((Object)R.drawable.ic_claim_intimation);
                }
            }


            // Loads the corporate logo into the drawer header at 150 pixels high; a failed load
            // shows loginlogo, and an empty value keeps the logo set in onCreate.
            if (corpLogo!=null && corpLogo.length()>0){
                Picasso.get().load(corpLogo).resize(0,150).centerInside().into(drawerImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        drawerImage.setImageDrawable(getResources()
                                .getDrawable(R.drawable.loginlogo));
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Binds the grid once per response, after all removals, even when parsing stopped early in
        // the catch above.
        ListToAdapter();
    }

    /**
     * Shows a non-cancelable dialog whose Retry button reopens the progress dialog and requests
     * again. The tile lists are not reset, so a retry filters the lists as they already are.
     */
    @Override
    public void fetchCorporateLogoOnError(VolleyError error) {
        builder.setMessage(error.toString()+"\n\nTry Again & Kindly check Your Network Connection").setCancelable(false)
        .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
                fetchCorporateLogo();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Something Went wrong");
        alertDialog.show();
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }
    /**
     * Request code shared by the My Policies launch and the check in onActivityResult.
     */
    private final int MY_POLICY_ACTIVITY_FOR_RESULT = 1002;
    /**
     * When the policy screen reports a change, the full lists are rebuilt before fetching again.
     * Without the reset, tiles removed for the previous policy would stay hidden even if the new
     * policy enables them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null && requestCode==MY_POLICY_ACTIVITY_FOR_RESULT){

            boolean isPolicyChanged = data.getBooleanExtra("isPolicyChanged",false);
            if (isPolicyChanged){
                tileTitles = new ArrayList<>(Arrays.asList(tileTitle));
                tileIcons = new ArrayList<>();
                for (int myObjectInt : tileIconResIds) {
                    tileIcons.add(myObjectInt);
                }
                fetchCorporateLogo();
            }
            Log.d("isPolicyChanged"," "+isPolicyChanged);
        }
    }

    // Compares the server version with the installed one and offers an update
    @Override
    public void onResponseListener(JSONObject response) {
        // Reads VERSION from the first "data" element and compares it part by part with the
        // installed versionName, each expected as three dot-separated numbers. Installed 2.3.1
        // against server 3.0.0 prompts "Maj" with no check of updateDialogShown. Against 2.3.4,
        // the patch branch prompts "Min". Against 2.2.9, the minor part is lower, so no prompt
        // appears.
        String data = null;
        try {
            JSONArray jsonArray = response.getJSONArray("data");
            JSONObject jsonObject=jsonArray.getJSONObject(0);
            data = jsonObject.getString("VERSION");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (data!=null){
            // The dot is escaped because split takes a regular expression.
            String[] stringList = data.split("\\.");
            Log.d("version",stringList[0]+"\n"+stringList[1]+"\n"+stringList[2]);
            String versionName = "";
            String major = null;
            String minor = null;
            String patch = null;
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(),
                        PackageManager.GET_ACTIVITIES).versionName.toString();
                String[] apkList = versionName.split("\\.");
                major=apkList[0];
                minor=apkList[1];
                patch=apkList[2];
                Log.d("versionapk",apkList[0]+"\n"+apkList[1]+"\n"+apkList[2]);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // versionName stays empty only when the package lookup failed, and then no comparison
            // is made.
            if (!versionName.isEmpty()){
                String[] serverVersion = data.split("\\.");
                if (Integer.parseInt(serverVersion[0])>Integer.parseInt(major)){
                    showAlertDialog("Update Available!!!","\nKindly Download new" + " updated version of this application\n\n",getPackageName(),"Maj");

                }else if ((Integer.parseInt(serverVersion[0])==Integer.parseInt(major)||Integer.parseInt(serverVersion[0])>Integer.parseInt(major)) && (Integer.parseInt(serverVersion[1])>Integer.parseInt(minor)) && updateDialogShown){
                    showAlertDialog("Update Available!!!","\nKindly Download new" + " updated version of this application\n\n",getPackageName(),"Min");
                    if (Integer.parseInt(serverVersion[1])>Integer.parseInt(minor)){
                        // Clearing the flag stops further minor or patch prompts until onCreate
                        // sets it again; a major prompt ignores the flag.
                        updateDialogShown=false;
                    }
                }else if ((Integer.parseInt(serverVersion[0])==Integer.parseInt(major)||Integer.parseInt(serverVersion[0])>Integer.parseInt(major)) && (Integer.parseInt(serverVersion[1])>Integer.parseInt(minor) ||Integer.parseInt(serverVersion[1])==Integer.parseInt(minor)) && (Integer.parseInt(serverVersion[2])>Integer.parseInt(patch)) && updateDialogShown){
                    showAlertDialog("Update Available!!!","\nKindly Download new" + " updated version of this application\n\n",getPackageName(),"Min");
                    if (Integer.parseInt(serverVersion[2])>Integer.parseInt(patch)){
                        updateDialogShown=false;
                    }
                }
            }
        }
    }
    /**
     * Registers the version listener before sending, so the reply reaches onResponseListener and a
     * failure reaches onErrorListener.
     */
    private void handleVersionUpdate(){
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setVersionListener(this);
        volleySingleton.getVersionName();
    }

    /**
     * A failed version request shows nothing and the home screen works as usual.
     */
    @Override
    public void onErrorListener(VolleyError error) {
    }

    /**
     * Clears every key in the "vipulInsurance" preferences, including the login values and the
     * cached corporate details. It then opens the login screen and finishes this activity, so Back
     * does not return here.
     */
    @Override
    public void confirmLogout() {
        SharedPreferences vipulPreferences =
                getSharedPreferences("vipulInsurance",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = vipulPreferences.edit();
        editor.clear();
        editor.commit();
        Intent intent = new Intent(HomeActivityNew.this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void cancelLogout() {

    }

    private void showAskTypeOfClaimDialog(){
        // With both claim types enabled the user chooses; with one enabled its form opens
        // directly; with neither the tap does nothing. opdFlag starts false and
        // hospitalisationFlag true; the response handler sets opdFlag from OPD and
        // hospitalisationFlag from HOSPITALISATION.
        if (opdFlag && hospitalisationFlag){
            // The user's choice comes back through onTypeSelect.
            AskTypeOfClaimDialogFragment dialogFragment = new AskTypeOfClaimDialogFragment();
            dialogFragment.setAddBillListener(this);
            dialogFragment.show(getSupportFragmentManager(),"ok");
        }else if (opdFlag){
            getopdformpage();
        } else if (hospitalisationFlag){
            getclaimformpage();
        }
    }

    /**
     * Matches "hospitalization" or "opd" in any case; any other value is ignored.
     */
    @Override
    public void onTypeSelect(String type) {
        if (type.equalsIgnoreCase("hospitalization")){
            getclaimformpage();
        }else if (type.equalsIgnoreCase("opd")){
            getopdformpage();

        }
    }
}
