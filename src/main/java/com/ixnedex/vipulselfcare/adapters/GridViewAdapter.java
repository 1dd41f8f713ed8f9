/*
 * Supplies grid cells that each pair a text label with an image resource id at the same index. The
 * cell count comes from the label list, so the image id list must be at least as long. Each cell
 * is inflated when no recycled view is given, bound on every call, and tagged with its label.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnedex.vipulselfcare.R;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
/**
 * Its size sets getCount, and each entry is the text of one cell.
 */
ArrayList<String>labels;
    /**
     * Drawable resource ids, parallel to labels by index.
     */
    ArrayList<Integer> imageIds;

    Context context;
    public GridViewAdapter(ArrayList<String> labels,ArrayList<Integer> imageIds, Context context) {
        this.labels = labels;
        this.imageIds = imageIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the label or image.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates a new cell only when no recycled view is passed in.
        if(view == null){
            final View result;

            result = new View(context);
            view = layoutInflater.inflate(R.layout.gridviewlayout, null);
        }

        // bind on every call so recycled views show this position's label and image
        TextView grid_textview = (TextView) view.findViewById(R.id.grid_textView);
        ImageView grid_imageview = (ImageView) view.findViewById(R.id.grid_imageView);

        grid_textview.setText( labels.get(position).toString());
        grid_imageview.setImageResource(imageIds.get(position));

        // Tags the cell with its label string, so code that receives the view can read the label
        // back from it.
        view.setTag(labels.get(position));

        return view;
    }
}
