/*
 * Feeds a paged list of policy rows to the Android Paging library. Each load POSTs a JSON query to
 * a policy-list endpoint over the Volley queue and turns each object of the response's "data"
 * array into a ChangePolicyList. The user and search keyword come from static fields of
 * ItemDataSourceUsername, and loadInitial writes TOTALPOLICIES back there. Each load method builds
 * its body, queues the request and returns, and the Volley listeners call the paging callback
 * later. loadInitial fetches from index 1 with a range of 200 and hands out 201 as the next key,
 * which loadAfter advances by 200 per page; a failed initial load yields one "Data Not Found" row.
 */
package com.ixnedex.vipulselfcare.dataSource;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixnedex.vipulselfcare.helpers.ChangePolicyList;
import com.ixnedex.vipulselfcare.helpers.ItemDataSourceUsername;
import com.ixnedex.vipulselfcare.network.VolleySingleton;
import com.ixnedex.vipulselfcare.vipulselfcare.VipulApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keys are row indexes sent to the endpoint as "Index", not page numbers: the first request starts
 * at 1 and the next one at 201.
 */
public class ItemDataSource extends PageKeyedDataSource<Integer,ChangePolicyList> {

    /**
     * Sets loadAfter's step of 4 × 50 = 200 and loadBefore's range and backward step of 50.
     */
    public static final int PAGE_SIZE = 50 ;
    public static final int FIRST_PAGE = 1 ;



    /**
     * Rows of a load are appended to this list, and the callback receives the list. loadInitial
     * clears it and loadAfter starts a new one, so those pages hold only their own rows.
     */
    public ArrayList<ChangePolicyList> list = new ArrayList<>();

    /**
     * Each response path below ends in one onResult call, with a placeholder row when no real rows
     * can be delivered.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ChangePolicyList> callback) {
        list.clear();
        Log.d("nameeee",ItemDataSourceUsername.User);
        Log.d("SearchKeyword", ItemDataSourceUsername.searchKeyword);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Username", ItemDataSourceUsername.User);
            // Surrounding whitespace is trimmed here; loadBefore and loadAfter send the keyword as
            // stored.
            jsonObject.put("PolicyNumber", ItemDataSourceUsername.searchKeyword.trim());
            jsonObject.put("Index", FIRST_PAGE);
            // Range 200 from index 1 is why the next key handed out below is 201.
            jsonObject.put("Range",200);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        JsonObjectRequest jsonObjectRequest = null;

        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.policyportal.example/API/Portal/Agent/PolicyList", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray jsonArray = response.getJSONArray("data");


                            if (jsonArray.length() > 0) {


                                // A single row is delivered with a null next key, so Paging treats
                                // the list as complete and does not call loadAfter.
                                if (jsonArray.length() == 1) {

                                    JSONObject jsonObject = jsonArray.getJSONObject( 0);

                                    String name = jsonObject.getString("ProposerName");
                                    Log.d("name",name);
                                    String policynumber = jsonObject.getString("PolicyNumber");
                                    String startDate = jsonObject.getString("PolicyStartDate");
                                    String endDate = jsonObject.getString("PolicyEndDate");
                                    ItemDataSourceUsername.totalPolicies = jsonObject.getString("TOTALPOLICIES");


                                    list.add(new ChangePolicyList(name, policynumber, startDate, endDate));

                                    callback.onResult(list,null,null);


                                }


                                else {


                                    // getString throws if any row lacks one of these fields. That
                                    // JSONException replaces the whole response with the placeholder row.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        String name = jsonObject.getString("ProposerName");
                                        Log.d("name",name);
                                        String policynumber = jsonObject.getString("PolicyNumber");
                                        String startDate = jsonObject.getString("PolicyStartDate");
                                        String endDate = jsonObject.getString("PolicyEndDate");
                                        // Every row overwrites the shared total, so the value from
                                        // the last row is the one kept.
                                        ItemDataSourceUsername.totalPolicies = jsonObject.getString("TOTALPOLICIES");


                                        list.add(new ChangePolicyList(name, policynumber, startDate, endDate));
                                    }


                                    // 201 = 1 + 200, the index just past this request's range, so
                                    // Paging's next loadAfter gets key 201. With a null previous
                                    // key, loadBefore is not called.
                                    callback.onResult(list, null,  201);


                                }
                            }
                            else{
                                // A missing "data" array throws before this point and gets the
                                // placeholder from the catch below.
                                list.add(new ChangePolicyList("Data Not Found" , "Data Not Found" , "Data Not Found" ,"Data Not Found"));


                                // Null keys end paging with only the placeholder shown.
                                callback.onResult(list, null, null);}

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows parsed before the failing one are dropped, so the page shows
                            // only the placeholder, and null keys end paging.
                            list.clear();
                            list.add(new ChangePolicyList("Data Not Found" , "Data Not Found" , "Data Not Found" ,"Data Not Found"));
                            callback.onResult(list, null, null);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // A network or HTTP error shows Volley's error text in a toast, then delivers the
                // placeholder row with no keys.
                Toast.makeText(VipulApplication.getAppContext(), "Check your Internet Connection\n" + error.toString(), Toast.LENGTH_SHORT).show();

                list.add(new ChangePolicyList("Data Not Found" , "Data Not Found" , "Data Not Found" , "Data Not Found"));

                callback.onResult(list, null,  null);

            }
        });

        // 45 s timeout and one retry; a backoff multiplier of 1.0 makes Volley double the timeout
        // to 90 s for the retry, so a slow first page can take about 135 s before the error
        // listener runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Every onResult in loadInitial passes a null previous key, and loadAfter's callback takes
     * only a next key, so Paging gets no key to call this with for lists built here.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ChangePolicyList> callback) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName", ItemDataSourceUsername.User);
            jsonObject.put("PolicyNumber", ItemDataSourceUsername.searchKeyword);
            jsonObject.put("Index", params.key);
            jsonObject.put("Range", PAGE_SIZE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        JsonObjectRequest jsonObjectRequest = null;
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.policyportal.example/API/Portal/Agent/PolicyList", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        try {

                            JSONArray jsonArray = response.getJSONArray("data");


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String name = jsonObject.getString("ProposerName");
                                String policynumber = jsonObject.getString("PolicyNumber");
                                String startDate = jsonObject.getString("PolicyStartDate");
                                String endDate = jsonObject.getString("PolicyEndDate");

                                list.add(new ChangePolicyList(name, policynumber, startDate, endDate));
                            }




                            // Steps back one PAGE_SIZE: key 201 gives previous key 151, while a
                            // key of 1 or less gives null, telling Paging there is nothing
                            // earlier.
                            Integer previousPage = (((int) params.key) > 1) ? ((int) params.key) - PAGE_SIZE : null;


                            callback.onResult(list,
                                    previousPage);



                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                Toast.makeText(VipulApplication.getAppContext(), error.toString(), Toast.LENGTH_SHORT).show();

            }
        });

        // No retry policy is set here, so Volley's default policy applies, unlike the other two
        // loads.
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Paging passes the key last handed out: 201 after the first page, then 401, 601 and so on.
     */
    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ChangePolicyList> callback) {



        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName", ItemDataSourceUsername.User);
            jsonObject.put("PolicyNumber", ItemDataSourceUsername.searchKeyword);
            jsonObject.put("Index", params.key);
            // Range is the key plus 4 × PAGE_SIZE: key 201 sends Index 201 and Range 401.
            jsonObject.put("Range", params.key + 4 * PAGE_SIZE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        JsonObjectRequest jsonObjectRequest = null;
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.policyportal.example/API/Portal/Agent/PolicyList", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        try {

                            JSONArray jsonArray = response.getJSONArray("data");
                            list = new ArrayList<>();


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String name = jsonObject.getString("ProposerName");
                                String policynumber = jsonObject.getString("PolicyNumber");
                                String startDate = jsonObject.getString("PolicyStartDate");
                                String endDate = jsonObject.getString("PolicyEndDate");

                                list.add(new ChangePolicyList(name, policynumber, startDate, endDate));
                            }


                            // The next key equals the Range just sent, so keys advance by 200:
                            // 201, 401, 601.
                            Integer key = (params.key + 4 * PAGE_SIZE);

                            callback.onResult(list, key);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON delivers an empty page with a null next key, which
                            // ends appending.
                            callback.onResult(new ArrayList<>(), null);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                Toast.makeText(VipulApplication.getAppContext(), "Check your Internet Connection\n" + error.toString(), Toast.LENGTH_SHORT).show();

            }
        });

        // 10 s timeout with one retry, whose timeout the 1.0 multiplier raises to 20 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);


    }

}
