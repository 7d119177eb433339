/*
 * Offers three distance radio buttons in a full-width drop-down popup, pre-checking the one that
 * matches the static KKConfig.oilDistance value 1, 2 or 3. A tap on a button stores that button's
 * value in KKConfig.oilDistance and calls the onDistanceClick listener with a type code when a
 * listener is set, and dismisses the popup in every case. Because the choice lives in a static
 * field, a popup built later starts with the last stored choice checked.
 */
package com.zenratix.kankanlife.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;

/**
 * des:距离弹框
 */
public class OilDistancePopupWindow implements View.OnClickListener {

    private final PopupWindow mPopupWindow;
    private onDistanceClick mOnDistanceClick;

    public OilDistancePopupWindow(Activity activity) {
        View contetnView = LayoutInflater.from(activity).inflate(R.layout.oil_distance_popwindow, null);
        RadioButton button_01 = contetnView.findViewById(R.id.oil_distance_popwindow_button_01);
        RadioButton button_02 = contetnView.findViewById(R.id.oil_distance_popwindow_button_02);
        RadioButton button_03 = contetnView.findViewById(R.id.oil_distance_popwindow_button_03);
        mPopupWindow = new CustomPopupWindow(contetnView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));

        button_01.setOnClickListener(this);
        button_02.setOnClickListener(this);
        button_03.setOnClickListener(this);

        deal(button_01, button_02, button_03);

    }

    /**
     * Sets all three checked states explicitly, one true and two false, from KKConfig.oilDistance;
     * any value other than 1, 2 or 3 leaves the buttons as inflated from the layout.
     */
    private void deal(RadioButton button_01, RadioButton button_02, RadioButton button_03) {
        if (KKConfig.oilDistance == 2) {
            button_02.setChecked(true);
            button_01.setChecked(false);
            button_03.setChecked(false);
        } else if (KKConfig.oilDistance == 1) {
            button_02.setChecked(false);
            button_01.setChecked(true);
            button_03.setChecked(false);
        } else if (KKConfig.oilDistance == 3) {
            button_02.setChecked(false);
            button_01.setChecked(false);
            button_03.setChecked(true);
        }
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        // Each case writes KKConfig.oilDistance and notifies only when a listener is set. The
        // stored value and the passed type differ: button 1 stores 1 and passes 1, button 2 stores
        // 2 and passes 0, button 3 stores 3 and passes 1.
        switch (v.getId()) {
            case R.id.oil_distance_popwindow_button_01:
                if (mOnDistanceClick != null) {
                    KKConfig.oilDistance = 1;
                    mOnDistanceClick.click(1);
                }
                mPopupWindow.dismiss();
                break;

            case R.id.oil_distance_popwindow_button_02:
                if (mOnDistanceClick != null) {
                    KKConfig.oilDistance = 2;
                    mOnDistanceClick.click(0);
                }
                mPopupWindow.dismiss();
                break;

            case R.id.oil_distance_popwindow_button_03:
                if (mOnDistanceClick != null) {
                    KKConfig.oilDistance = 3;
                    mOnDistanceClick.click(1);
                }
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Callback receiving the type code traced in onClick.
     */
    public interface onDistanceClick{
        void click(int type);
    }

    public void setOnDistanceClick(onDistanceClick onDistanceClick){
        mOnDistanceClick = onDistanceClick;
    }
}
