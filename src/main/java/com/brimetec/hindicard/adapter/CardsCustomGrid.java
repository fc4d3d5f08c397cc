/*
 * Builds the home grid's tiles from two parallel arrays: the grid asks getView for each position,
 * which inflates the tile layout only when no recycled view is given and then sets the label and
 * picture at that index.
 */
package com.brimetec.hindicard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetec.hindicard.R;

/**
 * Home grid adapter: tile i shows the picture imageId[i] and the string tileNames[i].
 */
public class CardsCustomGrid extends BaseAdapter {

	private final Context mContext;
	private final int[] tileNames;
	private final int[] imageId;

	public CardsCustomGrid(Context c, int[] tileNames, int[] imageId) {
		mContext = c;
		this.tileNames = tileNames;
		this.imageId = imageId;
	}

	@Override
	public int getCount() {
		// The count follows tileNames, so imageId needs at least as many entries or getView fails
		// at the missing index.
		return tileNames.length;
	}

	@Override
	public Object getItem(int position) {
		return tileNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid = convertView;
		if (grid == null) {
			// Passing the parent with attach set to false gives the tile the grid's layout params
			// while leaving the adding to the GridView.
			grid = LayoutInflater.from(mContext).inflate(R.layout.grid_single, parent, false);
		}
		((TextView) grid.findViewById(R.id.grid_text)).setText(tileNames[position]);
		((ImageView) grid.findViewById(R.id.grid_image)).setImageResource(imageId[position]);
		return grid;
	}
}
