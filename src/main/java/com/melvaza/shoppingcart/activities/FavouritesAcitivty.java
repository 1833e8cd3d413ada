/*
 * Lists the favourite items, reusing the category layout, with data and actions handled by
 * FavouritesActivityController. initCategories must run before initViews, because the adapter is
 * built from the controller's list. Taps open the add dialog, and long taps remove an item from
 * favourites, with the adapter passed along with the position. Menu items go to the controller.
 */
package com.melvaza.shoppingcart.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvaza.shoppingcart.R;
import com.melvaza.shoppingcart.adapters.ListAdapter;
import com.melvaza.shoppingcart.controllers.FavouritesActivityController;

public class FavouritesAcitivty extends Activity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	ArrayAdapter<String> listAdapter;
	ListView listv_Categories;
	SharedPreferences prefs;
	MenuItem mItem_gotoList;
	FavouritesActivityController favouritesController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_category);

		favouritesController = new FavouritesActivityController(this);
		favouritesController.initCategories();
		initViews();
		// initViews sets no title of its own, so the favourites title is set here once the views
		// are ready.
		getActionBar().setTitle(getResources().getString(R.string.action_favourites));
		listv_Categories.setOnItemLongClickListener(this);
	}

	protected void initViews() {
		listv_Categories = (ListView) findViewById(R.id.category_listview1);
		listv_Categories.setOnItemClickListener(this);
		listAdapter = new ListAdapter(this, R.layout.list_item,
				favouritesController.getListCategory());
		listv_Categories.setAdapter(listAdapter);

		// hide the default icon
		getActionBar().setDisplayShowHomeEnabled(false);

		// change title color and text size
		int actionBarTitleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		TextView actionBarTextView = (TextView) findViewById(actionBarTitleId);
		actionBarTextView.setTextColor(Color.parseColor("#33B5E5"));
		actionBarTextView.setTextSize(25);

		// Change title font
		Typeface type = Typeface.createFromAsset(getAssets(), "font2.ttf");
		actionBarTextView.setTypeface(type);

		// Set the long click listener of the list view
		listv_Categories.setOnItemLongClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		favouritesController.showAddDialog(position);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// The adapter goes to the controller together with the position, so the controller acts on
		// the list that is being shown.
		favouritesController.deleteFromFavourites(position, listAdapter);
		// Always returns true, so a long press never also fires onItemClick.
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.favourites, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return favouritesController.menuOperation(item);
	}

}
