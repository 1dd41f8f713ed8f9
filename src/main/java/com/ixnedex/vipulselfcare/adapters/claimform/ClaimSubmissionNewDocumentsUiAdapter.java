/*
 * Builds one row per document type on the claim submission screen, showing whether documents are
 * mandatory, how many matching documents (and, for bills, how many bills) are attached, and
 * buttons to add a bill, attach a document or preview. Counts are recomputed on every bind by
 * scanning the submitted-document list for entries whose type equals the row's type ignoring case.
 * Changes to either list therefore show only once the rows are bound again. All three row actions
 * go to one AddBillListener, which receives the row's document type and, for previews, its
 * position.
 */
package com.ixnedex.vipulselfcare.adapters.claimform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentDescriptionListModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;

import java.util.ArrayList;
import java.util.List;

public class ClaimSubmissionNewDocumentsUiAdapter extends RecyclerView.Adapter<ClaimSubmissionNewDocumentsUiAdapter.ViewHolder>
     {
    /**
     * The document types to show; the constructor replaces this empty default with the caller's
     * list.
     */
    private List<DocumentDescriptionListModel> documentsList = new ArrayList<>();
    private Context mcontext;
    private ClaimSubmissionNewDocumentsUiAdapter.AddBillListener addBillListener;
    /**
     * Documents already attached across all types; it is read on each bind to count matches for
     * the row's type.
     */
    private List<DocumentModel> submitteddoclist = new ArrayList<>();
    /**
     * Bills added so far; only its size is used, and only on the bill row.
     */
    private List<AddBillModel> billlist = new ArrayList<>();

    public ClaimSubmissionNewDocumentsUiAdapter(List<DocumentDescriptionListModel> mdata, Context mcontext, ClaimSubmissionNewDocumentsUiAdapter.AddBillListener addBillListener, List<DocumentModel> submitteddoclist, List<AddBillModel> billlist1) {
        documentsList = mdata;
        this.mcontext = mcontext;
        this.addBillListener = addBillListener;
        this.submitteddoclist = submitteddoclist;
        this.billlist = billlist1;

    }

    @Override
    public int getItemCount() {
        return documentsList.size();
    }

    @NonNull
    @Override
    public ClaimSubmissionNewDocumentsUiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newdocumentsui,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ClaimSubmissionNewDocumentsUiAdapter.ViewHolder holder, int position) {

        final DocumentDescriptionListModel documentModel = documentsList.get(position);
        // The type string is compared against fixed labels below, ignoring case, so the caller's
        // data must use these labels exactly apart from letter case.
        holder.tvDocumentType.setText(documentModel.getDocumentType().toString());

        // Turning the boolean into text and comparing it with "true" gives the same result as
        // testing isMandatory() directly.
        if (String.valueOf(documentModel.isMandatory()).equalsIgnoreCase("true")) {
            // Bill rows need both bills and documents, so they get a longer hint than other
            // mandatory rows.
            if(documentModel.getDocumentType().equalsIgnoreCase("Bill/Payment Receipts")) {
                holder.tvMandatory.setText("Both Bills & Documents required");
            } else {
                holder.tvMandatory.setText("Documents required");
            }
        } else {
            // Clearing the hint matters because a recycled holder may have shown a mandatory hint
            // for another type.
            holder.tvMandatory.setText("");
        }

        /*Add bill button is shown only for bill/payment receipts*/
        if(documentModel.getDocumentType().equalsIgnoreCase("Bill/Payment Receipts")) {
            holder.btnAddBill.setVisibility(View.VISIBLE);
            holder.btnAddBill.setClickable(true);
            holder.btnAddBill.setEnabled(true);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE, and disabling it
            // stops taps on rows that are not for bills.
            holder.btnAddBill.setVisibility(View.INVISIBLE);
            holder.btnAddBill.setClickable(false);
            holder.btnAddBill.setEnabled(false);
        }

        if(documentModel.getDocumentType().equalsIgnoreCase("Bill/Payment Receipts")) {
            // For the bill row, attached documents of the bill type are counted; the preview then
            // appears when at least one bill or at least one such document exists.
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++)
            {
                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Bill/Payment Receipts"))
                    count=count+1;
            }
            if(billlist.size()>0 || count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);

            // Example: two bills and one attached receipt document give "2 Bills Added,1 Document
            // attached"; there is no space after the comma and the wording stays singular for any
            // count.
            holder.tvDocumentsAttached.setText(String.valueOf(billlist.size()) + " Bills Added," + String.valueOf(count) + " Document attached");
        }
        else  if(documentModel.getDocumentType().equalsIgnoreCase("Doctor Prescription")) {
            // Every remaining branch follows the same pattern for its own label: count matching
            // submitted documents, show the preview only when the count is above zero, and show
            // that count in the attached text.
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Doctor Prescription"))
                    count=count+1;

            }

            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            // A count of zero still sets the text, to "0 Document attached", so a recycled row
            // never shows another type's count.
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");
        }
        else  if(documentModel.getDocumentType().equalsIgnoreCase("Investigation Reports")) {
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Investigation Reports"))
                    count=count+1;

            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");
        }

        else  if(documentModel.getDocumentType().equalsIgnoreCase("Vipul Id Card")) {
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Vipul Id Card"))
                    count=count+1;
            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");
        }

        else  if(documentModel.getDocumentType().equalsIgnoreCase("Diagnostic Report")) {
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Diagnostic Report"))
                    count=count+1;
            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");
        }

        else  if(documentModel.getDocumentType().equalsIgnoreCase("Copy of Patient ID Proof")) {
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Copy of Patient ID Proof"))
                    count=count+1;
            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");
        }

        else  if(documentModel.getDocumentType().equalsIgnoreCase("Discharge Summary")) {
            // Example: submitted types "Discharge Summary", "Others" and "discharge summary" give
            // this row a count of 2, since matching ignores case, and its preview is shown.
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Discharge Summary"))
                    count=count+1;
            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");
        }

        else  if(documentModel.getDocumentType().equalsIgnoreCase("Hospital Registration Certificate")) {
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                    if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Hospital Registration Certificate"))
                        count=count+1;


            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");

        }

        else  if(documentModel.getDocumentType().equalsIgnoreCase("Implant Sticker/Invoice")) {
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Implant Sticker/Invoice"))
                    count=count+1;


            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");

        }else  if(documentModel.getDocumentType().equalsIgnoreCase("MLC/FIR copy")) {
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("MLC/FIR copy"))
                    count=count+1;


            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");

        }

        else  if(documentModel.getDocumentType().equalsIgnoreCase("Others")) {
            // A type matching none of the labels above takes none of these branches, so its row's
            // attached text and preview visibility are not set during this bind.
            int count=0;
            for(int i=0;i<submitteddoclist.size();i++) {

                     if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Others"))
                        count=count+1;


            }
            if(count>0)
                holder.tvPreview.setVisibility(View.VISIBLE);
            else
                holder.tvPreview.setVisibility(View.GONE);
            holder.tvDocumentsAttached.setText(String.valueOf(count) + " Document attached");

        }

        // Listeners are set again on each bind because the holder may now show a different type;
        // the add-bill button only delivers taps on bill rows, since it is disabled on all others.
        holder.btnAddBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addBillListener != null) {
                    addBillListener.onAddBill();
                }
            }
        });

        holder.btnAttachDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addBillListener != null) {
                    // Passes the row's type so the caller knows which category the new file
                    // belongs to.
                    addBillListener.onAttachDocument(documentModel.getDocumentType());
                }
            }
        });

        holder.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addBillListener != null) {
                    // Sends the position this holder was bound at along with the type, so the
                    // caller can pick which documents to preview.
                    addBillListener.onPreviewDocument(position,documentModel.getDocumentType());
                }
            }
        });

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvDocumentType, tvMandatory, tvDocumentsAttached,tvPreview;
        Button btnAddBill, btnAttachDocument;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDocumentType = itemView.findViewById(R.id.tvnewDocumentType);
            tvMandatory = itemView.findViewById(R.id.tvnewmandatory);
            tvDocumentsAttached = itemView.findViewById(R.id.tvDocumentsAttached);
            btnAddBill = itemView.findViewById(R.id.ButtonnewAddBill);
            btnAttachDocument = itemView.findViewById(R.id.ButtonnewAttachDocument);
            // The preview control is held as a TextView; only its click listener and visibility
            // are used.
            tvPreview = itemView.findViewById((R.id.ButtonnewPreview));
        }
    }

    /**
     * Callbacks for the three row actions; every call site checks the listener for null first, so
     * with a null listener the buttons do nothing.
     */
    public interface AddBillListener {
        void onAddBill();
        void onAttachDocument(String documentType);
        void onPreviewDocument(int position,String doctype);
    }
}
