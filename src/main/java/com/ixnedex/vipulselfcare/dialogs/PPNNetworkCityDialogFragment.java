/*
 * Shows a single-choice list of city names; OK reports the chosen index, and Cancel calls a
 * separate callback. The caller supplies the list and the listener through the setters before the
 * dialog is created. Card taps and the list's choice callback both write selectedCityIndex.
 * getView reads it to highlight the chosen row, and the OK handler reads it to decide whether to
 * report. Rows use a simpler layout that holds only a card and a text, with no check mark.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.ixnedex.vipulselfcare.R;

import java.util.ArrayList;
import java.util.List;

public class PPNNetworkCityDialogFragment extends DialogFragment {

    /**
     * Held by reference, so the adapter reads entries by position from this same list.
     */
    private List<String> cityList = new ArrayList<>();
    /**
     * Index of the highlighted city; it is set to -1 when the dialog is built, so the initial 0 is
     * never shown.
     */
    private int selectedCityIndex = 0;
    /**
     * Sentinel meaning no choice; OK makes no callback while the selection equals it.
     */
    private int notSelectedCityIndex = -1;
    private PPNNetworkCityDialogListener ppnNetworkCityDialogListener;
    private ListView dlg_priority_lvw = null;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The checked-item argument passed below is the assignment selectedCityIndex =
        // notSelectedCityIndex. Each build therefore starts with no city chosen, and OK reports
        // nothing until a city is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final CharSequence[] itemArray = cityList.toArray(new CharSequence[cityList.size()]);

        builder.setSingleChoiceItems(new ArrayAdapter<String>(getActivity(), R.layout.card_view_selecting_list_item, cityList) {
                    ViewHolder holder;

                    @Override
                    public View getView(final int position, View convertView, final ViewGroup parent) {

                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // The row is inflated from card_view_selecting_list_item_1, not from the
                        // layout given to the ArrayAdapter constructor, because this getView
                        // replaces the default one. Only the card and the text are cached.
                        if (convertView == null) {
                            convertView = layoutInflater.inflate(R.layout.card_view_selecting_list_item_1, null);

                            holder = new ViewHolder();
                            holder.selectCard = convertView.findViewById(R.id.cv_select);
                            holder.answerText = convertView.findViewById(R.id.tv_answer);

                            convertView.setTag(holder);
                        } else {

                            holder = (ViewHolder) convertView.getTag();
                        }


                        // Rebound on every call so the captured position matches the recycled row;
                        // a tap records the city and notifyDataSetChanged repaints all rows.
                        holder.selectCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View item = getView(position, v, parent);
                                ImageView greenImage = item.findViewById(R.id.iv_green);
                                TextView answerText = item.findViewById(R.id.tv_answer);
                                selectedCityIndex = position;
                                notifyDataSetChanged();

                            }
                        });


                        // Both branches set the colours so that a recycled row loses its old
                        // highlight. Example: after row 3 is tapped, selectedCityIndex is 3, and
                        // only row 3 has the dark card with white text.
                        if (selectedCityIndex == position) {

                            holder.selectCard.setBackgroundColor(getActivity().getResources().getColor(R.color.overlay_dark_20));
                            holder.answerText.setTextColor(getActivity().getResources().getColor(R.color.white));
                        } else {

                            holder.selectCard.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            holder.answerText.setTextColor(getActivity().getResources().getColor(R.color.grey_600));
                        }

                        holder.answerText.setText(cityList.get(position));
                        return convertView;
                    }

                    class ViewHolder {

                        CardView selectCard;
                        TextView answerText;
                    }
                }

                , selectedCityIndex = notSelectedCityIndex

                , new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        selectedCityIndex = which;

                    }
                });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Reports only when a listener is set and a city was chosen; the id is a position
                // in cityList. The dialog closes either way.
                if (ppnNetworkCityDialogListener != null && selectedCityIndex != notSelectedCityIndex) {

                    ppnNetworkCityDialogListener.okButtonClickedOnDialog(selectedCityIndex);
                }

            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel reports through its own callback, which carries no index.
                        if (ppnNetworkCityDialogListener != null) {
                            ppnNetworkCityDialogListener.cancelButtonClickedOnDialog();
                        }
                    }
                });

        return builder.create();
    }

    public void setPpnNetworkCityDialogListener(PPNNetworkCityDialogListener ppnNetworkCityDialogListener) {
        this.ppnNetworkCityDialogListener = ppnNetworkCityDialogListener;
    }

    /**
     * Call this before the dialog is created, since the adapter is built over this list in
     * onCreateDialog.
     */
    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public interface PPNNetworkCityDialogListener {

        void okButtonClickedOnDialog(int id);

        void cancelButtonClickedOnDialog();
    }
}
