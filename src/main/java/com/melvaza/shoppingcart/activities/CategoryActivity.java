/*
 * Shows the items of one category, picked by the "categoryTag" intent extra, and hands its data
 * and actions to CategoryActivityController. onCreate builds the controller and has it load that
 * category before initViews binds a ListAdapter to the controller's list, so the list must exist
 * before the adapter reads it. Taps open the add dialog, long taps add to favourites and menu
 * items go to the controller. refresh plays a rotate animation on the added indicator view.
 */
package com.melvaza.shoppingcart.activities;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvaza.shoppingcart.R;
import com.melvaza.shoppingcart.adapters.ListAdapter;
import com.melvaza.shoppingcart.controllers.CategoryActivityController;

import org.json.JSONException;

public class CategoryActivity extends Activity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	ListView listv_Categories;
	MenuItem mItem_gotoList;
	ArrayAdapter<String> listAdapter;
	private CategoryActivityController categoryController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);

		// The controller is needed by both initCategories and initViews, so it must be created
		// before either runs.
		categoryController = new CategoryActivityController(this);

		// A missing extra gives 0, the first category.
		int categoryTag = this.getIntent().getIntExtra("categoryTag", 0);

		// Must run before initViews, because the adapter there is built from getListCategory.
		categoryController.initCategories(categoryTag);
		initViews();
	}

	/*
	 * Init views
	 */
	protected void initViews() {
		listv_Categories = (ListView) findViewById(R.id.category_listview1);

		listv_Categories.setOnItemClickListener(this);
		listAdapter = new ListAdapter(this, R.layout.list_item,
				categoryController.getListCategory());
		listv_Categories.setAdapter(listAdapter);

		// hide the default icon
		getActionBar().setDisplayShowHomeEnabled(false);

		// change title color and text size
		int actionBarTitleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		// Activity.findViewById searches the whole window, so it finds the platform's action bar
		// title view once its id is resolved by name above.
		TextView actionBarTextView = (TextView) findViewById(actionBarTitleId);
		actionBarTextView.setTextColor(Color.parseColor("#33B5E5"));
		actionBarTextView.setTextSize(25);

		// Change title font
		Typeface type = Typeface.createFromAsset(getAssets(), "font2.ttf");
		actionBarTextView.setTypeface(type);

		// Set the long click listener of the list view
		listv_Categories.setOnItemLongClickListener(this);

		// Put the tag name as title
		try {
			// The title is read from the controller's JSON: the object under the language key held
			// in the app_lang string, then the categoryNames array at the category index. For
			// example, tag 2 picks the third name.
			getActionBar().setTitle(
					categoryController
							.getJSon()
							.getJSONObject(
									getResources().getString(R.string.app_lang))
							.getJSONArray("categoryNames")
							.getString(getIntent().getIntExtra("categoryTag", 0)));
		} catch (JSONException e) {
		}

	}// end initViews

	public void refresh() {
		// Play the rotate animation on the added indicator
		ImageView iv = (ImageView) findViewById(R.id.category_addedAnimView);
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		// One repeat, so the rotation plays twice in all.
		rotation.setRepeatCount(1);
		iv.startAnimation(rotation);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position goes to the controller unchanged as the item index.
		categoryController.showAddDialog(position);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// The controller's return value tells the list whether the long press was consumed; when
		// it is true, no normal click follows.
		return categoryController.addFavourites(position);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.category, menu);
		mItem_gotoList = menu.findItem(R.id.action_gotocart);
		return true;
	}

	// true if a menu item is handled.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The controller's boolean reports whether the item was handled.
		return categoryController.menuOperation(item);

	}// end

}// end CategoryActivity class
