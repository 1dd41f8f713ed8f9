/*
 * Shows attached documents in a RecyclerView, one card per DocumentModel with its file name, a
 * short readable size and an image loaded from its URI. The caller hands over the list with
 * setClaimList, which keeps that same list object and redraws every row. Tapping a row's delete
 * button removes nothing by itself: it reports the row's current position through
 * queryDocumentAdapterListener. Rows leave the list only when removeAt is called, which drops the
 * item and animates just that row away.
 */
package com.ixnedex.vipulselfcare.activities.query

import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnedex.vipulselfcare.R
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel

class QueryDocumentAdapter : RecyclerView.Adapter<QueryDocumentAdapter.QueryListViewHolder>() {

    /**
     * Held by reference, because setClaimList stores the caller's list rather than a copy, so
     * removeAt also shrinks the caller's list.
     */
    private var docList: ArrayList<DocumentModel> = ArrayList()

    override fun getItemCount(): Int {
        return docList.size
    }

    override fun onBindViewHolder(holder: QueryListViewHolder, position: Int) {
        val model = docList[position]
        holder.tvImageName.text = model.fileName ?: ""
        // fileSize is widened to Long, and the platform formatter chooses the unit and rounding
        // for display.
        holder.tvImageSize.text = Formatter.formatShortFileSize(holder.tvImageName.context, model.fileSize.toLong())
        holder.imv.setImageURI(Uri.parse(model.fileUri))

        holder.btnDelete.setOnClickListener {
            // The position is read when the click happens instead of being captured at bind time,
            // because later removals shift rows without rebinding them; NO_POSITION means the row
            // is being removed or is not laid out, so the tap is ignored.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                queryDocumentAdapterListener?.submitReply(current)
            }
        }
    }

    fun removeAt(position: Int) {
        docList.removeAt(position)
        // Only this row is reported as removed, so rows after it keep their old bind-time
        // position, which is why the delete handler re-reads adapterPosition.
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueryListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_view_query_doc_list, parent, false)
        return QueryListViewHolder(view)
    }

    fun setClaimList(docList: ArrayList<DocumentModel>) {
        this.docList = docList
        notifyDataSetChanged()
    }

    var queryDocumentAdapterListener: QueryDocumentAdapterListener? = null

    class QueryListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imv: ImageView = itemView.findViewById(R.id.imv)
        val tvImageName: TextView = itemView.findViewById(R.id.tvImageName)
        val tvImageSize: TextView = itemView.findViewById(R.id.tvImageSize)
        val btnDelete: TextView = itemView.findViewById(R.id.btnDelete)
    }

    interface QueryDocumentAdapterListener {
        fun submitReply(position: Int)
    }
}
