/*
 * Turns a list of strings into rows of the list_item layout, each showing one entry in a typeface
 * that is loaded once from the font2.ttf asset and shared by every row. The layout id given to the
 * constructor only reaches ArrayAdapter: getView always inflates list_item and keeps that row's
 * TextView in a ViewHolder stored as the row's tag.
 */
package com.melvaza.shoppingcart.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvaza.shoppingcart.R;

import java.util.ArrayList;

/**
 * Shows each entry as it is, in font2.ttf, one list_item row each.
 */
public class ListAdapter extends ArrayAdapter<String> {

	// Main variables
	private LayoutInflater mInflater;
	private Typeface type;

	static class ViewHolder {
		public TextView txtName;
	}

	public ListAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
		super(context, textViewResourceId, objects);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		type = Typeface.createFromAsset(context.getAssets(), "font2.ttf");
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled; the font is set only when a row is first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.listItem_textView1);
			holder.txtName.setTypeface(type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Text is bound on every call, because a recycled row still shows the entry it held
		// before.
		holder.txtName.setText(getItem(position));
		return convertView;
	}
}
