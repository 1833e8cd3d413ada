/*
 * Feeds a list view with cart entries whose first character is a checked flag and whose remainder
 * is the text to show. getView inflates a row only when no recycled view is given. It caches the
 * row's three child views in a ViewHolder stored as the view's tag, and on reuse it only rebinds
 * text, check state, color and the line image. The font is loaded once in the constructor and
 * shared by every row.
 */
package com.melvaza.shoppingcart.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvaza.shoppingcart.R;

import java.util.ArrayList;

public class ListAdapter_ShoppingCart extends ArrayAdapter<String> {

	// Constant values
	public static final String LOG_TAG = "SHOPPING_CART";

	// Main variables
	private LayoutInflater mInflater;
	/**
	 * This is the same list passed to the superclass; count, items and rows all read this
	 * reference, so edits made to that list by its owner are what the rows display.
	 */
	private ArrayList<String> listarray;
	private Typeface type;
	private Context context;

	static class ViewHolder {
		public TextView txtName;
		public CheckBox checkbox;
		public ImageView img_line;
	}

	public ListAdapter_ShoppingCart(Context context, int textViewResourceId, ArrayList<String> objects) {
		super(context, textViewResourceId, objects);
		listarray = objects;
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		type = Typeface.createFromAsset(context.getAssets(), "font2.ttf");
	}

	@Override
	public int getCount() {
		return listarray.size();
	}

	@Override
	public String getItem(int position) {
		return listarray.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an entry's id changes when entries before it are removed.
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_cart, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.listItem_cart_textView1);
			holder.txtName.setTypeface(type);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.listItem_cart_checkBox1);
			holder.img_line = (ImageView) convertView.findViewById(R.id.listItem_cart_imageViewLine);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each entry needs at least one character, since "" throws here. For "1Milk" the row shows
		// Milk checked and gray; for "0Milk" it shows Milk unchecked and white.
		holder.txtName.setText(listarray.get(position).substring(1));
		// Any flag other than "1" counts as unchecked.
		if(listarray.get(position).substring(0,1).equals("1")){
			holder.checkbox.setChecked(true);
			holder.txtName.setTextColor(Color.GRAY);
			// The line image shows only on checked items.
			holder.img_line.setVisibility(View.VISIBLE);
		} else {
			holder.checkbox.setChecked(false);
			holder.txtName.setTextColor(Color.WHITE);
			holder.img_line.setVisibility(View.GONE);
		}
		return convertView;
	}
}
