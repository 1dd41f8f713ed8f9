/*
 * Previews the bills and documents that arrive in the launching intent as serialized lists under
 * "BillList" and "documentList", each shown in its own RecyclerView. A delete tap from either
 * adapter removes the entry from the local list. The same position is then passed to the
 * OpdFormFragment2 instance held here, and the adapter is refreshed.
 */
package com.ixnedex.vipulselfcare.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.fragments.OpdFormFragment2;
import com.ixnedex.vipulselfcare.adapters.claimform.DocumentAdapter;
import com.ixnedex.vipulselfcare.adapters.claimform.OpdAddBillsAdapter;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;

import java.util.ArrayList;

public class PreviewDocumentsactivity extends AppCompatActivity implements OpdAddBillsAdapter.DeleteListener,
        DocumentAdapter.DeleteDocumentListener {
    public ArrayList<AddBillModel> billsList = new ArrayList<>();
    private OpdAddBillsAdapter opdAddBillsAdapter;
    private DocumentAdapter documentListAdapter;
    private RecyclerView rvBills;
    private RecyclerView rv_document_list;

    /**
     * Type tag given to DocumentAdapter and passed back in its delete callback. Only deletions
     * carrying this tag are acted on.
     */
    private static final String TYPE_DOCUMENT_OPD = "TYPE_DOCUMENT_OPD";

    public ArrayList<DocumentModel> doclist = new ArrayList<>();
    /**
     * A new OpdFormFragment2 created along with this activity. Delete positions from both lists
     * are forwarded to it.
     */
    OpdFormFragment2 opdFormFragment = new OpdFormFragment2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_documentsactivity);

        // The bill list is always taken from the "BillList" extra. The document list is replaced
        // only when its extra is present; otherwise it stays the empty list created with the
        // field.
        billsList = (ArrayList<AddBillModel>) getIntent().getSerializableExtra("BillList");
        if (getIntent().getSerializableExtra("documentList") != null) {
            doclist = (ArrayList<DocumentModel>) getIntent().getSerializableExtra("documentList");
        }

        rvBills = findViewById(R.id.rv_detailofbills);
        opdAddBillsAdapter = new OpdAddBillsAdapter(billsList, this);
        opdAddBillsAdapter.notifyDataSetChanged();
        rvBills.setAdapter(opdAddBillsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvBills.setLayoutManager(linearLayoutManager);



        rv_document_list = (RecyclerView) findViewById(R.id.rv_document_list);
        documentListAdapter = new DocumentAdapter(doclist, this, TYPE_DOCUMENT_OPD);
        rv_document_list.setAdapter(documentListAdapter);
        // The document list is kept out of nested scrolling with any enclosing scrolling view.
        rv_document_list.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_document_list.setLayoutManager(linearLayoutManager);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Preview list");

    }

    @Override
    public void onDeleteClick(int position, String type) {
        // The entry is removed locally first, then the same index is forwarded, so both sides drop
        // the item at that position. The type argument is not checked for bills.
        billsList.remove(position);
        opdFormFragment.OndeleteBill(position);
        opdAddBillsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteDocumentClick(int position, String s) {
        // Ignores delete callbacks whose tag is anything other than TYPE_DOCUMENT_OPD, matching
        // case-insensitively.
        if (s.equalsIgnoreCase(TYPE_DOCUMENT_OPD)) {
            doclist.remove(position);
            opdFormFragment.Ondelete(position);
            documentListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
