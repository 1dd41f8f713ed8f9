/*
 * Lists an agent's policies in a paged list filtered by a search keyword, and lets the agent pick
 * one and open the agent menu for it. The keyword, the user and the total count are kept in static
 * fields of ItemDataSourceUsername, which outlive this activity. Changing the search does not
 * refresh the list in place. Instead it clears the adapter and restarts this same activity without
 * animation, and the new instance reads the keyword back in onCreate. Picking a row asks for
 * confirmation, then validates the policy through VolleySingleton, whose results come back in
 * agentPolicyOnResponse or agentPolicyOnErrorResponse.
 */
package com.ixnedex.vipulselfcare.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.ChangePolicyAdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityChangePolicyBinding;
import com.ixnedex.vipulselfcare.dialogs.LogoutDialogFragment;
import com.ixnedex.vipulselfcare.helpers.ChangePolicyList;
import com.ixnedex.vipulselfcare.helpers.ItemDataSourceUsername;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.network.VolleySingleton;
import com.ixnedex.vipulselfcare.viewmodel.ItemViewmodel;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as its own listener for clicks, row selection, policy validation results and logout
 * confirmation, so each of those flows ends in a method of this class.
 */
public class ChangepolicyActivity extends BaseActivity implements View.OnClickListener, ChangePolicyAdapter.ChangepolicyListener, VolleySingleton.AgentPolicyListener, LogoutDialogFragment.LogoutListener {

    ItemViewmodel itemViewModel;
    ActivityChangePolicyBinding binding;
    ImageView headerImageView;
    ChangePolicyAdapter policyAdapter;
    /**
     * Latest page list handed over by the view model observer; it is null until the first
     * delivery, and HandlerFunction reads it for the marker check.
     */
    PagedList<ChangePolicyList> pagedPolicyList;
    /**
     * Created once in onCreate and reused for every selection; each AlertDialog call sets its
     * message and buttons again before creating a new dialog.
     */
    AlertDialog.Builder alertDialogBuilder;
    ProgressDialog progressDialog;


    /**
     * Polls on the main thread every 2 seconds until the adapter reports at least one item. It
     * then shows the total, hides the progress dialog and checks the first row for the not-found
     * marker. While the adapter stays empty it schedules itself again, so the progress dialog
     * stays up until rows arrive.
     */
    private void HandlerFunction() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                if (policyAdapter.getItemCount() > 0) {

                    // totalPolicies is read through toString, so it must be set by the time the
                    // adapter holds rows.
                    binding.tvTotalPolicies.setText("Total searched policies : " + ItemDataSourceUsername.totalPolicies.toString().trim());


                    progressDialog.dismiss();

                    if (pagedPolicyList != null && pagedPolicyList.size() > 0) {
                        // An empty search result arrives as a row whose proposer name is this
                        // marker text; that row is also what makes the item count above nonzero.
                        if (pagedPolicyList.get(0).getProposer_name().equalsIgnoreCase("Data Not Found")) {

                            Utils.showDialogWithError(ChangepolicyActivity.this, "Details Not Found");
                        }
                    }


                } else {


                    HandlerFunction();
                }
            }
        }, 2000);    //2 seconds delay


    }

    /**
     * A nonempty keyword is stored in the static field before the restart so the new instance
     * filters by it. The length check runs on the untrimmed text, so a box holding only spaces
     * counts as a keyword.
     */
    private void SearchButtonClicked(String text) {


        if (text.length() > 0) {
            ItemDataSourceUsername.searchKeyword = text;
            policyAdapter.submitList(null);
            policyAdapter.notifyDataSetChanged();
            Intent i = new Intent(ChangepolicyActivity.this, ChangepolicyActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            finish();

        } else {


            Toast.makeText(ChangepolicyActivity.this, "Empty Search Box", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Applies the reset-button rule once at start for the keyword restored into the search box,
     * because that setText runs before the text watcher is attached and so never reaches the
     * watcher.
     */
    private void checkTextInsideSearch(String text) {

        if (text.length() > 0) {
            binding.tvResetButton.setImageResource(R.drawable.ic_baseline_clear_24);
            binding.tvResetButton.setEnabled(true);
        } else {

            binding.tvResetButton.setImageResource(R.drawable.crosspolicybg);
            binding.tvResetButton.setEnabled(false);

        }

    }

    /**
     * Shows the installed app's version name; if the lookup fails, the error is only logged and
     * the text is left as it was.
     */
    private void fetchVersionName() {

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 1);
            binding.tvVersionname.setText(packageInfo.versionName.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog is shown and this activity is registered as the shared singleton's
     * listener before the request is sent, so the reply is routed to agentPolicyOnResponse or
     * agentPolicyOnErrorResponse here.
     */
    private void getValidateAgentPolicy(String username, String policyNo) {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setAgentPolicyListener(this);
        volleySingleton.validateAgentPolicy(username, policyNo);
    }

    /**
     * Most drawer entries build an Intent and fall through to the single startActivity call after
     * the switch. Logout closes the drawer and shows the confirm dialog, whose answer comes back
     * through confirmLogout or cancelLogout. Returning false leaves the tapped item unselected in
     * the drawer.
     */
    private void setupNavigation() {
        binding.navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                        Intent intent;

                        switch (menuItem.getItemId()) {
                            case R.id.nav_feedback://feedback
                                intent = new Intent(ChangepolicyActivity.this, FeedbackActivity.class);
                                break;
                            case R.id.nav_change_pasword://change password
                                intent = new Intent(ChangepolicyActivity.this, ChangePasswordActivity.class);
                                break;
                            case R.id.nav_tollfree://call
                                // ACTION_DIAL only opens the dialer with the number filled in; it
                                // does not place the call.
                                intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:1800 000 0000"));
                                break;
                            case R.id.nav_faq://faq
                                intent = new Intent(ChangepolicyActivity.this, FaqHelpActivity.class);
                                break;
                            case R.id.nav_log_out://logout
                                binding.drawerLayout.closeDrawer(GravityCompat.START);
                                LogoutDialogFragment logoutDialogFragment = new LogoutDialogFragment();
                                logoutDialogFragment.setLogoutListener(ChangepolicyActivity.this);
                                logoutDialogFragment.show(getSupportFragmentManager(), "Logout");
                                return false;
                            default:
                                return false;
                        }
                        startActivity(intent);
                        return false;
                    }
                }
        );
    }

    /**
     * On ok, reads the stored username again, copies it into the static User field and starts
     * validation of the chosen policy. Cancel only closes the dialog. Because setCancelable is
     * false, back and outside taps do not close it.
     */
    public void AlertDialog(String policyNo, String proposer_name) {


        alertDialogBuilder
                .setMessage("Policy no:" + policyNo + "\n" + "Proposer name:" + proposer_name)
                .setTitle("Selected policy details")
                .setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        String prefName = "vipulInsurance";
                        SharedPreferences sharedPreferences = getSharedPreferences(prefName, MODE_PRIVATE);
                        String username = sharedPreferences.getString("username", "");
                        ItemDataSourceUsername.User = username;
                        getValidateAgentPolicy(username, policyNo.toString());

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        Dialog alertDialog = alertDialogBuilder.create();

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * The username is copied into the static User field, and the adapter, progress dialog and
     * observer are all set up before HandlerFunction starts polling, because the poll reads the
     * adapter and dismisses the progress dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_policy);
        String prefName = "vipulInsurance";
        SharedPreferences sharedPreferences = getSharedPreferences(prefName, MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        String displayname = sharedPreferences.getString("displayname", "");
        ItemDataSourceUsername.User = username;
        itemViewModel = ViewModelProviders.of(this).get(ItemViewmodel.class);

        binding.recycle.setLayoutManager(new LinearLayoutManager(this));

        policyAdapter = new ChangePolicyAdapter(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading policies...");
        progressDialog.setCancelable(false);


        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new
                ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setTitle("Search Policy");


        getSupportActionBar().setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The toggle is added only as a drawer listener; the home button itself is handled in
        // onOptionsItemSelected, which opens and closes the drawer directly.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        setupNavigation();

        View header = binding.navigationView.getHeaderView(0);

        headerImageView = (ImageView) header.findViewById(R.id.imageView);

        TextView tvName, tvEmail;
        tvName = (TextView) header.findViewById(R.id.tv_name);
        tvEmail = (TextView) header.findViewById(R.id.tv_email);
        tvName.setText(username + "\n" + "(" + displayname + ")");
        tvEmail.setText("user@gmail.com");

        alertDialogBuilder = new AlertDialog.Builder(this);
        policyAdapter.setChangepolicyListener(this);
        progressDialog.show();


        // Each new page list replaces the adapter's content and is also kept in pagedPolicyList
        // for the marker check in HandlerFunction.
        itemViewModel.itemPageList.observe(this, new Observer<PagedList<ChangePolicyList>>() {
            @Override
            public void onChanged(PagedList<ChangePolicyList> NamesList) {
                pagedPolicyList = NamesList;
                policyAdapter.submitList(NamesList);


            }
        });
        binding.recycle.setAdapter(policyAdapter);


        HandlerFunction();

        // Restores the keyword carried over from the previous instance. Because the watcher is
        // attached only afterwards, this setText cannot trigger the clear-and-restart branch
        // below.
        binding.search.setText(ItemDataSourceUsername.searchKeyword.toString().trim());
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whenever an edit leaves the box empty, such as deleting the last character, the
                // keyword is reset and the activity restarts to show the unfiltered list.
                if (s.length() == 0) {

                    ItemDataSourceUsername.searchKeyword = "";
                    policyAdapter.submitList(null);
                    policyAdapter.notifyDataSetChanged();
                    Intent i = new Intent(ChangepolicyActivity.this, ChangepolicyActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();

                }

                // The clear icon is shown and enabled only while the box has text, matching
                // checkTextInsideSearch.
                if (s.length() > 0) {
                    binding.tvResetButton.setImageResource(R.drawable.ic_baseline_clear_24);
                    binding.tvResetButton.setEnabled(true);
                } else {

                    binding.tvResetButton.setImageResource(R.drawable.crosspolicybg);
                    binding.tvResetButton.setEnabled(false);

                }

            }

        });
        binding.searchButton.setOnClickListener(this);
        binding.tvResetButton.setOnClickListener(this);

        checkTextInsideSearch(binding.search.getText().toString());
        fetchVersionName();
    }

    /**
     * The home button toggles the drawer instead of navigating up; other items go to the
     * superclass.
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
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectPolicyFromList(String policyNo, String proposerName) {
        AlertDialog(policyNo, proposerName);
    }


    /**
     * Reads only the first object of the array. If it has an error key, a not-found toast is shown
     * and nothing else happens. getString throws when the key is absent, and the catch then lets
     * the code go on to the Status check. A Status of VALID POLICY, in any case, stores the
     * username and policy number, closes this screen and opens AgentMenuActivity. Any other status
     * is shown as a toast. An empty array throws in both blocks, so it ends in
     * showJsonExceptionMessage.
     */
    @Override
    public void agentPolicyOnResponse(JSONArray response, String users, String policyNo) {
        dismissProgressDialog();
        try {
            if (response.getJSONObject(0).getString("error") != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String status = null;
        try {
            status = response.getJSONObject(0).getString("Status");
            if (status.equalsIgnoreCase("VALID POLICY")) {
                SharedPreferences.Editor editor = getSharedPreferences("vipulInsurance", MODE_PRIVATE).edit();
                editor.putString("username", users);
                editor.commit();
                editor.putString("policyNo", policyNo);
                editor.commit();
                ChangepolicyActivity.super.finish();
                startActivity(new Intent(ChangepolicyActivity.this, AgentMenuActivity.class));
            } else {
                Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
    }

    /**
     * Passes the Volley error to the inherited showVolleyErrorResponseMessage for display.
     */
    @Override
    public void agentPolicyOnErrorResponse(VolleyError error) {
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Clears every stored preference and the static User field, finishes this screen and starts
     * LoginActivity. CLEAR_TOP closes any activities above an existing login screen in the task,
     * and NEW_TASK lets the login screen start as a task root.
     */
    @Override
    public void confirmLogout() {

        SharedPreferences.Editor editor = getSharedPreferences("vipulInsurance", MODE_PRIVATE).edit();
        ItemDataSourceUsername.User = null;
        editor.clear();
        editor.commit();
        ChangepolicyActivity.super.finish();
        Intent intent = new Intent(ChangepolicyActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void cancelLogout() {

    }

    /**
     * Search sends the box text, as typed, through SearchButtonClicked. Reset clears the keyword
     * and restarts the activity directly, the same steps as emptying the box by hand.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchButton:
                String searchVale = binding.search.getText().toString();
                SearchButtonClicked(searchVale);
                break;

            case R.id.tvResetButton:
                ItemDataSourceUsername.searchKeyword = "";
                policyAdapter.submitList(null);
                policyAdapter.notifyDataSetChanged();
                Intent i = new Intent(ChangepolicyActivity.this, ChangepolicyActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
                break;
        }
    }
}
