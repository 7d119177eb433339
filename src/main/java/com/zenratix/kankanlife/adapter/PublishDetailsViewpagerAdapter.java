/*
 * Pages through an array of image URLs in a ViewPager, creating one full-size ImageView per page
 * that Glide loads and that reports any tap to the supplied listener. Pages are added to and
 * removed from the pager directly, and the object handed back to the pager as the page key is the
 * view itself.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;

public class PublishDetailsViewpagerAdapter extends PagerAdapter{
	private Context context;
	private String[] imgs;
	private onResultListener onResultListener;

	public PublishDetailsViewpagerAdapter(Context _context, String[] _imgs,onResultListener _onResultListener) {
		this.context = _context;
		this.imgs = _imgs;
		this.onResultListener = _onResultListener;
	}

	@Override
	public int getCount() {
		return imgs.length;
	}
	//是否相等
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This identity check works because instantiateItem returns the ImageView itself as the
		// page key.
		return view == object;
	}
	
	//销毁
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ImageView item = (ImageView)object;
		if(item == null){
			return;
		}
		((ViewPager) container).removeView(item);
	}
	
	//将要被显示的view
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page gets a new ImageView; if loading fails, net_error_img is shown instead, scaled
		// with fitCenter.
		ImageView item = new ImageView(context);
		item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		((ViewPager) container).addView(item);
		Glide.with(context).load(imgs[position]).error(R.drawable.net_error_img).fitCenter().into(item);
		item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap anywhere on the image calls result() with no page index, so the listener
				// cannot tell which image was tapped.
				onResultListener.result();
			} 
		});
		return item;
	}

	public interface onResultListener{
		public void result();
	}



}
