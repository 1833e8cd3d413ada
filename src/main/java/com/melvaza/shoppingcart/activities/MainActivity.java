/*
 * Home screen: it applies the assets font to twelve icon text views and to the action bar title,
 * and forwards button clicks and menu items to MainActivityController. The controller is created
 * before initViews, so clickListener and onOptionsItemSelected always have one to call.
 */
package com.melvaza.shoppingcart.activities;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.melvaza.shoppingcart.R;
import com.melvaza.shoppingcart.controllers.MainActivityController;

public class MainActivity extends Activity {

	/**
	 * Twelve slots, each filled in initViews. The font loop walks all of them, so every slot must
	 * be assigned first.
	 */
	TextView[] tv_icons = new TextView[12];
	private MainActivityController mainController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		mainController = new MainActivityController(this);

		initViews();

	}// end onCreate

	private void initViews() {
		// hide the default icon
		getActionBar().setDisplayShowHomeEnabled(false);
		// A leading space is added before the app name.
		getActionBar().setTitle(" " + getResources().getString(R.string.app_name));

		// Change title and icon font
		Typeface type = Typeface.createFromAsset(getAssets(), "font2.ttf");

		// change title text size
		int actionBarTitleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		TextView actionBarTextView = (TextView) findViewById(actionBarTitleId);
		actionBarTextView.setTextSize(20);

		// change icon font
		tv_icons[0] = (TextView) findViewById(R.id.textView5);
		tv_icons[1] = (TextView) findViewById(R.id.textView1);
		tv_icons[2] = (TextView) findViewById(R.id.textView6);
		tv_icons[3] = (TextView) findViewById(R.id.textView7);
		tv_icons[4] = (TextView) findViewById(R.id.textView2);
		tv_icons[5] = (TextView) findViewById(R.id.textView8);
		tv_icons[6] = (TextView) findViewById(R.id.textView9);
		tv_icons[7] = (TextView) findViewById(R.id.textView3);
		tv_icons[8] = (TextView) findViewById(R.id.textView10);
		tv_icons[9] = (TextView) findViewById(R.id.textView11);
		tv_icons[10] = (TextView) findViewById(R.id.textView4);
		tv_icons[11] = (TextView) findViewById(R.id.textView12);

		for (int i = 0; i < tv_icons.length; i++) {
			tv_icons[i].setTypeface(type);
		}

		actionBarTextView.setTypeface(type);

	}

	/**
	 * Its public void signature with one View parameter is the form a layout's onClick attribute
	 * can call.
	 */
	public void clickListener(View vw) {
		// The clicked view is passed on unchanged, so the controller can tell which button was
		// pressed.
		mainController.gotoCategory(vw);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// true if a menu item is handled.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return mainController.menuOperation(item);
	}// end

}// end MainActivity class
