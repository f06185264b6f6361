/*
 * Shows a list of drawable resource ids, passed in the starting intent, as pages of a ViewPager
 * with one image per page. The pager asks the adapter for each page as the user swipes and drops
 * pages it no longer keeps.
 */
package com.app.appworld.princess;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows one category's images, one page each, in the order MainActivity.openNextActivity sends
 * them; the user swipes from one to the next.
 */
public class ViewImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);

        final ArrayList<Integer> images = getIntent().getIntegerArrayListExtra("filePathStrings");
        // The page count comes from this extra, not from the list's size, so the list must hold at
        // least this many ids. A missing extra gives 0 pages.
        final int arraySize = getIntent().getIntExtra("array_size", 0);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return arraySize;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so the pager can
                // match a child view to its key by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ViewImageActivity.this);
                // Each position indexes the id list directly, so page 0 shows the first id sent.
                image.setImageResource(images.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
