package com.zenratix.kankanlife.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change effect: the page that leaves shrinks and fades while it slides, the page that comes
 * grows back to full size.
 */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Pages further than one page away are off screen and keep their state.
        if (position < -1 || position > 1) {
            return;
        }
        int width = page.getWidth();
        int height = page.getHeight();
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float horizontalMargin = width * (1 - scale) / 2;
        float verticalMargin = height * (1 - scale) / 2;
        page.setPivotX(width * 0.5f);
        page.setPivotY(height * 0.5f);
        if (position < 0) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2);
        } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
