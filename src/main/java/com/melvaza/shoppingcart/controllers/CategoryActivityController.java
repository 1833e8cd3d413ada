/*
 * Drives the category screen. initCategories loads the bundled JSON and takes one category's item
 * names for the current language. showAddDialog lets the user choose a quantity and unit for one
 * of those items, and addItemToCart appends a formatted entry to the stored cart list and
 * refreshes the screen. addFavourites instead appends the plain item name to the stored favourites
 * after confirmation. initCategories must run before the other item methods, because they read the
 * obj and list_categories fields it sets.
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
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.melvaza.shoppingcart.R;
import com.melvaza.shoppingcart.activities.CategoryActivity;
import com.melvaza.shoppingcart.activities.FavouritesAcitivty;
import com.melvaza.shoppingcart.activities.ShoppinglistActivity;
import com.melvaza.shoppingcart.utils.FileOperations;
import com.melvaza.shoppingcart.utils.Values;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivityController implements Values{

	/**
	 * Whole parsed JSON, keyed first by the app_lang string, then "list", then the category index.
	 */
	private JSONObject obj;
	private Activity activity;
	/**
	 * Item names of the selected category in JSON order; the index passed to the dialog and add
	 * methods refers to this list.
	 */
	private ArrayList<String> list_categories;
	private ArrayList<String> favourites;
	
	/**
	 * Constructor
	 * @param activity
	 */
	public CategoryActivityController(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * Initialize json and fill ArrayList of categories
	 * @param tag
	 * @return
	 */
	public ArrayList<String> initCategories(int tag){
		// Each call rereads the file and replaces both fields, so lists handed out earlier are no
		// longer the ones this controller uses.
		obj = new FileOperations(activity).readFileFromRaw();
		list_categories = new ArrayList<String>();
		JSONArray arry;
		// On a JSONException (missing language or category, or a non-string entry) the trace is
		// printed and the list holds only the names read before the failure, possibly none.
		try {
			arry = obj.getJSONObject(activity.getResources().getString(R.string.app_lang)).getJSONArray("list").getJSONArray(tag);
			for(int i=0;i<arry.length();i++){
				list_categories.add(arry.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list_categories;
	}
	
	/**
	 * Show add dialog for the category item
	 * @param index
	 */
	@SuppressWarnings("deprecation")
	public void showAddDialog(final int index) {
		final Dialog dialog = new Dialog(activity, R.style.addDialogTheme);
		dialog.setContentView(R.layout.dialog_add);
		dialog.setCancelable(true);
		try {
			// The title is looked up again with the intent's categoryTag (0 if absent), so it
			// matches list_categories only when initCategories was given that same tag.
			dialog.setTitle(obj.getJSONObject(activity.getResources().getString(R.string.app_lang)).getJSONArray("list")
											.getJSONArray(activity.getIntent().getIntExtra("categoryTag", 0)).getString(index));
		} catch (JSONException e) {
			e.printStackTrace();
		}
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
				// Picker values are indexes into pickerItemArray1 and the unit array, not the
				// displayed text.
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
		// The leading "0" is the unchecked flag that the cart adapter reads from the first
		// character.
		String strToAdd = "0" + list_categories.get(itemIndex);
		// A quantity entry of a single space means no quantity, so only the name is stored.
		// Otherwise, for item Milk with picked quantity q and unit u, the stored string is "0Milk
		// - q u".
		if (!pickerItemArray1[picker1Index].equals(" ")) {
			if (activity.getResources().getString(R.string.app_lang).equals("tr")) {
				strToAdd += " - " + pickerItemArray1[picker1Index] + " " + pickerItemArray2_tr[picker2Index];
			} else {
				strToAdd += " - " + pickerItemArray1[picker1Index] + " " + pickerItemArray2_en[picker2Index];
			}
		}
		// The whole stored list is read, appended to and written back, so the new entry lands at
		// the end.
		list_shoppingCart.add(strToAdd);
		new FileOperations(activity).putListToInternalStorage(list_shoppingCart, "list.sca");
		((CategoryActivity) activity).refresh();
		Toast t = Toast.makeText(activity, activity.getResources().getString(R.string.app_itemAdded), Toast.LENGTH_SHORT);
		t.setGravity(Gravity.TOP | Gravity.RIGHT, 130, 80);
		t.show();
	}

	/**
	 * Add item to favourite list
	 * @param index
	 * @return
	 */
	public boolean addFavourites(final int index) {
		// Favourites are read when the dialog opens, and the OK handler appends to this snapshot
		// and writes it back. The name has no flag prefix, and there is no check for an existing
		// copy.
		favourites = new FileOperations(activity).getListFromInternalStorage("fav.sca");
		new AlertDialog.Builder(activity)
				.setTitle(activity.getResources().getString(R.string.action_favourites))
				.setMessage(activity.getResources().getString(R.string.app_addfavourites))
				.setPositiveButton(activity.getResources().getString(R.string.app_ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								favourites.add(list_categories.get(index));
								new FileOperations(activity).putListToInternalStorage(favourites, "fav.sca");
							}
						})
				.setNeutralButton(activity.getResources().getString(R.string.app_cancel), null).create().show();
		// Always returns true, whichever button the user picks, so the long click is consumed.
		return true;
	}

	/**
	 * Menu operations
	 * @param item
	 * @return
	 */
	public boolean menuOperation(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_gotocart:
			Intent intent = new Intent(activity, ShoppinglistActivity.class);
			activity.startActivity(intent);
			// Finishing removes this screen from the back stack, so Back from the cart does not
			// return here.
			activity.finish();
			return true;
			
		case R.id.action_favourites:
			Intent intent_f = new Intent(activity, FavouritesAcitivty.class);
			activity.startActivity(intent_f);
			activity.finish();
			return true;
			
		case R.id.action_info:
			showDialog(activity, activity.getResources().getString(R.string.action_info), activity.getResources().getString(R.string.app_about));
			return true;
			
		default:
			// False reports that this controller did not handle the item.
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
