/*
 * Routes the main screen's actions. A category button starts the category screen with the button's
 * numeric tag as the categoryTag extra, and menu items open the cart, favourites or tutorial
 * screen, or an about dialog. This activity is never finished here, so each of those screens
 * returns to it on Back.
 */
package com.melvaza.shoppingcart.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.melvaza.shoppingcart.R;
import com.melvaza.shoppingcart.activities.CategoryActivity;
import com.melvaza.shoppingcart.activities.FavouritesAcitivty;
import com.melvaza.shoppingcart.activities.ShoppinglistActivity;
import com.melvaza.shoppingcart.activities.TutorialActivity;

public class MainActivityController {

	private Activity activity;
	
	/**
	 * Constructor
	 * @param activity
	 */
	public MainActivityController(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * Go to category activity with spesific category tag
	 * @param vw
	 */
	public void gotoCategory(View vw){
		Intent intent = new Intent(activity, CategoryActivity.class);
		// A tag of "2", for example, makes the category screen use index 2 of the JSON "list"
		// array for the current language.
		intent.putExtra("categoryTag", getTagByView(vw));
		activity.startActivity(intent);
	}
	
	/**
	 * Menu operations
	 * @param item
	 * @return
	 */
	public boolean menuOperation(MenuItem item){
		switch (item.getItemId()) {
		case R.id.action_gotocart:
			Intent intent = new Intent(activity, ShoppinglistActivity.class);
			activity.startActivity(intent);
			// The current screen is not finished, unlike in the category and favourites
			// controllers.
			return true;
			
		case R.id.action_favourites:
			Intent intent_f = new Intent(activity, FavouritesAcitivty.class);
			activity.startActivity(intent_f);
			return true;
			
		case R.id.action_info:
			showDialog(activity, activity.getResources().getString(R.string.action_info), activity.getResources().getString(R.string.app_about));
			return true;
			
		case R.id.action_tutorial:
			Intent tutorial_intent = new Intent(activity, TutorialActivity.class);
			activity.startActivity(tutorial_intent);
			return true;
			
		default:
			return false;
		}
	}
	
	/**
	 * Show main dialog
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showDialog(Context context, String title, String message){
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setNeutralButton(context.getResources().getString(R.string.app_ok), null).create().show();
	}

	/**
	 * Get category tag of clicked button
	 * @param v
	 * @return
	 */
	private int getTagByView(View v) {
		// The tag must be a numeric string: a missing tag throws NullPointerException, and text
		// such as "a" throws NumberFormatException.
		return Integer.parseInt(v.getTag().toString());
	}
}
