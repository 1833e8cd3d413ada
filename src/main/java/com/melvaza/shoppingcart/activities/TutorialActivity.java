/*
 * Shows four help layouts as swipeable pages. The adapter inflates a page from the static layout
 * array when ViewPager asks for a position, and removes it when that page leaves the kept range.
 * The inflated view is itself the key object ViewPager tracks, so instantiateItem, destroyItem and
 * isViewFromObject must all agree on it.
 */
package com.melvaza.shoppingcart.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.melvaza.shoppingcart.R;

/**
 * Pages through the help pages, help1 to help4.
 */
public class TutorialActivity extends Activity {

	private static final int[] pages = { R.layout.help1, R.layout.help2, R.layout.help3, R.layout.help4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		ViewPager pager = (ViewPager) findViewById(R.id.myfivepanelpager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// attachToRoot is false so that inflate returns the page rather than the
				// container. The page is then added once by hand, and returning it keeps the
				// identity test in isViewFromObject true.
				View page = getLayoutInflater().inflate(pages[position], container, false);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
	}

}// end TutorialActivity class
