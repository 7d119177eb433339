/*
 * Shows the "imgs" URLs in a ViewPager through GalleryAdapter. A "k/n" counter is updated on every
 * page change. The starting page comes from the number before "/" in publishInformationImgsCount,
 * clamped to the valid range.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.GalleryAdapter;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * 查看大图: the post's pictures ("imgs") full screen, opened at the one the "k/n" counter of the
 * caller ("publishInformationImgsCount") shows.
 */
public class GalleryActivity extends BaseActivity {
    private String[] imgs;
    private TextView mGalleryCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        setWindows("#FF000000");
        imgs = getIntent().getStringArrayExtra("imgs");
        // A missing extra becomes an empty array, so length checks and the adapter still work and
        // the counter stays blank.
        if (imgs == null) {
            imgs = new String[]{};
        }
        mGalleryCount = findViewById(R.id.gallery_count);
        findViewById(R.id.gallery_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.gallery_viewpager);
        viewPager.setAdapter(new GalleryAdapter(this, imgs));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0 but the counter shows them from 1: the third of five images
                // shows "3/5".
                mGalleryCount.setText((position + 1) + "/" + imgs.length);
            }
        });
        int current = 0;
        String count = getIntent().getStringExtra("publishInformationImgsCount");
        if (count != null && count.contains("/")) {
            try {
                // "3/5" gives 3 - 1 = 2. A non-numeric part before the slash, such as "a/5",
                // throws, is caught and leaves current at 0.
                current = Integer.parseInt(count.substring(0, count.indexOf("/"))) - 1;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Out-of-range values fall back to the first image, for example "7/5" with five images, or
        // "0/5", which gives -1.
        if (current < 0 || current >= imgs.length) {
            current = 0;
        }
        viewPager.setCurrentItem(current);
        // setCurrentItem calls onPageSelected only when the item changes, so on page 0 the counter
        // would stay unset; it is set here in every case.
        mGalleryCount.setText(imgs.length == 0 ? "" : (current + 1) + "/" + imgs.length);
    }
}
