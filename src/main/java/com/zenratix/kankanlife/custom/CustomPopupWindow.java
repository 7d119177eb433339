/*
 * A full-screen, focusable share popup with a grid of four share targets over a translucent black
 * backdrop; picking a target shares one fixed web page through a single Umeng ShareAction and then
 * closes the popup. It also closes on the close icon or on a touch released above or below the
 * content area.
 */
package com.zenratix.kankanlife.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PopupWindowGridViewAdapter;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {
	private Activity activity;
	private View mPopView;
	private ImageView close_popup_window;
	private GridView popup_window_gridview;
	/**
	 * Labels and icons are matched by index, and their order must match the positions handled in
	 * onItemClick.
	 */
	private String[] recommend_txts = MyApplication.res.getStringArray(R.array.recommend_txts);
	private int[] recomment_icons = {R.drawable.recommend_icon_01,R.drawable.recommend_icon_02,R.drawable.recommend_icon_03,R.drawable.recommend_icon_04};

	private ShareAction shareAction;
	private UMShareListenerImp umShareListener = new UMShareListenerImp();

	public CustomPopupWindow(Context context,Activity activity){
		super(context);
		// activity must be set before init, because initShareAction builds the ShareAction from
		// it.
		this.activity = activity;
		init(context);
		setPopupWindow(context);
	}

	private void init(Context context){
		mPopView = LayoutInflater.from(context).inflate(R.layout.custom_popup_window,null);
		popup_window_gridview = mPopView.findViewById(R.id.popup_window_gridview);
		close_popup_window = mPopView.findViewById(R.id.close_popup_window);

		initShareAction();

		popup_window_gridview.setAdapter(new PopupWindowGridViewAdapter(context,recommend_txts,recomment_icons));
		popup_window_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// setPlatform changes the one ShareAction in place, so the same media and callback
				// are reused for every platform.
				switch (position){
					case 0://微信分享
						shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
						break;
					case 1://QQ分享
						shareAction.setPlatform(SHARE_MEDIA.QQ).share();
						break;
					case 2://微博分享
						shareAction.setPlatform(SHARE_MEDIA.SINA).share();
						break;
					case 3://支付宝分享
						shareAction.setPlatform(SHARE_MEDIA.ALIPAY).share();
						break;
				}

				// Runs for any position, including positions with no share case.
				dismiss();
			}
		});

		close_popup_window.setOnClickListener(this);

	}


	/**
	 * Called from init; the thumb comes from a drawable resource and the callback is the listener
	 * created with this popup.
	 */
	void initShareAction(){
		shareAction = new ShareAction(activity);

		UMImage image = new UMImage(activity, R.drawable.about_logo);
		UMWeb web = new UMWeb("http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kankanlife&ADTAG=mobile");
		web.setTitle("看看社保");
		web.setThumb(image);
		web.setDescription("提供社保认证、手机充值、生活缴费等多项服务，方便快捷！！！");

		shareAction.withMedia(web).setCallback(umShareListener);
	}

	/*初始化Popupwindow*/
	private void setPopupWindow(Context context){
		this.setContentView(mPopView);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
        this.setAnimationStyle(android.R.style.Animation_Toast);
		// 0x80000000 is black at alpha 0x80, about 50% opaque, dimming what lies under the
		// full-screen popup.
		this.setBackgroundDrawable(new ColorDrawable(0x80000000));
		mPopView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Bounds are read on each touch and only the vertical position is checked, so a
				// tap beside the content but within its height does not close the popup.
				int height = mPopView.findViewById(R.id.popup_window_content_layout).getTop();
				int bottom = mPopView.findViewById(R.id.popup_window_content_layout).getBottom();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height || y > bottom) {
						dismiss();
					}
				}
				// Returning true consumes ACTION_DOWN as well, which keeps the matching ACTION_UP
				// coming to this listener.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		this.dismiss();
	}
}
