/*
 * Shows the shopping cart through ShoppingListActivityController. getAttachment runs before
 * initViews, which builds a ListAdapter_ShoppingCart over the controller's cart. A tap checks an
 * item, a long tap deletes it, and menu actions also receive the adapter. Whenever the activity
 * stops, onStop writes the cart to internal storage under "list.sca".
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvaza.shoppingcart.R;
import com.melvaza.shoppingcart.adapters.ListAdapter_ShoppingCart;
import com.melvaza.shoppingcart.controllers.ShoppingListActivityController;
import com.melvaza.shoppingcart.utils.FileOperations;

public class ShoppinglistActivity extends Activity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	ListView listv_shoppingcart;
	ArrayAdapter<String> listAdapter;
	private ShoppingListActivityController shoppingListController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppinglist);

		shoppingListController = new ShoppingListActivityController(this);
		// Called before initViews, so the cart the adapter receives already reflects it.
		shoppingListController.getAttachment();

		initViews();
	}

	private void initViews() {

		listv_shoppingcart = (ListView) findViewById(R.id.shoppinglist_listview1);
		listAdapter = new ListAdapter_ShoppingCart(this, R.layout.listitem_cart,
				shoppingListController.getShoppingCart());

		listv_shoppingcart.setAdapter(listAdapter);

		// Makes the rows respond to touch so the click and long-click listeners below take effect.
		listv_shoppingcart.setClickable(true);

		listv_shoppingcart.setOnItemClickListener(this);
		listv_shoppingcart.setOnItemLongClickListener(this);

		// look up the action bar title view, hide the default icon and set the title
		int actionBarTitleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setTitle(R.string.app_listTitle);

		TextView actionBarTextView = (TextView) findViewById(actionBarTitleId);

		// Change title color and size
		actionBarTextView.setTextColor(Color.parseColor("#33B5E5"));
		actionBarTextView.setTextSize(25);

		// Change title font
		Typeface type = Typeface.createFromAsset(getAssets(), "font2.ttf");
		actionBarTextView.setTypeface(type);
	}

	@Override
	protected void onStop() {
		// Runs on every stop, not only when the activity finishes, so sending it to the background
		// also saves the list.
		super.onStop();
		FileOperations fo = new FileOperations(this);
		// The same cart object the adapter was built from is written under the fixed file name.
		fo.putListToInternalStorage(shoppingListController.getShoppingCart(), "list.sca");
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// The controller's return value decides whether the long press is consumed.
		return shoppingListController.deleteFromList(position, listAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the tapped row view together with its position and the adapter.
		shoppingListController.itemCheck(view, position, listAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shoppinglist, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The adapter is handed over with the menu item, and the controller's result reports
		// whether the item was handled.
		return shoppingListController.menuOperation(item, listAdapter);
	}

}// end ShoppinglistActivity.java
