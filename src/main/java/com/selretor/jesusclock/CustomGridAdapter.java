package com.selretor.jesusclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter that pairs the labels with the images in imageIds by position. imageIds must be at
 * least as long as labels.
 */
public class CustomGridAdapter extends BaseAdapter {
	 private final int[] imageIds;
	    private Context mContext;
	    private final String[] labels;
	    public CustomGridAdapter(Context c,String[] labels,int[] imageIds ) {
	        mContext = c;
	        this.imageIds = imageIds;
	        this.labels = labels;
	   
	    }

	    public int getCount() {
	        // The item count comes from the labels only. A shorter imageIds fails on its missing
	        // positions.
	        return labels.length;
	    }

	    /**
	     * No item objects or stable IDs are offered. Callers must use the position.
	     */
	    public Object getItem(int position) {
	        return null;
	    }

	    public long getItemId(int position) {
	        return 0;
	    }

	    public View getView(int position, View convertView, ViewGroup parent) {
	        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View gridView;

			// A recycled view is filled in again, so it shows the asked position.
			if (convertView == null) {

	            // inflate the grid item layout
	            gridView = inflater.inflate(R.layout.grid_item, null);
			} else {
	            gridView = convertView;
	            }

	            // set value into textview
	            TextView textView = (TextView) gridView
	                    .findViewById(R.id.grid_text);
	            textView.setText(labels[position]);
	            textView.setPadding(0, 0, 0, 20);

	            // set image for this position
	            ImageView imageView = (ImageView) gridView
	                    .findViewById(R.id.logo);

	            imageView.setImageResource(imageIds[position]);

	        return gridView;
	    }

}
