/*
 * Runs a category screen under the tr resource qualifier, so titles, item names and unit texts
 * come from Turkish resources. Reuses the helpers from CategoryActivityTest.
 */
package com.melvaza.shoppingcart;

import static com.melvaza.shoppingcart.CategoryActivityTest.addThroughDialog;
import static com.melvaza.shoppingcart.CategoryActivityTest.readList;
import static com.melvaza.shoppingcart.CategoryActivityTest.startCategory;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.melvaza.shoppingcart.activities.CategoryActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class TurkishTest {

	@Test
	public void categoryAndUnitsAreTurkish() {
		CategoryActivity activity = startCategory(4);
		ListView list = (ListView) activity.findViewById(R.id.category_listview1);
		assertEquals("Süt ürünleri", activity.getActionBar().getTitle());
		assertEquals("Süt", list.getAdapter().getItem(0));

		// The unit is picked by its Turkish text and stored as that text, giving 0Süt - 2 paket.
		addThroughDialog(list, 0, "2", "paket", R.id.dialogButtonOK);

		assertEquals(Arrays.asList("0Süt - 2 paket"), readList("list.sca"));
	}
}
