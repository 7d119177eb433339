/*
 * Shows a centered tip dialog sized to 80% of the screen width, fills it with the given text, and
 * routes its two clickable views to a caller-supplied callback: the main button calls onClick and
 * the close view calls cancle, each followed by dismiss.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class RealNameTipDialog extends AbstractDialog {
	@BindView(R.id.text_detail)
	TextView mTextDetail;
	@BindView(R.id.real_name_dialog_button)
	Button mRealNameDialogButton;
	private Context mContext;
	private SetOnClick mSetOnClick;
	private String tip;
	
	public RealNameTipDialog(Context context, String text, SetOnClick setOnClick) {
		super(context, R.style.dialog_orders);
		mContext = context;
		mSetOnClick = setOnClick;
		tip = text;
	}
	
	@Override
	protected void initView() {
		// Width is 80% of the screen width cut to an int, so a 1080-pixel-wide screen gives 864;
		// height wraps content.
		int with = (int) (ScreenUtil.getScreenWidth(mContext) * 0.8);;
		initDialogView(mContext, Gravity.CENTER, false, 0, 0, with, WindowManager.LayoutParams.WRAP_CONTENT);
		
		// A null text leaves the layout's own detail text and button label in place.
		if (tip != null) {
			mTextDetail.setText(tip);
			mRealNameDialogButton.setText("立即实名");
		}
	}
	
	@Override
	protected void abstractSetContentView() {
		setContentView(R.layout.real_name_tip_dialog);
	}
	
	@OnClick({R.id.real_name_dialog_button, R.id.close_real_name_dialog})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.real_name_dialog_button:
				// With no callback, neither click dismisses the dialog.
				if (mSetOnClick != null) {
					mSetOnClick.onClick();
					dismiss();
				}
				break;
			case R.id.close_real_name_dialog:
				if (mSetOnClick != null) {
					mSetOnClick.cancle();
					dismiss();
				}
				break;
		}
	}
	
	public interface SetOnClick {
		void onClick();
		void cancle();
	}
}
