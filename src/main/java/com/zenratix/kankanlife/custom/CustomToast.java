/*
 * Two static helpers build centred, long-duration toasts from custom layouts, one with a message
 * and an image, the other announcing coins granted; in each, a tap on a view inside the toast
 * cancels it early.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenratix.kankanlife.R;

/**
 * 自定义 Toast
 */
public class CustomToast {
	
	
	public static void showToast(Context mContext,String message,int resId){
		// The toast is final so the click listener below can cancel it.
		final Toast toast = new Toast(mContext);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		View view = LayoutInflater.from(mContext).inflate(R.layout.my_custom_toast_view,null);
		TextView toast_message = view.findViewById(R.id.toast_message);
		toast_message.setText(message);
		ImageView toast_image = view.findViewById(R.id.toast_image);
		// resId is applied as the image's background, so it must be a drawable or colour resource.
		toast_image.setBackgroundResource(resId);
		toast_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast.cancel();
				
			}
		});
		
		toast.setView(view);
		
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	public static void showDialogToast(Context mContext,String content, String title) {
		final Toast toast = new Toast(mContext);
		toast.setGravity(Gravity.CENTER, 0, 0);
		//设置要显示的视图
		View view = LayoutInflater.from(mContext).inflate(R.layout.dailog_show_gold,null);
		TextView show_gold_num = view.findViewById(R.id.show_gold_num);
		show_gold_num.setText(content);
		TextView show_gold_style = view.findViewById(R.id.show_gold_style);
		// content appears twice, alone in show_gold_num and inside this sentence after title, so a
		// content of "10" fills both places.
		show_gold_style.setText(title+"成功赠您"+content+"金币");
		View show_gold_button = view.findViewById(R.id.show_gold_button);
		show_gold_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toast.cancel();
			}
		});
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
}
