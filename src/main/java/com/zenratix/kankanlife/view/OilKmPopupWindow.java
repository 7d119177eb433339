/*
 * Shows seven radio buttons in a full-width drop-down popup and reports the tapped button's
 * zero-based index. The int array state mirrors which button is checked, one entry per button in
 * layout order, and deal() copies it onto the buttons, so every change goes through state first.
 * The constructor seeds state from the caller's position; each tap updates state and notifies the
 * OnClick listener in change(), then onClick reapplies state to the buttons and dismisses the
 * popup.
 */
package com.zenratix.kankanlife.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;

/**
 * des:公里数弹框
 */
public class OilKmPopupWindow implements View.OnClickListener {

    private final PopupWindow mPopupWindow;
    /**
     * One flag per button, 1 checked and 0 not, indexed like the button list; the constructor
     * overwrites these starting values.
     */
    private int[] state = {0, 0, 1, 0, 0, 0, 0};
    /**
     * Holds the buttons in index order 0 to 6, matching the state array and the indexes passed to
     * change().
     */
    private ArrayList<RadioButton> button = new ArrayList<>();

    public OilKmPopupWindow(Activity activity, int position) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.oil_km_popwindow, null);

        RadioButton button1 = contentView.findViewById(R.id.oil_km_popwindow_button_01);
        button.add(button1);
        RadioButton button2 = contentView.findViewById(R.id.oil_km_popwindow_button_02);
        button.add(button2);
        RadioButton button3 = contentView.findViewById(R.id.oil_km_popwindow_button_03);
        button.add(button3);
        RadioButton button4 = contentView.findViewById(R.id.oil_km_popwindow_button_04);
        button.add(button4);
        RadioButton button5 = contentView.findViewById(R.id.oil_km_popwindow_button_05);
        button.add(button5);
        RadioButton button6 = contentView.findViewById(R.id.oil_km_popwindow_button_06);
        button.add(button6);
        RadioButton button7 = contentView.findViewById(R.id.oil_km_popwindow_button_07);
        button.add(button7);

        mPopupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        // Marks only the entry at position; a position outside 0 to 6 leaves every entry 0, so no
        // button starts checked. Example: position 3 gives state {0,0,0,1,0,0,0} and checks the
        // fourth button.
        for (int i = 0; i < state.length; i++) {
            if (i == position) {
                state[i] = 1;
            } else {
                state[i] = 0;
            }
        }

        deal();
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to its index; an unmatched id skips change(), yet deal() still
        // reapplies state and the popup still closes.
        switch (v.getId()) {
            case R.id.oil_km_popwindow_button_01:
                change(0);
                break;
            case R.id.oil_km_popwindow_button_02:
                change(1);
                break;
            case R.id.oil_km_popwindow_button_03:
                change(2);
                break;
            case R.id.oil_km_popwindow_button_04:
                change(3);
                break;
            case R.id.oil_km_popwindow_button_05:
                change(4);
                break;
            case R.id.oil_km_popwindow_button_06:
                change(5);
                break;
            case R.id.oil_km_popwindow_button_07:
                change(6);
                break;
            default:
                break;
        }

        deal();

        mPopupWindow.dismiss();
    }

    /**
     * 接口
     */
    private OnClick mSetOnClick;

    /**
     * Receives the tapped button's index, 0 for the first through 6 for the last.
     */
    public interface OnClick {
        void click(int distance);
    }

    public void setOnClick(OnClick onClick) {
        mSetOnClick = onClick;
    }

    /**
     * Relies on state and button having the same length, seven each; any nonzero entry checks its
     * button.
     */
    private void deal() {
        for (int i = 0; i < state.length; i++) {
            if (state[i] == 0) {
                button.get(i).setChecked(false);
            } else {
                button.get(i).setChecked(true);
            }
        }
    }

    /**
     * Leaves a single 1 at index i before notifying, so the listener runs with the new state
     * already stored; the buttons are updated afterwards by deal() in onClick.
     */
    private void change(int i) {
        for (int i1 = 0; i1 < state.length; i1++) {
            if (i1 == i) {
                state[i1] = 1;
            } else {
                state[i1] = 0;
            }
        }
        if (mSetOnClick != null) {
            mSetOnClick.click(i);
        }
    }


}
