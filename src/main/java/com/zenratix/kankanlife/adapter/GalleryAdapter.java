/*
 * Pages through an array of image URLs, creating a new PictureView for each page. Each page's
 * image is loaded with Glide and centered to fit, falling back to net_error_img when loading
 * fails. The page view itself is the key object returned to the pager, so isViewFromObject
 * compares identity and destroyItem removes that same view.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.PictureView;

public class GalleryAdapter extends PagerAdapter {
    private String[] imgs;
    private Context context;

    public GalleryAdapter(Context context, String[] imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PictureView piv = new PictureView(context);
        piv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewPager) container).addView(piv, 0);
        Glide.with(context).load(imgs[position]).error(R.drawable.net_error_img).fitCenter().into(piv);
        return piv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
