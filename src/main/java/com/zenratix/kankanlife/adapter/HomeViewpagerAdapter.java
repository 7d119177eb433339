/*
 * Backs a ViewPager banner of news images that wraps around: the page count is Integer.MAX_VALUE,
 * and each position maps onto news_list by modulo. instantiateItem builds each page as a full-size
 * ImageView, loads it through Glide with a built-in placeholder, and destroyItem removes it again.
 * A tap routes by the news title to one of several fixed screens or web views. Before that, it
 * checks the target URL and, where an item is flagged or a screen needs it, whether the user is
 * logged in.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.News;
import com.zenratix.kankanlife.partnership.PartnerModelImp;
import com.zenratix.kankanlife.piggybank.PiggyBankActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.video.LittilVideo;
import com.zenratix.kankanlife.xmly.XMLYGroupActivity;

import java.util.List;

public class HomeViewpagerAdapter extends PagerAdapter {

	private Context context;
	private List<News> news_list;

	public HomeViewpagerAdapter(Context context,List<News> news_list){
		this.context = context;
		this.news_list = news_list;
	}
	@Override
	public int getCount() {
		// The huge count lets the user keep swiping. Real items repeat because instantiateItem
		// reduces each position modulo the list size.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is the ImageView itself, so the key returned from instantiateItem is compared
		// by identity.
		return view == object;
	}

	/**
	 * Placeholder drawables, picked by the item index taken modulo three.
	 */
	private int[] defautImg = {R.drawable.home_news02, R.drawable.home_news01, R.drawable.home_news03};
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		((ViewPager)container).addView(imageView);
		// Example: with three news items, position 7 gives 7 % 3 = 1, so pages 1, 4 and 7 all show
		// the second item.
		final News news = this.news_list.get(position % this.news_list.size());
		// The placeholder index is the item index modulo defautImg.length. With five news items,
		// item 4 uses 4 % 3 = 1, the second drawable. dontAnimate turns off Glide's transition
		// from placeholder to image.
		Glide.with(context).load(news.getImage()).placeholder(defautImg[position % this.news_list.size() % defautImg.length]).dontAnimate().into(imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An item with no target URL does nothing when tapped, whatever its title.
				if(news.getTargetUrl()==null||news.getTargetUrl().equals("")){
					return;
				}
				
				// 此处需要登录的置换地址
				String bak_01 = news.getBak_01();
				// When bak_01 is the string "true", the tap stops unless OtherTools.isLoginSuccess
				// reports a logged-in user. Some branches below check again.
				if(bak_01!=null&&bak_01.equals("true")){
					if(!OtherTools.isLoginSuccess(context)){
						return;
					}
				}
				
				String title = news.getTitle();
				// Titles are matched exactly. Any title not listed falls to the last branch, which
				// opens the target URL in a web view.
				if(title.equals("合伙人")){
					//合伙人
					if(OtherTools.isLoginSuccess(context)){
						PartnerModelImp partner = new PartnerModelImp(context);
						// The phone number of the user held in KKConfig.user is read only after
						// the login check just above passes.
						partner.queryPartner(KKConfig.user.getTelphone());
					}
				}else if(title.equals("生活")){
					//生活类  
					OtherActivityUtil.toOtherActivity(context, XMLYGroupActivity.class);
				}else if(title.equals("存钱罐")){
					//存钱罐 
					if(OtherTools.isLoginSuccess(context)){
						OtherActivityUtil.toOtherActivity(context, PiggyBankActivity.class);  
					}
				}else if(title.equals("存钱罐活动")){
					//存钱罐 活动
					if(OtherTools.isLoginSuccess(context)){
						// The target URL is passed through dealBcWefareUrl with the current user
						// before it is opened.
						String url = OtherTools.dealBcWefareUrl(news.getTargetUrl(), KKConfig.user, context);
						OtherActivityUtil.toNormalWhiteWebview(context, title, url);  
					}
				}else if(title.equals("智能问诊")){
					//智能问诊问诊
					OtherActivityUtil.openAiDa(context);
				}else if(title.equals("看视频")){
					//小视频
					OtherActivityUtil.toOtherActivity(context, LittilVideo.class);
				}else{
					OtherActivityUtil.toWXPayWebview(context, title, news.getTargetUrl());        
				}
			}
		});
		return imageView;
	}

	// 忽略空的 observer，避免父类方法抛出 NullPointerException
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {

		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the ImageView that instantiateItem returned for this position.
		ImageView view = (ImageView)object;
		if (view == null) {
			return;
		}
		((ViewPager) container).removeView(view);
	}


}
