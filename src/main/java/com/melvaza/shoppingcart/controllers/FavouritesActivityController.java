/*
 * Drives the favourites screen. initCategories loads and sorts the stored favourites, and
 * showAddDialog lets the user choose a quantity and unit for one of them. addItemToCart appends a
 * formatted entry to the stored cart list, and deleteFromFavourites removes one favourite after
 * confirmation. Every item method indexes into list_categories, so initCategories must run first,
 * and an index refers to the sorted order, not the order in storage.
 */
package com.melvaza.shoppingcart.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.melvaza.shoppingcart.R;
import com.melvaza.shoppingcart.activities.ShoppinglistActivity;
import com.melvaza.shoppingcart.utils.FileOperations;
import com.melvaza.shoppingcart.utils.Values;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class FavouritesActivityController implements Values{

	private JSONObject obj;
	private Activity activity;
	/**
	 * Sorted favourite names; on delete this sorted list is what gets written back, so the stored
	 * order becomes sorted as well.
	 */
	private ArrayList<String> list_categories;
	private ArrayList<String> favourites;
	
	/**
	 * Constructor
	 * @param activity
	 */
	public FavouritesActivityController(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * Load the favourites list from storage and sort it
	 */
	public void initCategories(){
		list_categories = new FileOperations(activity).getListFromInternalStorage("fav.sca");
		// Natural String order is case sensitive, so uppercase names sort before lowercase ones.
		Collections.sort(list_categories);
	}
	
	/**
	 * Show add dialog for favourites item
	 * @param index
	 */
	@SuppressWarnings("deprecation")
	public void showAddDialog(final int index) {
		final Dialog dialog = new Dialog(activity, R.style.addDialogTheme);
		dialog.setContentView(R.layout.dialog_add);
		dialog.setCancelable(true);
		// The title is the favourite name itself, whereas the category screen looks it up in the
		// JSON.
		dialog.setTitle(list_categories.get(index));
		final NumberPicker picker_1 = (NumberPicker) dialog.findViewById(R.id.timePicker1);
		picker_1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker_1.setMinValue(0);
		picker_1.setMaxValue(pickerItemArray1.length - 1);
		picker_1.setDisplayedValues(pickerItemArray1);
		final NumberPicker picker_2 = (NumberPicker) dialog.findViewById(R.id.timePicker2);
		picker_2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker_2.setMinValue(0);
		picker_2.setMaxValue(pickerItemArray2_en.length - 1);
		if (activity.getResources().getString(R.string.app_lang).equals("tr")) {
			picker_2.setDisplayedValues(pickerItemArray2_tr);
		} else {
			picker_2.setDisplayedValues(pickerItemArray2_en);
		}
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picker values are indexes into the shared arrays; addItemToCart turns them back
				// into text.
				addItemToCart(index, picker_1.getValue(), picker_2.getValue());
				dialog.dismiss();
			}
		});
		Button dialogButtonCancel = (Button) dialog.findViewById(R.id.dialogButtonCancel);
		dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Add item to shopping cart
	 * @param itemIndex
	 * @param picker1Index
	 * @param picker2Index
	 */
	public void addItemToCart(int itemIndex, int picker1Index, int picker2Index) {
		ArrayList<String> list_shoppingCart = new FileOperations(activity).getListFromInternalStorage("list.sca");
		// The entry has the same format as on the category screen: the "0" unchecked flag, then
		// the name, then " - quantity unit" unless the quantity entry is a single space.
		String strToAdd = "0" + list_categories.get(itemIndex);
		if (!pickerItemArray1[picker1Index].equals(" ")) {
			if (activity.getResources().getString(R.string.app_lang).equals("tr")) {
				strToAdd += " - " + pickerItemArray1[picker1Index] + " " + pickerItemArray2_tr[picker2Index];
			} else {
				strToAdd += " - " + pickerItemArray1[picker1Index] + " " + pickerItemArray2_en[picker2Index];
			}
		}
		list_shoppingCart.add(strToAdd);
		// No screen refresh follows; only the toast confirms the add.
		new FileOperations(activity).putListToInternalStorage(list_shoppingCart, "list.sca");
		Toast t = Toast.makeText(activity, activity.getResources().getString(R.string.app_itemAdded), Toast.LENGTH_SHORT);
		t.setGravity(Gravity.TOP | Gravity.RIGHT, 130, 80);
		t.show();
	}

	/**
	 * Delete item from favourites list
	 * @param index
	 */
	public void deleteFromFavourites(final int index, final ArrayAdapter<String> listAdapter) {
		new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.app_confirmDeleteTitle))
				.setMessage(activity.getResources().getString(R.string.app_confirmDeleteMessage))
				.setPositiveButton(activity.getResources().getString(R.string.app_ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						// The entry is removed by its index in the sorted list, the adapter is
						// notified, and then the shortened list replaces the stored favourites.
						// Cancel leaves both untouched.
						list_categories.remove(index);
						listAdapter.notifyDataSetChanged();
						new FileOperations(activity).putListToInternalStorage(list_categories, "fav.sca");
					}
				}).setNeutralButton(activity.getResources().getString(R.string.app_cancel), null).create().show();
	}

	/**
	 * Menu operations
	 * @param item
	 * @return
	 */
	public boolean menuOperation(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_info:
			showDialog(activity, activity.getResources().getString(R.string.action_info), activity.getResources().getString(R.string.app_about));
			return true;
		case R.id.action_gotocart:
			Intent intent = new Intent(activity, ShoppinglistActivity.class);
			activity.startActivity(intent);
			// Finishing drops this screen from the back stack.
			activity.finish();
			return true;
		default:
			// Any other item, including a favourites entry, is reported as not handled.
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
	
	////////////////////////////////////////////////////////////////////////////////////
	//////////////////// Getters of the global variables ///////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////

	public ArrayList<String> getListCategory(){
		return list_categories;
	}
	
	public ArrayList<String> getListFavourites(){
		return favourites;
	}
	
	public JSONObject getJSon(){
		return obj;
	}
}
