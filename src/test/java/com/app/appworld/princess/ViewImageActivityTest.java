/*
 * Checks the image viewer end to end: it clicks a category card on MainActivity, then starts
 * ViewImageActivity with the very intent that click produced.
 */
package com.app.appworld.princess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewImageActivityTest {

    @Test
    public void showsTheTappedCategoryFromItsFirstImage() {
        MainActivity main = MainActivityTest.start();
        main.findViewById(R.id.card_9).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        // The 14 pages are category 9's thirteen numbered images plus image9_0. The pager opens on
        // page 0, whose view shows image9_1, so the numbered images come first.
        assertEquals(14, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        ImageView first = (ImageView) pager.getChildAt(0);
        assertEquals(R.drawable.image9_1, shadowOf(first.getDrawable()).getCreatedFromResId());
    }
}
