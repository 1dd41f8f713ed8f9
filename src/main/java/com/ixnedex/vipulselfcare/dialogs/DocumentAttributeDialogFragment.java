/*
 * Shows a single-choice list of document descriptions in an AlertDialog and, when OK is pressed,
 * reports the chosen row's index together with a hospital attribute the caller supplied. The
 * caller sets the list, the listener and the attribute through the setters before the dialog is
 * created, because onCreateDialog builds the adapter over the list it holds at that moment. Row
 * taps and the list's own choice callback both write selectedIndex. The adapter reads
 * selectedIndex to highlight the chosen row, and the OK button reads it to decide whether to
 * report. Cancel only closes the dialog.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentDescriptionListModel;

import java.util.ArrayList;
import java.util.List;

public class DocumentAttributeDialogFragment extends DialogFragment {

    /**
     * Replaced by reference in setHospitalAttributeList, so the adapter shows this same list
     * object and getView reads its entries by position.
     */
    private List<DocumentDescriptionListModel> documentDescriptionList = new ArrayList<>();
    /**
     * Sentinel meaning no row is chosen; OK reports nothing while selectedIndex equals it.
     */
    private int notSelectedIndex = -1;
    /**
     * Position in documentDescriptionList of the highlighted row; the initial 0 is overwritten
     * with -1 when the dialog is built.
     */
    private int selectedIndex = 0;
    private DocumentAttributeDialogListener documentAttributeDialogListener;
    private Hospital.Attribute selectedHospitalAttribute;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The checked-item argument passed below is the assignment selectedIndex =
        // notSelectedIndex. It resets selectedIndex to -1 before any row is drawn, so a newly
        // built dialog starts with nothing highlighted and OK does nothing until a row is chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        // Rows come from the overridden getView below rather than ArrayAdapter's default text row,
        // so the layout id given here is not what builds them.
        builder.setSingleChoiceItems(new ArrayAdapter<DocumentDescriptionListModel>(getActivity(), R.layout.card_view_selecting_list_item, documentDescriptionList) {
                    // A single holder field is shared by all rows; getView reassigns it on every
                    // call, so it refers to the current row only during that call.
                    ViewHolder holder;

                    @Override
                    public View getView(final int position, View convertView, final ViewGroup parent) {

                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // A null convertView means a fresh row, which is inflated and has its
                        // three views cached in its tag; a recycled row reuses the cached holder
                        // instead of looking the views up again.
                        if (convertView == null) {
                            convertView = layoutInflater.inflate(R.layout.card_view_selecting_list_item, null);

                            holder = new ViewHolder();
                            holder.selectCard = convertView.findViewById(R.id.cv_select);
                            holder.greenImage = convertView.findViewById(R.id.iv_green);
                            holder.answerText = convertView.findViewById(R.id.tv_answer);

                            convertView.setTag(holder);
                        } else {

                            holder = (ViewHolder) convertView.getTag();
                        }


                        // A new listener is attached on every bind so that the captured position
                        // matches the row this recycled view now shows. A tap records the position
                        // and notifyDataSetChanged redraws every row, which moves the highlight.
                        holder.selectCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View item = getView(position, v, parent);
                                ImageView greenImage = item.findViewById(R.id.iv_green);
                                TextView answerText = item.findViewById(R.id.tv_answer);
                                selectedIndex = position;
                                notifyDataSetChanged();

                            }
                        });


                        // Both branches set every view because a recycled view keeps the look of
                        // the row it showed before. Example: after row 2 is tapped, selectedIndex
                        // is 2, so row 2 gets the green mark and dark card while every other row
                        // reverts to a white card with grey text.
                        if (selectedIndex == position) {

                            holder.greenImage.setBackgroundColor(getActivity().getResources().getColor(R.color.green_g1));
                            holder.greenImage.setVisibility(View.VISIBLE);
                            holder.selectCard.setBackgroundColor(getActivity().getResources().getColor(R.color.overlay_dark_20));
                            holder.answerText.setTextColor(getActivity().getResources().getColor(R.color.white));
                        } else {

                            holder.greenImage.setBackgroundColor(getActivity().getResources().getColor(R.color.orange));
                            holder.greenImage.setVisibility(View.GONE);
                            holder.selectCard.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            holder.answerText.setTextColor(getActivity().getResources().getColor(R.color.grey_600));
                        }

                        // Mandatory document types are marked with an asterisk
                        String value = documentDescriptionList.get(position).getDocumentType() + (documentDescriptionList.get(position).isMandatory() ? "*":"");
                        holder.answerText.setText(value);
                        return convertView;
                    }

                    class ViewHolder {

                        CardView selectCard;
                        ImageView greenImage;
                        TextView answerText;
                    }
                }

                , selectedIndex = notSelectedIndex

                , new DialogInterface.OnClickListener() {

                    // The list's own choice callback gets the row position in which, the same
                    // index the card tap records.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        selectedIndex = which;

                    }
                });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // All three must hold: the caller has set a listener, the caller has set an
                // attribute, and a row is chosen. The index passed is a position in
                // documentDescriptionList, and the attribute is passed through unchanged. The
                // button press closes the dialog in every case.
                if (documentAttributeDialogListener != null && selectedHospitalAttribute != null && selectedIndex != notSelectedIndex) {

                    documentAttributeDialogListener.documentTypeOkButtonClicked(selectedIndex,
                            selectedHospitalAttribute);
                }

            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Empty handler: the dialog closes through the button itself and no callback
                    // is made.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        return builder.create();
    }

    public void setDocumentAttributeDialogListener(DocumentAttributeDialogListener documentAttributeDialogListener) {
        this.documentAttributeDialogListener = documentAttributeDialogListener;
    }

    /**
     * Call this before the dialog is created, since the adapter is built once in onCreateDialog
     * over the list held at that point.
     */
    public void setHospitalAttributeList(List<DocumentDescriptionListModel> documentDescriptionList) {
        this.documentDescriptionList = documentDescriptionList;

    }


    public void setSelectedHospitalAttribute(Hospital.Attribute selectedHospitalAttribute) {
        this.selectedHospitalAttribute = selectedHospitalAttribute;
    }

    /**
     * Callback for OK, where id is the chosen position in the document description list.
     */
    public interface DocumentAttributeDialogListener {

        void documentTypeOkButtonClicked(int id, Hospital.Attribute hospitalAttribute);
    }
}
