/*
 * Shows one row per required document type for a claim, with a note on whether it is mandatory,
 * how many items of that type are attached, and buttons to add a bill, attach a document or
 * preview. Each count is worked out at bind time by scanning the submitted-document list for
 * entries whose type matches the row's type, ignoring case; the bill row also adds the size of the
 * bill list. The three lists are kept by reference and read again on every bind, so the caller
 * changes them and then notifies the adapter to refresh the counts. Button clicks do no work here:
 * they go to the AddBillListener along with the row's document type.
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

public class NewDocumentsUiAdapter extends RecyclerView.Adapter<NewDocumentsUiAdapter.ViewHolder> {

    Context context;
    /**
     * May be null; every click handler checks it first, so with no listener the buttons do
     * nothing.
     */
    AddBillListener listener;
    /**
     * Replaced by the constructor argument, which must be non-null because getItemCount and
     * onBindViewHolder call it directly.
     */
    private List<DocumentDescriptionListModel> documentsList = new ArrayList<>();

    /**
     * Only getDocumentType is read from each entry, to count attachments per row type.
     */
    private List<DocumentModel> submitteddoclist = new ArrayList<>();
    /**
     * Only its size is used, and only on the "Bill/Payment Receipts" row, where it is shown as the
     * number of bills added.
     */
    private List<AddBillModel> billlist = new ArrayList<>();



    public interface AddBillListener {
        void onAddBill();
        void onAttachDocument(String documentTitle);
        /**
         * The position passed is the one captured when the row was bound, not read again at click
         * time.
         */
        void onPreviewDocument(int position, String documentTitle);
    }




    public NewDocumentsUiAdapter(List<DocumentDescriptionListModel> documentsList, Context context, AddBillListener listener,List<DocumentModel> submitteddoclist,  List<AddBillModel> billlist) {

        this.documentsList = documentsList;
        this.context = context;
        this.listener = listener;
        this.submitteddoclist = submitteddoclist;
        this.billlist = billlist;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * preview is a TextView but acts as a button through the click listener set in
         * onBindViewHolder.
         */
        TextView documentType, mandatory,documentsAttached,preview;
        Button  addBillButton, attachDocumentButton;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            documentType = itemView.findViewById(R.id.tvnewDocumentType);
            mandatory= itemView.findViewById(R.id.tvnewmandatory);
            documentsAttached = itemView.findViewById(R.id.tvDocumentsAttached);
            addBillButton  =  itemView.findViewById(R.id.ButtonnewAddBill);
            attachDocumentButton =  itemView.findViewById(R.id.ButtonnewAttachDocument);
            preview =  itemView.findViewById(R.id.ButtonnewPreview);



        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.newdocumentsui, viewGroup, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {


        final DocumentDescriptionListModel document = documentsList.get(position);
        viewHolder.documentType.setText(document.getDocumentType().toString());

        // The flag is turned into text and compared with "true", so a true value shows a note and
        // anything else clears it.
        String mandatoryValue =  String.valueOf(document.isMandatory());

        if (mandatoryValue.equalsIgnoreCase("true")) {
            if (document.getDocumentType().equalsIgnoreCase("Bill/Payment Receipts")) {
                viewHolder.mandatory.setText("Both Bills & Documents required");
            } else {
                viewHolder.mandatory.setText("Documents required");
            }
        } else {
            // The text must be cleared because holders are reused, and a row bound earlier may
            // have left its note behind.
            viewHolder.mandatory.setText("");
        }

        // Only the bill row gets the add-bill button; INVISIBLE keeps its space, so rows line up
        // the same. Every state is set in both branches so that a reused holder never keeps the
        // previous row's button.
        if (document.getDocumentType().equalsIgnoreCase("Bill/Payment Receipts")) {


            viewHolder.addBillButton.setVisibility(View.VISIBLE);
            viewHolder.addBillButton.setClickable(true);
            viewHolder.addBillButton.setEnabled(true);

        } else {

            viewHolder.addBillButton.setVisibility(View.INVISIBLE);
            viewHolder.addBillButton.setClickable(false);
            viewHolder.addBillButton.setEnabled(false);

        }
        // Count the submitted documents of this type and show preview only when something is attached
        if (document.getDocumentType().equalsIgnoreCase("Bill/Payment Receipts")) {

            int attachedbillno = 0;

            for (int i = 0; i < submitteddoclist.size(); i++) {
                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Bill/Payment Receipts")){
                    attachedbillno++;
                }
            }


            // Preview appears if there is either a bill or an attached file, e.g. 2 bills and 0
            // files give a visible preview and "2 Bills Added,0 Document attached".
            if (billlist.size() > 0 || attachedbillno > 0) {
                viewHolder.preview.setVisibility(View.VISIBLE);
            }else{
                viewHolder.preview.setVisibility(View.GONE);
            }
            viewHolder.documentsAttached.setText(String.valueOf(billlist.size())+" Bills Added,"+String.valueOf(attachedbillno)+" Document attached");

        }else if ((document.getDocumentType().equalsIgnoreCase("Doctor Prescription"))) {

            int attachedbillno = 0;

            for (int i = 0; i < submitteddoclist.size(); i++) {
                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Doctor Prescription")){
                    attachedbillno++;
                }
            }


            if (attachedbillno > 0) {
                viewHolder.preview.setVisibility(View.VISIBLE);
            }else{
                viewHolder.preview.setVisibility(View.GONE);
            }

            viewHolder.documentsAttached.setText(String.valueOf(attachedbillno)+" Document attached");
        }else if ((document.getDocumentType().equalsIgnoreCase("Investigation Reports"))) {

            int attachedbillno = 0;

            for (int i = 0; i < submitteddoclist.size(); i++) {
                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Investigation Reports")){
                    attachedbillno++;
                }
            }


            if (attachedbillno > 0) {
                viewHolder.preview.setVisibility(View.VISIBLE);
            }else{
                viewHolder.preview.setVisibility(View.GONE);
            }

            viewHolder.documentsAttached.setText(String.valueOf(attachedbillno)+" Document attached");
        }else if ((document.getDocumentType().equalsIgnoreCase("Vipul Id Card"))) {

            int attachedbillno = 0;

            for (int i = 0; i < submitteddoclist.size(); i++) {
                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Vipul Id Card")){
                    attachedbillno++;
                }
            }


            if (attachedbillno > 0) {
                viewHolder.preview.setVisibility(View.VISIBLE);
            }else{
                viewHolder.preview.setVisibility(View.GONE);
            }

            viewHolder.documentsAttached.setText(String.valueOf(attachedbillno)+" Document attached");
        }else if ((document.getDocumentType().equalsIgnoreCase("Diagnostic Report"))) {

            int attachedbillno = 0;

            for (int i = 0; i < submitteddoclist.size(); i++) {
                if(submitteddoclist.get(i).getDocumentType().equalsIgnoreCase("Diagnostic Report")){
                    attachedbillno++;
                }
            }


            if (attachedbillno > 0) {
                viewHolder.preview.setVisibility(View.VISIBLE);
            }else{
                viewHolder.preview.setVisibility(View.GONE);
            }

            viewHolder.documentsAttached.setText(String.valueOf(attachedbillno)+" Document attached");
        }

        // Click handlers are set again on every bind, replacing the ones left by the row this
        // holder showed before.
        viewHolder.addBillButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onAddBill();

                }
            }
        });



        viewHolder.attachDocumentButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null){
                    // document is the final local from this bind, so the type sent is the one of
                    // the row shown.
                    listener.onAttachDocument(document.getDocumentType());

                }
            }
        });




        viewHolder.preview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null){
                    // position is the bind-time value, so it can differ from the row's current
                    // place if items move without a rebind.
                    listener.onPreviewDocument(position,document.getDocumentType());

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per document description; the submitted and bill lists do not affect the row
        // count.
        return documentsList.size();
    }


}
