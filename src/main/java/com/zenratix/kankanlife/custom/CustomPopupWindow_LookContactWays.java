/*
 * A full-screen popup that shows a published item's contact name, address and phone over a
 * translucent backdrop. The call button closes it and hands the displayed phone text to
 * CallPhoneListener, which does the dialling; the close icon or a touch released above or below
 * the content area only closes it.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.PublishInformation;

public class CustomPopupWindow_LookContactWays extends PopupWindow implements View.OnClickListener {

	private View mPopView;
	private ImageView close_popup_window;
	private TextView contact_person_name,contact_person_address,start_call_phone;
	private LinearLayout btn_call_phone;
	private PublishInformation publishInformation;
	private CallPhoneListener callPhoneListener;


	public CustomPopupWindow_LookContactWays(Context context, PublishInformation publishInformation,CallPhoneListener callPhoneListener){
		super(context);
		// Both fields must be set before init, which reads publishInformation at once;
		// callPhoneListener is used without a null check, so it must be non-null.
		this.publishInformation = publishInformation;
		this.callPhoneListener = callPhoneListener;
		init(context);
		setPopupWindow(context);
	}

	private void init(Context context){
		mPopView = LayoutInflater.from(context).inflate(R.layout.custom_popup_window_look_contact_ways,null);
		close_popup_window = mPopView.findViewById(R.id.close_popup_window);
		contact_person_name = mPopView.findViewById(R.id.contact_person_name);
		contact_person_address = mPopView.findViewById(R.id.contact_person_address);
		start_call_phone = mPopView.findViewById(R.id.start_call_phone);
		btn_call_phone = mPopView.findViewById(R.id.btn_call_phone);

		contact_person_name.setText(publishInformation.getPublish_name());
		contact_person_address.setText(publishInformation.getPublish_address());
		// The call button later sends this view's text rather than the entity's field, so the
		// number shown is the number passed on.
		start_call_phone.setText(publishInformation.getPublish_telphone());

		close_popup_window.setOnClickListener(this);
		btn_call_phone.setOnClickListener(this);

	}

	/*初始化Popupwindow*/
	private void setPopupWindow(Context context){
		this.setContentView(mPopView);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(android.R.style.Animation_Toast);
		this.setBackgroundDrawable(new ColorDrawable(0x80000000));
		// Only a release above the content's top or below its bottom dismisses; a tap to the side
		// within the content's height is ignored.
		mPopView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int height = mPopView.findViewById(R.id.popup_window_content_layout).getTop();
				int bottom = mPopView.findViewById(R.id.popup_window_content_layout).getBottom();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height || y > bottom) {
						dismiss();
					}
				}
				// Consuming ACTION_DOWN keeps the later ACTION_UP coming to this listener, where
				// the bounds check runs.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_call_phone:
				// The popup is dismissed first, then the listener receives the displayed number.
				this.dismiss();
				callPhoneListener.call(start_call_phone.getText().toString());
				break;
			case R.id.close_popup_window:
				this.dismiss();
				break;
		}

	}

	/**
	 *
	 * 打电话的回调接口
	 */
	public interface CallPhoneListener {
		/**
		 * call_phone is the phone view's text exactly as shown.
		 */
		void call(String call_phone);
	}
}
