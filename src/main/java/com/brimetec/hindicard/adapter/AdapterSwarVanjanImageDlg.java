/*
 * Backs the card picker grid with one ImageView per picture, reusing a recycled view when the grid
 * passes one back so only its picture changes.
 */
package com.brimetec.hindicard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Card picker adapter: one picture a cell, so a grid position is the card's index.
 */
public class AdapterSwarVanjanImageDlg extends BaseAdapter {

	private final Context mContext;
	private final int[] images;

	public AdapterSwarVanjanImageDlg(Context c, int[] images) {
		mContext = c;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the drawable resource id, boxed, not a picture.
		return images[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views come from this adapter, so the cast holds.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			// Cells are a fixed 150 by 150 pixels, and a larger picture is shrunk to fit inside.
			imageView.setLayoutParams(new GridView.LayoutParams(150, 150));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		imageView.setImageResource(images[position]);
		return imageView;
	}
}
