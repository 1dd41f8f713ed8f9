/*
 * Shows QueryList items in a RecyclerView, one card per query with patient, file, policy, card,
 * date, hospital, proposer and query fields. setClaimList replaces the backing list and redraws
 * every row. Each bind resets the card to its collapsed state and attaches two click handlers: the
 * More button toggles the extra details section, and the submit button passes that row's QueryList
 * to reimbursementAdapterListener. The expanded state lives only in the views, so a row that is
 * rebound or recycled starts collapsed again.
 */
package com.ixnedex.vipulselfcare.activities.query

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixnedex.vipulselfcare.R
import com.ixnedex.vipulselfcare.models.QueryList

class QueryListAdapter : RecyclerView.Adapter<QueryListAdapter.QueryListViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setClaimList is called.
     */
    private var queryList: List<QueryList> = ArrayList()

    override fun getItemCount(): Int {
        return queryList.size
    }

    override fun onBindViewHolder(holder: QueryListViewHolder, position: Int) {
        val model = queryList[position]

        holder.tvPatientName.text = model.employeeName
        holder.tvFileNum.text = model.fileNumber
        holder.tvAdmDate.text = model.admissionDate
        holder.tvDischargeDate.text = model.dischargeDate
        holder.tvPolicy.text = model.policyNumber
        holder.tvCard.text = model.cardNumber
        // proposerName is parsed as HTML, so any tags in it are rendered as styling instead of
        // being shown as text.
        holder.tvProposerName.text = Html.fromHtml(model.proposerName)
        holder.tvQueryDescription.text = model.queryDescription
        // orderNumber is not a String, so it is converted before display.
        holder.tvOrderNumber.text = model.orderNumber.toString()
        holder.tvHospitalName.text = model.hospitalName
        holder.tvQueryDescription.text = model.queryDescription

        holder.btnSubmitQuery.setOnClickListener {
            // The model captured at bind time is passed instead of a position, so the listener
            // always gets the item this row was bound to.
            reimbursementAdapterListener?.submitReply(model)
        }

        // Every bind collapses the card because view holders are reused; without this a row could
        // show the expanded state left by another item.
        holder.clMoreDetails.visibility = View.GONE
        holder.vGap.visibility = View.GONE
        holder.tvMore.text = "More"
        holder.ivMore.setBackgroundResource(R.drawable.ic_icon_expand)

        // Each tap uses this row's current detail visibility to decide its new state.
        // When the details were shown, they and the divider are hidden and the label reads "More".
        // Otherwise they are shown and the label reads "Less".
        holder.btnMore.setOnClickListener {
            if (holder.clMoreDetails.visibility == View.VISIBLE) {
                holder.clMoreDetails.visibility = View.GONE
                holder.vGap.visibility = View.GONE
                holder.tvMore.text = "More"
                holder.ivMore.setBackgroundResource(R.drawable.ic_icon_expand)
            } else {
                holder.clMoreDetails.visibility = View.VISIBLE
                holder.vGap.visibility = View.VISIBLE
                holder.tvMore.text = "Less"
                holder.ivMore.setBackgroundResource(R.drawable.ic_less_arrow)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueryListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_view_query_list, parent, false)
        return QueryListViewHolder(view)
    }

    /**
     * Replaces the list reference and rebinds all rows.
     */
    fun setClaimList(queryList: List<QueryList>) {
        this.queryList = queryList
        notifyDataSetChanged()
    }

    /**
     * Null until the activity assigns it, and taps before then are ignored through the safe call.
     */
    var reimbursementAdapterListener: ReimbursementAdapterListener? = null

    class QueryListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clMoreDetails: ConstraintLayout = itemView.findViewById(R.id.clMoreDetails)
        val tvPatientName: TextView = itemView.findViewById(R.id.tvPatientName)
        val tvFileNum: TextView = itemView.findViewById(R.id.tvFileNum)
        val tvPolicy: TextView = itemView.findViewById(R.id.tvPolicy)
        val tvCard: TextView = itemView.findViewById(R.id.tvCard)
        val tvAdmDate: TextView = itemView.findViewById(R.id.tvAdmDate)
        val tvDischargeDate: TextView = itemView.findViewById(R.id.tvDischargeDate)
        val tvQueryDescription: TextView = itemView.findViewById(R.id.tvQueryDescription)
        val tvOrderNumber: TextView = itemView.findViewById(R.id.tvOrderNumber)
        val tvHospitalName: TextView = itemView.findViewById(R.id.tvHospitalName)
        val tvProposerName: TextView = itemView.findViewById(R.id.tvProposerName)
        /**
         * Divider that is shown only while the details section is expanded.
         */
        val vGap: View = itemView.findViewById(R.id.iv_line)
        /**
         * ivMore and tvMore together form the More/Less toggle label; the arrow is set as the view
         * background, not as its image source.
         */
        val ivMore: ImageView = itemView.findViewById(R.id.ibtnMore)
        val tvMore: TextView = itemView.findViewById(R.id.tbtnMore)

        val btnMore: Button = itemView.findViewById(R.id.btnMore)
        val btnSubmitQuery: Button = itemView.findViewById(R.id.btnSubmitQuery)
    }

    interface ReimbursementAdapterListener {
        fun submitReply(queryList: QueryList)
    }
}
