/*
 * Starts MainActivity from the launcher intent that the package manager resolves from the
 * manifest, then checks where its buttons and menu items lead. Started screens are read from
 * Robolectric's queue of started intents rather than actually launched. The tutorial screen is
 * built on its own to check its pager.
 */
package com.melvaza.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvaza.shoppingcart.activities.CategoryActivity;
import com.melvaza.shoppingcart.activities.FavouritesAcitivty;
import com.melvaza.shoppingcart.activities.MainActivity;
import com.melvaza.shoppingcart.activities.ShoppinglistActivity;
import com.melvaza.shoppingcart.activities.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: MainActivity reached through the manifest's launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity startFromLauncher() {
		// The assertion ties the manifest's launcher entry to MainActivity, so moving the launcher
		// filter fails here first.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.melvaza.shoppingcart");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	@Test
	public void homeButtonOpensItsCategory() {
		MainActivity activity = startFromLauncher();
		assertEquals("Meat", ((TextView) activity.findViewById(R.id.textView7)).getText().toString());

		// The home buttons are found by string tag: tag "3" must arrive as the int extra 3, and -1
		// marks a missing extra.
		activity.findViewById(android.R.id.content).findViewWithTag("3").performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("categoryTag", -1));
	}

	@Test
	public void menuOpensEachScreen() {
		MainActivity activity = startFromLauncher();
		// getNextStartedActivity removes the intent it returns, so each assertOpens sees only the
		// screen its own click started.
		assertOpens(activity, R.id.action_favourites, FavouritesAcitivty.class);
		assertOpens(activity, R.id.action_gotocart, ShoppinglistActivity.class);
		assertOpens(activity, R.id.action_tutorial, TutorialActivity.class);

		// The info item starts nothing and shows an alert with the about text instead.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_info));
		assertEquals(activity.getString(R.string.app_about),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private static void assertOpens(Activity activity, int menuId, Class<?> screen) {
		assertTrue(shadowOf(activity).clickMenuItem(menuId));
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tutorialPagesToTheLastHelpPage() {
		TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.myfivepanelpager);
		assertEquals(4, pager.getAdapter().getCount());

		// Jumps to index 3, the last of the four pages. The last child view is then taken as that
		// page and must show the help4 drawable.
		pager.setCurrentItem(3);

		ImageView page = (ImageView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.imageView1);
		assertEquals(R.drawable.help4, shadowOf(page.getDrawable()).getCreatedFromResId());
	}
}
