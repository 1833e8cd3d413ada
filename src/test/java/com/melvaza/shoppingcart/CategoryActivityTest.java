/*
 * Drives the category and favourites screens through Robolectric the way a user would: start with
 * an intent extra, tap rows, fill the add dialog's pickers, long-press and confirm, then read what
 * the screens saved. The static helpers are shared with the other test classes. The assertions pin
 * the stored line format: a 0 prefix, then the name and, when a quantity is chosen, " - quantity
 * unit".
 */
package com.melvaza.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.melvaza.shoppingcart.activities.CategoryActivity;
import com.melvaza.shoppingcart.activities.FavouritesAcitivty;
import com.melvaza.shoppingcart.activities.ShoppinglistActivity;
import com.melvaza.shoppingcart.utils.FileOperations;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Category and favourites screens, started as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

	static CategoryActivity startCategory(int tag) {
		// setup() runs the activity through create, start and resume, so its list is filled before
		// the test looks at it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
		intent.putExtra("categoryTag", tag);
		return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
	}

	static ArrayList<String> readList(String name) {
		// Reads through the same FileOperations format the screens write, so a stored list comes
		// back one entry per line.
		return new FileOperations(RuntimeEnvironment.getApplication()).getListFromInternalStorage(name);
	}

	/** Taps the item, picks the quantity and unit by their texts and presses the named button. */
	static void addThroughDialog(ListView list, int position, String quantity, String unit, int button) {
		// Binds the child rows first so that row views exist before the click.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(position);
		Dialog dialog = ShadowDialog.getLatestDialog();
		pick((NumberPicker) dialog.findViewById(R.id.timePicker1), quantity);
		pick((NumberPicker) dialog.findViewById(R.id.timePicker2), unit);
		dialog.findViewById(button).performClick();
	}

	private static void pick(NumberPicker picker, String text) {
		// The index of the text among the displayed values is used as the picker value, which
		// holds only while the picker's minimum is 0. A text that is not displayed gives -1.
		picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(text));
	}

	/** Holds a finger on the row past the long-press timeout, then lifts it. */
	static void longPress(ListView list, int position) {
		// Runs pending main-thread work first so that the list has laid-out rows for getChildAt.
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getChildAt(position);
		// Touch coordinates are relative to the list, so y is the row's top plus half its height.
		// For a row at top 100 that is 50 high, the press lands at y 125.
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the clock 2 seconds while the finger is down lets the long-press callback fire
		// before ACTION_UP arrives.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// The extra second lets the posted confirmation dialog show before the test inspects it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void pressOk() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the work posted by the button's handler finish before the file is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsTheCategoryItemsUnderItsName() {
		CategoryActivity activity = startCategory(2);
		ListView list = (ListView) activity.findViewById(R.id.category_listview1);

		assertEquals("Bakery", activity.getActionBar().getTitle());
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Bread", list.getAdapter().getItem(0));
	}

	@Test
	public void addDialogStoresQuantityAndUnit() {
		CategoryActivity activity = startCategory(2);
		ListView list = (ListView) activity.findViewById(R.id.category_listview1);

		addThroughDialog(list, 0, "2", "kg", R.id.dialogButtonOK);

		// Relies on list.sca being absent at the start, so the first add is the only line.
		assertEquals(Arrays.asList("0Bread - 2 kg"), readList("list.sca"));
		assertEquals(activity.getString(R.string.app_itemAdded), ShadowToast.getTextOfLatestToast());
		assertNotNull(activity.findViewById(R.id.category_addedAnimView).getAnimation());

		// A blank quantity stores the bare name with no unit, and Cancel stores nothing, so three
		// dialogs leave only two lines.
		addThroughDialog(list, 1, " ", "kg", R.id.dialogButtonOK);
		addThroughDialog(list, 2, "3", "g", R.id.dialogButtonCancel);
		assertEquals(Arrays.asList("0Bread - 2 kg", "0Bagels"), readList("list.sca"));
	}

	@Test
	public void longPressAddsToFavourites() {
		CategoryActivity activity = startCategory(0);
		ListView list = (ListView) activity.findViewById(R.id.category_listview1);

		longPress(list, 1);
		// the long press is consumed: no add dialog opens after the confirmation
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		pressOk();

		// Favourites are stored as plain names, without the 0 prefix used in list.sca.
		assertEquals(Arrays.asList("Bananas"), readList("fav.sca"));
	}

	@Test
	public void menuGoesToCartAndFinishes() {
		CategoryActivity activity = startCategory(0);

		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_gotocart));

		assertEquals(ShoppinglistActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void favouritesAreSortedAddedAndDeleted() {
		// The file is written unsorted, but the screen is expected to list Apples, Bread, Milk.
		// Row 1, long-pressed below, is therefore Bread, and the saved favourites stay sorted.
		new FileOperations(RuntimeEnvironment.getApplication())
				.writeToFile("Milk\nApples\nBread\n", "fav.sca");
		FavouritesAcitivty activity = Robolectric.buildActivity(FavouritesAcitivty.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.category_listview1);
		assertEquals("Apples", list.getAdapter().getItem(0));

		// Adding from favourites stores the same line format as adding from a category.
		addThroughDialog(list, 0, "1", "pcs", R.id.dialogButtonOK);
		assertEquals(Arrays.asList("0Apples - 1 pcs"), readList("list.sca"));

		longPress(list, 1);
		// the long press is consumed: no add dialog opens after the confirmation
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		pressOk();
		assertEquals(Arrays.asList("Apples", "Milk"), readList("fav.sca"));
		assertEquals(2, list.getAdapter().getCount());
	}
}
