package com.selretor.jesusclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter that pairs the labels in web with the images in Imageid by position. Imageid must
 * be at least as long as web.
 */
public class CustomGridAdapter extends BaseAdapter {
	 private final int[] Imageid;
	    private Context mContext;
	    private final String[] web;
	    public CustomGridAdapter(Context c,String[] web,int[] Imageid ) {
	        mContext = c;
	        this.Imageid = Imageid;
	        this.web = web;
	   
	    }

	    public int getCount() {
	        // The item count comes from the labels only. A shorter Imageid fails on its missing
	        // positions.
	        return web.length;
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
	        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
			View gridView;

			// A recycled view is filled in again, so it shows the asked position.
			if (convertView == null) {

	            gridView = new View(mContext);

	            // inflate the grid item layout
	            gridView = inflater.inflate(R.layout.grid_item, null);
			} else {
	            gridView = (View) convertView;
	            }

	            // set value into textview
	            TextView textView = (TextView) gridView
	                    .findViewById(R.id.grid_text);
	            textView.setText(web[position]);
	            textView.setPadding(0, 0, 0, 20);

	            // set image for this position
	            ImageView imageView = (ImageView) gridView
	                    .findViewById(R.id.logo);

	            imageView.setImageResource(Imageid[position]);

	        return gridView;
	    }

}
