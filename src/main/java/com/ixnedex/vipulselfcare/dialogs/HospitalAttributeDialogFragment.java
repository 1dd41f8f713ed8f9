/*
 * Shows an optionally titled single-choice list of strings; as soon as a row is tapped it reports
 * that row's index with a caller-supplied hospital attribute, then closes. The caller sets the
 * list, the optional title, the optional file-name list, the listener and the attribute before the
 * dialog is created. When a file-name list is given, each row also shows the file name at the same
 * position and a download icon. The row tap handler drives the selection, the list's choice
 * callback only records an index, and Cancel just closes.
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

import java.util.ArrayList;
import java.util.List;

public class HospitalAttributeDialogFragment extends DialogFragment {

    private List<String> hospitalAttributeList = new ArrayList<>();
    /**
     * Parallel to hospitalAttributeList: row n shows entry n of both lists. When this list is not
     * empty it needs at least as many entries as the attribute list.
     */
    private List<String> FileNameList = new ArrayList<>();
    private int notSelectedIndex = -1;
    /**
     * Row highlighted by getView; it is set to -1 as the dialog is built, so no row starts
     * highlighted.
     */
    private int selectedIndex = 0;
    private HospitalAttributeDialogListener hospitalAttributeDialogListener;
    private Hospital.Attribute selectedHospitalAttribute;
    /**
     * Dialog title, left off when null.
     */
    private String Head;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The checked-item argument passed below is the assignment selectedIndex =
        // notSelectedIndex, which sets selectedIndex to -1 before any row is drawn.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        final CharSequence[] itemArray = hospitalAttributeList.toArray(new CharSequence[hospitalAttributeList.size()]);

        if(Head !=null)
        builder.setTitle(Head);

        builder.setSingleChoiceItems(new ArrayAdapter<String>(getActivity(), R.layout.card_view_selecting_list_item, hospitalAttributeList) {
                    ViewHolder holder;

                    @Override
                    public View getView(final int position, View convertView, final ViewGroup parent) {

                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // Fresh rows are inflated and their four views cached in the tag; recycled
                        // rows reuse the cached holder.
                        if (convertView == null) {
                            convertView = layoutInflater.inflate(R.layout.card_view_selecting_list_item, null);

                            holder = new ViewHolder();
                            holder.selectCard = convertView.findViewById(R.id.cv_select);
                            holder.greenImage = convertView.findViewById(R.id.iv_green);
                            holder.answerText = convertView.findViewById(R.id.tv_answer);
                            holder.fileNameText = convertView.findViewById(R.id.tv_doc_file_name);

                            convertView.setTag(holder);
                        } else {

                            holder = (ViewHolder) convertView.getTag();
                        }


                        // Selecting a row reports it right away and closes the dialog
                        holder.selectCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View item = getView(position, v, parent);
                                ImageView greenImage = item.findViewById(R.id.iv_green);
                                TextView answerText = item.findViewById(R.id.tv_answer);
                                selectedIndex = position;
                                // Redraws the rows so the highlight moves to the tapped row before
                                // the dialog closes.
                                notifyDataSetChanged();


                                // If the listener or the attribute is missing, the index is not
                                // reported but the dialog is still dismissed below. The index
                                // reported is a position in hospitalAttributeList.
                                if (hospitalAttributeDialogListener != null && selectedHospitalAttribute != null && selectedIndex != notSelectedIndex) {

                                    hospitalAttributeDialogListener.hospitalTypeOkButtonClicked(selectedIndex,
                                            selectedHospitalAttribute);
                                }

                                dismiss();

                            }
                        });


                        // Both branches set every view so that a recycled row drops the colours of
                        // the row it showed before. The selected row gets the check mark and white
                        // text on the dark card.
                        if (selectedIndex == position) {


                            holder.greenImage.setVisibility(View.VISIBLE);
                            holder.selectCard.setBackgroundColor(getActivity().getResources().getColor(R.color.overlay_dark_20));
                            holder.answerText.setTextColor(getActivity().getResources().getColor(R.color.white));
                            holder.fileNameText.setTextColor(getActivity().getResources().getColor(R.color.white));
                        } else {


                            holder.greenImage.setVisibility(View.GONE);
                            holder.selectCard.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            holder.answerText.setTextColor(getActivity().getResources().getColor(R.color.grey_600));
                            holder.fileNameText.setTextColor(getActivity().getResources().getColor(R.color.grey_600));
                        }

                        holder.answerText.setText(hospitalAttributeList.get(position));


                        // When a file-name list is present, every row shows its file name, and the
                        // image is made visible again with the download drawable, overriding the
                        // GONE set for unselected rows. Example: with two attributes and two file
                        // names, row 1 shows attribute 1 above file name 1, plus the download
                        // icon.
                        if(FileNameList !=null && FileNameList.size()>0) {

                            holder.fileNameText.setVisibility(View.VISIBLE);
                            holder.fileNameText.setText(FileNameList.get(position).toString());
                            holder.greenImage.setVisibility(View.VISIBLE);
                            holder.greenImage.setImageResource(R.drawable.downloadgreen);
                        }

                        return convertView;
                    }

                    class ViewHolder {

                        CardView selectCard;
                        ImageView greenImage;
                        TextView answerText;
                        TextView fileNameText;
                    }
                }

                , selectedIndex = notSelectedIndex

                , new DialogInterface.OnClickListener() {

                    // Only records the chosen index; nothing is reported from here.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        selectedIndex = which;

                    }
                });

        // There is no positive button, because selection is reported only by the row tap; Cancel
        // closes the dialog without any callback.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        return builder.create();
    }

    public void setHospitalAttributeDialogListener(HospitalAttributeDialogListener hospitalAttributeDialogListener) {
        this.hospitalAttributeDialogListener = hospitalAttributeDialogListener;
    }

    /**
     * Stores the list object itself; call this before the dialog is created, since the adapter is
     * built over it at that point.
     */
    public void setHospitalAttributeList(List<String> hospitalAttributeList) {
        this.hospitalAttributeList = hospitalAttributeList;

    }
    public void setTitle(String head) {
        this.Head = head;
    }

    /**
     * Optional; a null or empty list makes getView skip the file-name and download-icon step for
     * every row.
     */
    public void setFileNameList(List<String> fileNameList) {
        this.FileNameList = fileNameList;

    }


    public void setSelectedHospitalAttribute(Hospital.Attribute selectedHospitalAttribute) {
        this.selectedHospitalAttribute = selectedHospitalAttribute;
    }

    /**
     * Callback for a row tap, where id is the tapped position in the attribute list.
     */
    public interface HospitalAttributeDialogListener {

        void hospitalTypeOkButtonClicked(int id, Hospital.Attribute hospitalAttribute);


    }
}
