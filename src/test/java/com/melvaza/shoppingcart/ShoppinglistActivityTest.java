/*
 * Exercises the shopping list screen against list.sca, whose lines start with 0 for an open item
 * or 1 for a checked one, followed by the name. Each test writes that file before building the
 * activity so the screen loads it on start, then checks rows, menu actions, dialogs and what is
 * saved back. Row checks look at the text, the check box and the line image together. Helpers from
 * CategoryActivityTest supply long-press, confirm and file reads.
 */
package com.melvaza.shoppingcart;

import static com.melvaza.shoppingcart.CategoryActivityTest.longPress;
import static com.melvaza.shoppingcart.CategoryActivityTest.pressOk;
import static com.melvaza.shoppingcart.CategoryActivityTest.readList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvaza.shoppingcart.activities.ShoppinglistActivity;
import com.melvaza.shoppingcart.utils.FileOperations;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppinglistActivityTest {

	private static ActivityController<ShoppinglistActivity> start(String listSca) {
		// Writing before setup matters, because the activity reads the file while starting. An
		// empty string leaves an empty list.
		new FileOperations(RuntimeEnvironment.getApplication()).writeToFile(listSca, "list.sca");
		return Robolectric.buildActivity(ShoppinglistActivity.class).setup();
	}

	private static ListView listOf(ShoppinglistActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.shoppinglist_listview1);
		// Binds the child rows so that getChildAt finds them.
		shadowOf(list).populateItems();
		return list;
	}

	private static void assertRow(ListView list, int position, String text, boolean checked) {
		View row = list.getChildAt(position);
		assertEquals(text, ((TextView) row.findViewById(R.id.listItem_cart_textView1)).getText().toString());
		assertEquals(checked, ((CheckBox) row.findViewById(R.id.listItem_cart_checkBox1)).isChecked());
		// The line image is shown only for checked rows, and is GONE, not INVISIBLE, otherwise.
		assertEquals(checked ? View.VISIBLE : View.GONE, row.findViewById(R.id.listItem_cart_imageViewLine).getVisibility());
	}

	@Test
	public void showsChecksDeletesAndSavesOnStop() {
		ActivityController<ShoppinglistActivity> controller = start("0Milk\n1Bread\n0Eggs\n");
		ListView list = listOf(controller.get());
		assertRow(list, 0, "Milk", false);
		assertRow(list, 1, "Bread", true);

		// Tapping toggles each row: Milk goes from 0 to 1 and Bread from 1 to 0.
		shadowOf(list).performItemClick(0);
		shadowOf(list).performItemClick(1);
		// Rows are rebound before the check, since the views bound earlier still show the old
		// state.
		shadowOf(list).populateItems();
		assertRow(list, 0, "Milk", true);
		assertRow(list, 1, "Bread", false);

		longPress(list, 2);
		// the long press does not also check the row
		assertEquals("0Eggs", list.getAdapter().getItem(2));
		pressOk();
		// Pausing and stopping is what writes the list back, so the file is read only afterwards.
		// Eggs is gone and the flipped states are saved.
		controller.pause().stop();

		assertEquals(Arrays.asList("1Milk", "0Bread"), readList("list.sca"));
	}

	@Test
	public void addCustomRefusesEmptyText() {
		ShoppinglistActivity activity = start("").get();

		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_addCustom));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// With the text field empty, OK leaves the dialog open and adds nothing. Once text is set,
		// the item is added unchecked and the dialog closes.
		dialog.findViewById(R.id.dialog_addCustom_ButtonOK).performClick();
		assertTrue(dialog.isShowing());
		assertEquals(0, listOf(activity).getAdapter().getCount());

		((EditText) dialog.findViewById(R.id.adialog_addCustom_editText1)).setText("Rice");
		dialog.findViewById(R.id.dialog_addCustom_ButtonOK).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("0Rice", listOf(activity).getAdapter().getItem(0));
	}

	@Test
	public void emptyListOnlyToastsForDeleteAllAndMail() {
		ShoppinglistActivity activity = start("").get();
		String empty = activity.getString(R.string.app_listEmpty);

		shadowOf(activity).clickMenuItem(R.id.action_deleteall);
		assertEquals(empty, ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Clearing the toast record makes the next assertion prove that the mail item raised its
		// own toast, not the earlier one.
		ShadowToast.reset();
		shadowOf(activity).clickMenuItem(R.id.action_mail);
		assertEquals(empty, ShadowToast.getTextOfLatestToast());
		// null here means no mail intent was started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void deleteAllAsksThenClears() {
		ShoppinglistActivity activity = start("0Milk\n0Bread\n").get();

		shadowOf(activity).clickMenuItem(R.id.action_deleteall);
		pressOk();

		assertEquals(0, listOf(activity).getAdapter().getCount());
	}

	@Test
	public void mailSendsItemsWithTheListAttached() {
		ShoppinglistActivity activity = start("0Milk\n1Bread\n").get();

		shadowOf(activity).clickMenuItem(R.id.action_mail);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The mail is wrapped in a chooser. The inner intent carries the custom type, the names
		// without their state prefixes one per line, the app name plus today's date as yyyy-MM-dd
		// as the subject, and the list file as the attachment.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/shoppingcart", mail.getType());
		assertEquals("Milk\nBread\n", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(activity.getString(R.string.app_name) + " " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				mail.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("list.sca", stream.getLastPathSegment());
	}

	@Test
	public void opensAReceivedList() {
		Uri uri = Uri.parse("content://mail/attachment/1");
		// The content resolver returns this stream for the URI, as if a received attachment were
		// opened.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStream(uri, new ByteArrayInputStream("0Tea\n1Sugar\n".getBytes()));
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/shoppingcart");
		// The manifest must route ACTION_VIEW of the custom type to this screen.
		assertEquals(ShoppinglistActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(view, 0).activityInfo.name);

		ShoppinglistActivity activity = Robolectric.buildActivity(ShoppinglistActivity.class, view).setup().get();

		ListView list = listOf(activity);
		assertRow(list, 0, "Tea", false);
		assertRow(list, 1, "Sugar", true);
		// Opening a received list also replaces list.sca with its lines.
		assertEquals(Arrays.asList("0Tea", "1Sugar"), readList("list.sca"));
	}
}
