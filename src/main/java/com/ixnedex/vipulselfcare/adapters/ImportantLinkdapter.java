/*
 * Lists the documents held by an ImportantLinkPojo. Each row shows the document name, a fixed link
 * label and a serial number, and tapping the label opens the document URL in WebViewActivity. The
 * item list is read through getData() on every count and bind, so it must not be null while the
 * adapter is in use.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.WebViewActivity;
import com.ixnedex.vipulselfcare.models.Datum;
import com.ixnedex.vipulselfcare.models.ImportantLinkPojo;

public class ImportantLinkdapter extends RecyclerView.Adapter<ImportantLinkdapter.ViewHolder> {

    /**
     * Held as given. Later changes to its data list show up once the adapter is notified.
     */
    private ImportantLinkPojo listdata;

    Context context;
    public ImportantLinkdapter(ImportantLinkPojo listdata, Context context) {
        this.listdata = listdata;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.list_important_link, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null item shows a toast and leaves the row's views as they were. A reused row then
        // keeps the previous item's text and click handler.
        final Datum myListData = this.listdata.getData().get(position);
        if (myListData != null) {
            if ((myListData.getDocumentname() != null) && (myListData.getDocumentname().length() > 0)) {
                holder.tvDocumentNameValue.setText(myListData.getDocumentname());
            } else {
                holder.tvDocumentNameValue.setText("");
            }
            // The raw URL is never displayed. A non-empty URL shows the fixed label, and a null or
            // empty one leaves the text blank.
            if ((myListData.getDocumenturl() != null) && (myListData.getDocumenturl().length() > 0)) {
                holder.tvDocumentLinkValue.setText("Click here to open");
            } else {
                holder.tvDocumentLinkValue.setText("");
            }
            // Numbering starts at 1, so position 0 shows "Sr. No.: 1".
            holder.tvPosition.setText("Sr. No.: "+String.valueOf(position+1));
            holder.tvDocumentLinkValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading toast appears before the URL is checked, so tapping an empty
                    // link shows it followed by the empty-URL toast.
                    Toast.makeText(context, "Loading... Please Wait...", Toast.LENGTH_SHORT).show();
                    Intent webViewIntent = new Intent(context, WebViewActivity.class);
                    if ((myListData.getDocumenturl() != null) && (myListData.getDocumenturl().length() > 0)) {
                        webViewIntent.putExtra("urlString", myListData.getDocumenturl());
                        webViewIntent.putExtra("reason", "");
                    } else {
                        Toast.makeText(context, "Document Url is Empty", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The title falls back to this fixed label when the document name is null or
                    // empty. Otherwise the document name becomes the screen title.
                    String title = "Important Link Document";
                    if ((myListData.getDocumentname() != null) && (myListData.getDocumentname().length() > 0)) {
                        title = myListData.getDocumentname();
                    }
                    webViewIntent.putExtra("title", title);
                    context.startActivity(webViewIntent);
                }
            });
        } else {
            Toast.makeText(context, "List Data is null", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public int getItemCount() {
        return listdata.getData().size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDocumentLinkValue;
        public TextView tvDocumentNameValue;
        public TextView tvPosition;
        public ViewHolder(View itemView) {
            super(itemView);
            this.tvDocumentLinkValue = (TextView) itemView.findViewById(R.id.tvDocumentLinkValue);
            this.tvDocumentNameValue = (TextView) itemView.findViewById(R.id.tvDocumentNameValue);
            this.tvPosition = (TextView) itemView.findViewById(R.id.tvPosition);
        }
    }
}
