/*
 * Loads the signed-in user's queries and lists them in a RecyclerView. onCreate sets up the action
 * bar, builds the adapter, then calls getQueryList, which reads the username and policy number
 * from the vipulInsurance preferences, shows a progress dialog and asks VolleySingleton for the
 * list with this activity as listener. The request ends in queryOnResponse or queryOnError, and
 * both dismiss the dialog first. A successful response is parsed with Gson into QueryList items
 * for the adapter, and a row's submit tap comes back through submitReply, which opens
 * QueryReplyActivity for that item.
 */
package com.ixnedex.vipulselfcare.activities.query

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnedex.vipulselfcare.R
import com.ixnedex.vipulselfcare.activities.BaseActivity
import com.ixnedex.vipulselfcare.databinding.ActivityQueryListBinding
import com.ixnedex.vipulselfcare.helpers.Utils
import com.ixnedex.vipulselfcare.models.QueryList
import com.ixnedex.vipulselfcare.network.VolleySingleton

import org.json.JSONException
import org.json.JSONObject

/*
This Activity shows the query list; selecting a query opens QueryReplyActivity
*/
class QueryListActivity : BaseActivity(), VolleySingleton.QueryListListener,
    QueryListAdapter.ReimbursementAdapterListener {

    /**
     * Set in onCreate before any other use, after which it is dereferenced with !!.
     */
    private var binding: ActivityQueryListBinding? = null

    private var queryListAdapter: QueryListAdapter? = null

    private fun getQueryList() {
        val pref = getSharedPreferences("vipulInsurance", 0)
        val userName = pref.getString("username", "")
        val policyNo = pref.getString("policyNo", "")

        // A missing or empty value stops the load before the progress dialog is shown, so there is
        // no dialog to dismiss on this path.
        if (userName.isNullOrEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show()
            return
        }

        if (policyNo.isNullOrEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show()
            return
        }

        showProgressDialog()
        val singleton = VolleySingleton.getInstance()
        // The listener is registered on the shared singleton before the request is sent, so the
        // response callback reaches this activity.
        singleton.setQueryListListener(this)
        singleton.getQueryList(userName, policyNo)
    }

    private fun setAdapter() {
        queryListAdapter = QueryListAdapter()
        // Must run after setContentView in onCreate, because binding is null until then.
        binding!!.claimsRecyclerView.adapter = queryListAdapter
        binding!!.claimsRecyclerView.layoutManager = LinearLayoutManager(this)
        queryListAdapter?.reimbursementAdapterListener = this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_query_list)

        val actionBar = supportActionBar!!
        actionBar.setBackgroundDrawable(ColorDrawable(Color.parseColor("#26C463")))
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.title = "Query List"

        // setAdapter runs before getQueryList so the adapter already exists when the response
        // arrives, since queryOnResponse reaches it only through a safe call.
        setAdapter()
        getQueryList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_claims, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // The settings item is consumed with no action, and the home arrow closes this screen.
            R.id.action_settings -> true
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun queryOnError(volleyError: VolleyError?) {
        dismissProgressDialog()
        showVolleyErrorResponseMessage(volleyError)
    }

    override fun queryOnResponse(jsonObject1: JSONObject) {
        dismissProgressDialog()
        println("Claims: $jsonObject1")
        try {
            // Only the first element is checked for "error". An empty array clears the list and
            // tells the user there are no queries.
            val dataArr = jsonObject1.getJSONArray("data")
            if (dataArr.length() == 0) {
                queryListAdapter?.setClaimList(ArrayList())
                Toast.makeText(this, "No queries found.", Toast.LENGTH_SHORT).show()
                return
            }
            val objTmp = dataArr.getJSONObject(0)

            // A server error comes back as an object with an error key; it is shown in a dialog
            // and the list currently displayed is left as it was.
            if (objTmp.has("error")) {
                Utils.showCloseDialogWithError(this, objTmp.getString("error"))
            } else {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // QueryList objects instead of plain maps.
                val listType = object : TypeToken<ArrayList<QueryList>>() {}.type

                val queries: ArrayList<QueryList> =
                    gson.fromJson(dataArr.toString(), listType)

                queryListAdapter?.setClaimList(queries)

                Log.d("query", "size " + queries.size)
            }
        } catch (e: JSONException) {
            // A missing data key or a first element that is not an object lands here; the dialog
            // is already dismissed, so the screen keeps its previous list.
            e.printStackTrace()
        }
    }

    /**
     * Called by QueryListAdapter with the tapped row's item.
     */
    override fun submitReply(queryList: QueryList) {
        val intent = QueryReplyActivity.getActivityIntent(this, queryList)
        startActivity(intent)
    }
}
