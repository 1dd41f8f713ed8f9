/*
 * Lists attached documents as cards with type, file name, formatted size and an image preview
 * loaded from the file's URI, and reports delete taps with the position and the type string given
 * at construction. The Context needed to format sizes is captured in onCreateViewHolder, which
 * RecyclerView calls before it binds any holder it creates, so binding depends on that order. The
 * document list is the caller's own, read directly for counts and binds.
 */
package com.ixnedex.vipulselfcare.adapters.claimform;

import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.CheckListViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder rather than in the constructor, and used only for
     * size formatting.
     */
    private Context context;
    private List<DocumentModel> documentList = new ArrayList<>();
    private DeleteDocumentListener deleteDocumentListener;
    /**
     * Fixed for the whole adapter and echoed back in each delete callback, so one listener can
     * serve several document lists and tell them apart.
     */
    private String type;


    public DocumentAdapter(List<DocumentModel> documentList, DeleteDocumentListener deleteDocumentListener, String type) {
        this.documentList = documentList;
        this.deleteDocumentListener = deleteDocumentListener;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    @Override
    public void onBindViewHolder(CheckListViewHolder holder, final int position) {

        final DocumentModel documentModel = documentList.get(position);
        holder.tvDocumentType.setText(documentModel.getDocumentType() != null
                ? documentModel.getDocumentType() : "");
        holder.tvFileName.setText(documentModel.getFileName() != null
                ? documentModel.getFileName() : "");

        // formatShortFileSize turns the byte count into a short readable size, using the context's
        // locale and units.
        String fileSize = Formatter.formatShortFileSize(context, documentModel.getFileSize());
        holder.tvFileSize.setText(fileSize);

        holder.imgBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDocumentListener != null) {
                    // The position is the one this holder was bound at, paired with the
                    // adapter-wide type.
                    deleteDocumentListener.onDeleteDocumentClick(position, type);
                }
            }
        });
        // The stored URI string is parsed and the image view loads its picture from it on every
        // bind.
        holder.imagefile.setImageURI(Uri.parse(documentModel.getFileUri()));
    }


    public interface DeleteDocumentListener {
        void onDeleteDocumentClick(int position, String type);
    }


    @NonNull
    @Override
    public CheckListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_view_document,
                        parent, false);
        // Stored here for later use in onBindViewHolder; it is the context of the list the cards
        // are shown in.
        context = parent.getContext();
        return new CheckListViewHolder(view);
    }


    public static class CheckListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDocumentType;
        private TextView tvFileName;
        private TextView tvFileSize;
        private TextView tvViewFile;
        private TextView imgBtnDelete;
        private ImageView imagefile;

        public CheckListViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDocumentType = itemView.findViewById(R.id.tv_document_type);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
            tvViewFile = itemView.findViewById(R.id.tv_view_file);
            imgBtnDelete = itemView.findViewById(R.id.img_btn_delete);
            imagefile = itemView.findViewById(R.id.imagefile);

        }
    }
}
