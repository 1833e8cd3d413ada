/*
 * Holds the shopping list behind the list screen as strings whose first character is a status flag
 * ("0" unchecked, "1" checked) followed by the item text. The list is built from the file list.sca
 * when the controller is created, and it is built again after an attachment is imported. The add
 * dialog, the check toggle, the delete confirmations and the menu actions all change that one list
 * in place and then call notifyDataSetChanged on the adapter they are given. That adapter must
 * hold the object returned by getShoppingCart. Sending by email strips the flags for the message
 * body and attaches a copy of list.sca.
 */
package com.melvaza.shoppingcart.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.melvaza.shoppingcart.R;
import com.melvaza.shoppingcart.utils.FileOperations;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShoppingListActivityController {


	/**
	 * Supplies resources, the intent, the content resolver and the files directory, and is the
	 * context for every dialog and toast.
	 */
	private Activity activity;
	/**
	 * Every entry must hold at least the flag character, because sendEmail and itemCheck call
	 * substring on it.
	 */
	private ArrayList<String> list_shoppintCart;
	
	

	
	public ShoppingListActivityController(Activity activity) {
		this.activity = activity;
		// Loads the list before any adapter can ask for it through getShoppingCart.
		loadList(); // get list from file
	}
	
	
	private void loadList() { // get list from file
		// Reassigns the field instead of refilling the current list, so anything still holding the
		// earlier reference from getShoppingCart is not updated by this call.
		list_shoppintCart = new FileOperations(activity).getListFromInternalStorage("list.sca");
	}





	public void showAddDialog(final ArrayAdapter<String> listAdapter){ // custom dialog for adding custom items to list
	        	final Dialog dialog = new Dialog(activity,R.style.addDialogTheme);
		        dialog.setContentView(R.layout.dialog_addcustom);
		        dialog.setTitle(activity.getResources().getString(R.string.action_add));
		        dialog.setCancelable(true);
		        
		        final EditText edt_input = (EditText)dialog.findViewById(R.id.adialog_addCustom_editText1);
		        final InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		        
		        
		        // Forces the keyboard open. Both buttons hide it again, because dismissing the
		        // dialog alone does not.
		        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0); //Open keyboard automatically
		        
		        Button dialogButton = (Button) dialog.findViewById(R.id.dialog_addCustom_ButtonOK); // get dialog button
		        dialogButton.setOnClickListener(new View.OnClickListener() {
		          @Override
		          public void onClick(View v) {
		    			// With empty input, OK does nothing and the dialog stays open.
		    			if(edt_input.getText().toString().length()!=0){ // if text not empty
		    				// New items start unchecked: typing Milk stores "0Milk".
		    				list_shoppintCart.add("0"+edt_input.getText().toString()); 
		    				// The adapter shares this list, so it only needs to be told to redraw.
		    				listAdapter.notifyDataSetChanged();
		    				imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0); //close keyboard 
		    				dialog.dismiss(); // dismiss dialog
		    				Toast t = Toast.makeText(activity,activity.getResources().getString(R.string.app_itemAdded) , Toast.LENGTH_SHORT);
		    				t.setGravity(Gravity.CENTER, 0, 0);
		    				t.show();
		    			}
		          }
		        });

		        Button dialogButtonCancel = (Button) dialog.findViewById(R.id.dialog_addCustom_ButtonCancel); // get dialog cancel button
		        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
		          @Override
		          public void onClick(View v) {

	    				// Cancel closes the dialog without touching the list.
	    				imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0); //close keyboard 
	    				dialog.dismiss(); // dismiss dialog
		          }
		        });
		        
		        dialog.show();
	
	}
	
	
	/**
	 * Returns true only when a content-scheme intent URI was read completely and written over
	 * list.sca. Any other case leaves the list unchanged and returns false.
	 */
	public boolean getAttachment(){ // get attachment from intent
			boolean result = false;

			Intent i = activity.getIntent();
		    if (i != null) {
		        Uri u = i.getData();
		        if (u != null) {
		            String scheme = u.getScheme();
		            // Intents with a file or other scheme, or with no data, fall through to false.
		            if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
		                try {
		                    ContentResolver cr = activity.getContentResolver();
		                    InputStream is = cr.openInputStream(u);
		                    if (is != null) {
		                    	try {
		                    		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		                    		// Copies the stream in chunks of up to 8192 bytes until read
		                    		// returns -1, so a stream of any length is gathered into the
		                    		// buffer.
		                    		byte[] chunk = new byte[8192];
		                    		int n;
		                    		while ((n = is.read(chunk)) != -1) {
		                    			buffer.write(chunk, 0, n);
		                    		}
		                    		// new String(byte[]) decodes with the platform default
		                    		// charset. The imported text replaces the stored list.
		                    		new FileOperations(activity).writeToFile(new String(buffer.toByteArray()),"list.sca"); // write what we read to file
		                    		// Rebuilds the list from the file just written so it shows the
		                    		// imported content.
		                    		loadList(); // loadlist again
		                    		result = true;
		                    	} finally {
		                    		is.close();
		                    	}
		                    }
		                } catch (FileNotFoundException e) {
		                } catch (IOException e) {
		                }
		            }
		        }
		    }
		return result;
	}
	
	
	public void sendEmail(){  
		String body ="";
		for (int i = 0; i < list_shoppintCart.size(); i++) { // select elements from list
			// Drops the flag: entries "1Milk" and "0Bread" give the body "Milk\nBread\n".
			body += list_shoppintCart.get(i).substring(1)+"\n"; // get list items and insert them to email body and remove status bit
		 }
		try {
			// Copies list.sca out of private storage so the receiving app can open the attachment.
			// A failed copy is only logged, and the email is still sent.
			FileOperations.copy(new File(activity.getFilesDir(), "list.sca"), new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "list.sca")); // copy sca file from internal storage to external storage
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); // create email intent
		emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
		// The subject is the app name, a space and today's date, for example "<app name>
		// 2024-05-01".
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name) +" "+new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		// Attaches the external copy, not the private file.
		emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "list.sca")));
		// Uses a custom MIME type for the attachment.
		emailIntent.setType("application/shoppingcart"); // add custom attachment type
		activity.startActivity(Intent.createChooser(emailIntent,activity.getResources().getString(R.string.action_mail)));
	}
	
	/**
	 * Returns true at once, consuming the long click. The item is removed later, only if the user confirms.
	 */
	public boolean deleteFromList(final int index,final ArrayAdapter<String> listAdapter){
		new AlertDialog.Builder(activity)
		.setTitle(activity.getResources().getString(R.string.app_confirmDeleteTitle))
		.setMessage(activity.getResources().getString(R.string.app_confirmDeleteMessage))
		.setPositiveButton(activity.getResources().getString(R.string.app_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Uses the index captured when the dialog was opened.
				list_shoppintCart.remove(index);
				listAdapter.notifyDataSetChanged();
			}
		})
		.setNeutralButton(activity.getResources().getString(R.string.app_cancel), null)
		.create().show();
		return true;
	}

	/**
	 * Flips the row's checkbox and then makes the entry's flag match the new state.
	 */
	public void itemCheck(View v,final int index,final ArrayAdapter<String> listAdapter){ // if user selects item; we change bit and set checkbox
		
		CheckBox cb = (CheckBox)v.findViewById(R.id.listItem_cart_checkBox1);
        // Toggles first, so the checks below compare the flag with the state after the click.
        cb.setChecked(!cb.isChecked()); 
        //check for bit
        
        if(list_shoppintCart.get(index).substring(0,1).equals("1")){ // if element is selected
        	if(!cb.isChecked()){// and current state is false
        		list_shoppintCart.set(index,"0"+list_shoppintCart.get(index).substring(1)); // set element unchecked
        	} 
        }else{ //if element is not selected
        	if(cb.isChecked()){ // and current state is true
        		list_shoppintCart.set(index,"1"+list_shoppintCart.get(index).substring(1)); // set element checked
        	}
        }
        // Redraws even when the flag already matched the box.
        listAdapter.notifyDataSetChanged();
	}
	
	
	
	// Menu operations
	
	public boolean menuOperation(MenuItem item,final ArrayAdapter<String> listAdapter){ //get menu item and perform its action
	        // Returns true for each of the four handled ids, including when an empty list only
	        // shows a toast.
	        switch (item.getItemId()) {
		    	case R.id.action_info:
		    		MainActivityController.showDialog(activity,activity.getResources().getString(R.string.action_info),activity.getResources().getString(R.string.app_about));
		    		return true;
		    	case R.id.action_mail:
		    		// Blocks mailing an empty list.
		    		if(list_shoppintCart.size()==0){
		    			Toast.makeText(activity, activity.getResources().getString(R.string.app_listEmpty), Toast.LENGTH_SHORT).show();
		    		}else{
		    			sendEmail();
		    		}
		    		return true;
		    	case R.id.action_deleteall:
		    		
		    		if(list_shoppintCart.size()==0){
		    			Toast.makeText(activity, activity.getResources().getString(R.string.app_listEmpty), Toast.LENGTH_SHORT).show();
		    		}else{
			    		new AlertDialog.Builder(activity)
			    		.setTitle(activity.getResources().getString(R.string.app_confirmDeleteAllTitle))
			    		.setMessage(activity.getResources().getString(R.string.app_confirmDeleteAllMessage))
			    		.setPositiveButton(activity.getResources().getString(R.string.app_ok), new DialogInterface.OnClickListener() {
			    		    @Override
			    		    public void onClick(DialogInterface dialogInterface, int i) {
			    				// The list is cleared only after the user confirms.
			    				list_shoppintCart.clear();
			    				listAdapter.notifyDataSetChanged();
			    		    }
			    		})
			    		.setNeutralButton(activity.getResources().getString(R.string.app_cancel), null)
			    		.create().show();
		    		}
		    		return true;
		    	case R.id.action_addCustom:
		    		showAddDialog(listAdapter); 
		    		return true;
		    }
		// Unhandled ids return false, leaving the item for other handlers.
		return false;
	}

	/**
	 * Returns the live list, not a copy. The adapter must be built on it so that every change
	 * above shows up on screen.
	 */
	public ArrayList<String> getShoppingCart(){
		return list_shoppintCart;
	}
}
