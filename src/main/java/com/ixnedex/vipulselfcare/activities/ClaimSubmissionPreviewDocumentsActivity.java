/*
 * Lets the user review the bills and documents collected for a claim and delete entries from
 * either. The lists arrive as serializable intent extras under "BillList" and "documentList". Each
 * delete removes the row from this screen's list, forwards the same position to the
 * ClaimFormFragment3 held in claimFormFragment, and refreshes the adapter.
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
import com.ixnedex.vipulselfcare.activities.fragments.ClaimFormFragment3;
import com.ixnedex.vipulselfcare.adapters.claimform.AddBillsAdapter;
import com.ixnedex.vipulselfcare.adapters.claimform.DocumentAdapter;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;

import java.util.ArrayList;

public class ClaimSubmissionPreviewDocumentsActivity extends AppCompatActivity implements AddBillsAdapter.DeleteListener, DocumentAdapter.DeleteDocumentListener {

    public ArrayList<AddBillModel> billsList = new ArrayList<>();
    /**
     * Stays an empty list when the intent carries no "documentList" extra.
     */
    public ArrayList<DocumentModel> doclist=new ArrayList<>();
    private RecyclerView rvBills,rv_document_list;
    private AddBillsAdapter addBillsAdapter;
    private DocumentAdapter documentListAdapter;
    /**
     * Type tag that is given to DocumentAdapter and checked again when the adapter reports a
     * delete.
     */
    private String TYPE_DOCUMENT="type_document";
    /**
     * Created along with this activity; it receives the positions of deleted bills and documents.
     */
    ClaimFormFragment3 claimFormFragment = new ClaimFormFragment3();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_submission_preview_documents);

        billsList= (ArrayList<AddBillModel>) getIntent().getSerializableExtra("BillList");
        if(getIntent().getSerializableExtra("documentList")!=null){
            doclist=(ArrayList<DocumentModel>) getIntent().getSerializableExtra("documentList");
        }


        rvBills = (RecyclerView) findViewById(R.id.rv_detailofbills);
        addBillsAdapter = new AddBillsAdapter(billsList, this);
        rvBills.setAdapter(addBillsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvBills.setLayoutManager(linearLayoutManager);


        rv_document_list = (RecyclerView) findViewById(R.id.rv_document_list);
        documentListAdapter = new DocumentAdapter(doclist, this,TYPE_DOCUMENT);
        rv_document_list.setAdapter(documentListAdapter);
        rv_document_list.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rv_document_list.setLayoutManager(linearLayoutManager1);


        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Preview list");

    }

    @Override
    public void onDeleteClick(int position) {
        // The list is changed before notifyDataSetChanged so that the redraw sees the removal.
        // Later positions shift down by one: deleting position 1 from three bills moves the old
        // position 2 to 1.
        billsList.remove(position);
        claimFormFragment.OndeleteBill(position);
        addBillsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteDocumentClick(int position, String type) {
        // Deletes that report any other type are ignored.
        if(type.equalsIgnoreCase(TYPE_DOCUMENT)){
            doclist.remove(position);
            claimFormFragment.Ondelete(position);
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
            // The up arrow closes the preview without any further changes.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
