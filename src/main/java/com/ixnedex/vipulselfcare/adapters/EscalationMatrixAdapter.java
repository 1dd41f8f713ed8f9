/*
 * Lists escalation contacts in a RecyclerView, with a call button and a share button on each card.
 * onBindViewHolder fills the text fields from the item at that position and attaches click
 * listeners that forward to an optional interaction listener. The call action passes the row's
 * mobile string. The share action passes a plain-text summary built by getShareText from the same
 * item. The list is set by reference through setEscalationMatrixList, which calls no notify
 * method.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.EscalationMatrix;

import java.util.ArrayList;
import java.util.List;

public class EscalationMatrixAdapter extends RecyclerView.Adapter<EscalationMatrixAdapter.EscalationMatrixViewHolder> {
    /**
     * Null until setEscalationMatrixInteractionListener is called, and both buttons do nothing
     * while it is null.
     */
    private EscalationMatrixInteractionListener escalationMatrixInteractionListener;

    /**
     * onCallClick receives the mobile string exactly as bound. onShareClick receives the
     * multi-line text from getShareText.
     */
    public interface EscalationMatrixInteractionListener {
        void onCallClick(String mobileNo);

        void onShareClick(String shareText);
    }

    private List<EscalationMatrix> escalationMatrixList = new ArrayList<>();

    /**
     * Builds the share text by starting with a title line and appending one labelled line for each
     * non-empty field, in a fixed order: name, location as Address, email, then mobile. For name
     * "A", location "", email "e" and mobile "", the result is "Escalation Matrix\nName :A\nEmail
     * :e\n". All four getters must return non-null strings, because isEmpty is called on each one.
     */
    private String getShareText(EscalationMatrix escalationMatrix) {
        String shareText = "Escalation Matrix\n";
        if (!escalationMatrix.getName().isEmpty()) {
            shareText += "Name :" + escalationMatrix.getName() + "\n";
        }
        if (!escalationMatrix.getLocation().isEmpty()) {
            shareText += "Address :" + escalationMatrix.getLocation() + "\n";
        }
        if (!escalationMatrix.getEmail().isEmpty()) {
            shareText += "Email :" + escalationMatrix.getEmail() + "\n";
        }
        if (!escalationMatrix.getMobile().isEmpty()) {
            shareText += "Mobile :" + escalationMatrix.getMobile() + "\n";
        }
        return shareText;
    }


    @Override
    public EscalationMatrixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_escalation_matrix_new, parent, false);

        return new EscalationMatrixViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EscalationMatrixViewHolder holder, int position) {
        // Declared final so the click listeners below can capture this row's item.
        final EscalationMatrix escalationMatrix = escalationMatrixList.get(position);

        // Level, location and mobile are used directly, so they must be non-null. Level is
        // upper-cased, and the mobile value decides the call button's visibility.
        String level = escalationMatrix.getLevel();
        String name = escalationMatrix.getName();
        String location = escalationMatrix.getLocation();
        String email = escalationMatrix.getEmail();
        final String mobile = escalationMatrix.getMobile();

        // Both visibility states are set on every bind because rows are recycled. Without this, a
        // row with no mobile could keep a call button (and its word) from an earlier item.
        ((View) holder.fabCall.getParent()).setVisibility(mobile.isEmpty() ? View.GONE : View.VISIBLE);

        holder.levelTextView.setText(level.toUpperCase());
        holder.nameTextView.setText(name);
        holder.locationTextView.setText(location);
        holder.emailTextView.setText(email);
        holder.mobileNoTextView.setText(mobile);
        // The captured mobile value is passed at click time. It is the value from this bind,
        // because each bind replaces the listener.
        holder.fabCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (escalationMatrixInteractionListener != null) {
                    escalationMatrixInteractionListener.onCallClick(mobile);
                }
            }
        });
        // Share text is built when the button is tapped, from the item captured at bind time.
        holder.fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (escalationMatrixInteractionListener != null) {
                    escalationMatrixInteractionListener.onShareClick(getShareText(escalationMatrix));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return escalationMatrixList.size();
    }

    public void setEscalationMatrixInteractionListener(EscalationMatrixInteractionListener listener) {
        this.escalationMatrixInteractionListener = listener;
    }

    /**
     * Stores the caller's list without copying it, so the owner must notify the RecyclerView after
     * a swap.
     */
    public void setEscalationMatrixList(List<EscalationMatrix> escalationMatrixList) {
        this.escalationMatrixList = escalationMatrixList;
    }

    /**
     * Holds final references to the row's views, which are found once when the layout is inflated.
     */
    public static class EscalationMatrixViewHolder extends RecyclerView.ViewHolder {
        private final TextView levelTextView;
        private final TextView nameTextView;
        private final TextView locationTextView;
        private final TextView emailTextView;
        private final TextView mobileNoTextView;
        private final FloatingActionButton fabCall,fabShare;

        public EscalationMatrixViewHolder(View itemView) {
            super(itemView);
            levelTextView = (TextView) itemView.findViewById(R.id.levelTextView);
            nameTextView = (TextView) itemView.findViewById(R.id.policyNoTextView);
            locationTextView = (TextView) itemView.findViewById(R.id.locationTextView);
            emailTextView = (TextView) itemView.findViewById(R.id.emailTextView);
            mobileNoTextView = (TextView) itemView.findViewById(R.id.mobileNoTextView);
            fabCall = itemView.findViewById(R.id.fab_call);
            fabShare = itemView.findViewById(R.id.fab_share);

        }
    }
}
