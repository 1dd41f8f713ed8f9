/*
 * Feeds a two-level ExpandableListView in which each header string is the key that finds its child
 * strings in the map. Headers and children share one row layout. Children hide the plus/minus icon
 * and keep normal text. Headers at indexes 2, 3 and 6 show a plus or minus icon that follows their
 * expanded state, while the other headers hide it. Every header in the list must be a key in the
 * map, or the child lookups fail.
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

public class ExpandableAdapter extends BaseExpandableListAdapter{
    private Context context;
    private List<String> headerDataList;
    /**
     * Keyed by header text, so two equal headers share one child list.
     */
    private HashMap<String,List<String>> childDataList;

    public ExpandableAdapter(Context context,List<String> headerDataList,HashMap<String,List<String>> childDataList){
        this.context = context;
        this.headerDataList = headerDataList;
        this.childDataList = childDataList;
    }

    @Override
    public Object getChild(int groupIndex, int childIndex) {
        // Goes from group index to header string, then to that header's child list.
        return childDataList.get(headerDataList.get(groupIndex)).get(childIndex);
    }

    @Override
    public long getChildId(int groupIndex, int childIndex) {
        // Child ids restart at 0 in every group, so they are unique only within a group, which
        // fits hasStableIds returning false.
        return childIndex;
    }

    @Override
    public View getChildView(int groupIndex, int childIndex, boolean isLastChild, View view, ViewGroup viewGroup) {

        String childText = (String)getChild(groupIndex,childIndex);

        // Inflates only when no recycled row is passed in. Otherwise the given view is reused and
        // fully rebound below.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_menu_item,null);
        }
        ImageView imgChildPlusMinus = view.findViewById(R.id.plus_minus_image_view);
        // The icon is hidden on every child bind, because a recycled header row may arrive with it
        // visible.
        imgChildPlusMinus.setVisibility(View.GONE);

        TextView textView = (TextView) view.findViewById(R.id.row_menu_item_text);
        textView.setTextColor(Color.BLACK);
        textView.setText(childText);
        return view;
    }

    @Override
    public int getChildrenCount(int position) {
        return childDataList.get(headerDataList.get(position)).size();
    }

    @Override
    public Object getGroup(int i) {
        return headerDataList.get(i);
    }

    @Override
    public int getGroupCount() {
        return headerDataList.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int groupIndex, boolean isExpanded, View view, ViewGroup viewGroup) {
        String header = (String) getGroup(groupIndex);
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_menu_item,null);}

        ImageView imgPlusMinus = view.findViewById(R.id.plus_minus_image_view);
        // Only groups 2, 3 and 6 expand in this menu. Setting both branches keeps recycled header
        // rows from keeping another group's icon state.
        if(groupIndex == 2 || groupIndex == 3 || groupIndex ==6 ){
            imgPlusMinus.setVisibility(View.VISIBLE);
            // isExpanded selects the minus drawable when the group is open and the plus drawable
            // when it is closed.
            imgPlusMinus.setBackgroundResource(isExpanded ? R.drawable.minus : R.drawable.plus);
        }
        else{
            imgPlusMinus.setVisibility(View.GONE);
        }

        TextView textView = (TextView) view.findViewById(R.id.row_menu_item_text);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(header);

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions, so they are not promised to stay stable when the lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
