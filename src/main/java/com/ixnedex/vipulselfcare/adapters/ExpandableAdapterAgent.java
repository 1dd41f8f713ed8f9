/*
 * Works the same way as the other expandable menu adapter but for a different header set. Each
 * header string keys a child list in the map. Group and child rows share one row layout. Only the
 * header at index 4 shows a plus or minus icon, which tracks whether it is expanded. Children
 * never show the icon. Every header must be present as a map key, because the child lookups call
 * size and get on the result.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnedex.vipulselfcare.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableAdapterAgent extends BaseExpandableListAdapter {
    private Context context;
    private List<String> headerDataList;
    /**
     * Keyed by header text, so the header list and the map's keys must match exactly.
     */
    private HashMap<String, List<String>> childDataList;

    public ExpandableAdapterAgent(Context context, List<String> headerDataList, HashMap<String, List<String>> childDataList) {
        this.context = context;
        this.headerDataList = headerDataList;
        this.childDataList = childDataList;
    }

    @Override
    public Object getChild(int groupIndex, int childIndex) {
        // Resolves the group index to a header, then reads that header's list at childIndex.
        return childDataList.get(headerDataList.get(groupIndex)).get(childIndex);
    }

    @Override
    public long getChildId(int groupIndex, int childIndex) {
        // Child ids repeat across groups, since each group starts again at 0.
        return childIndex;
    }

    @Override
    public View getChildView(int groupIndex, int childIndex, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        String childText = (String) getChild(groupIndex, childIndex);

        // Reuses the passed row when there is one. Otherwise it inflates the shared row layout
        // without a parent.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_menu_item, null);
        }
        ImageView imgChildPlusMinus = convertView.findViewById(R.id.plus_minus_image_view);
        // Hidden on every child bind, because a recycled header row may still show the icon.
        imgChildPlusMinus.setVisibility(View.GONE);

        TextView textView = (TextView) convertView.findViewById(R.id.row_menu_item_text);
        textView.setTextColor(Color.BLACK);
        textView.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupIndex) {
        // Throws if the header has no entry in the map, because size is called on the lookup
        // result.
        return childDataList.get(headerDataList.get(groupIndex)).size();
    }

    @Override
    public Object getGroup(int groupIndex) {
        return headerDataList.get(groupIndex);
    }

    @Override
    public int getGroupCount() {
        return headerDataList.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    //isExpanded : true when List is expanded or false otherwise
    @Override
    public View getGroupView(int groupIndex, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupIndex);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_menu_item, null);
        }

        ImageView imgPlusMinus = convertView.findViewById(R.id.plus_minus_image_view);
        // Group 4 is the only expandable header here. The else branch resets recycled rows that
        // earlier showed the icon.
        if (groupIndex == 4) {
            imgPlusMinus.setVisibility(View.VISIBLE);
            imgPlusMinus.setBackgroundResource(isExpanded ? R.drawable.minus : R.drawable.plus);
        } else {
            imgPlusMinus.setVisibility(View.GONE);
        }

        TextView textViewHeader = (TextView) convertView.findViewById(R.id.row_menu_item_text);
        textViewHeader.setTextColor(Color.BLACK);
        textViewHeader.setTypeface(null, Typeface.BOLD);
        textViewHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not declared stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
