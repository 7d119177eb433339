/*
 * Shows a list of choices in a focusable popup sized to three fifths of the screen width and half
 * its height, and writes the chosen entry's text into the given button. The constructor inflates
 * the menu layout and configures the popup; show() then opens it centred and binds the list
 * through MenuAdapter. The popup closes when an item is picked, or when a touch on the menu root
 * is released above the top of menu_ll.
 */
package com.zenratix.kankanlife.custom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.MenuAdapter;

import java.util.List;

public class SelectView implements View.OnClickListener,View.OnTouchListener, AdapterView.OnItemClickListener {
    private View.OnClickListener clickListener;
    private Activity mContext;
    private View mMenuView;
    private final ListView menu_lv;
    private PopupWindow popupWindow;
    private final LinearLayout menu_ll;
    private List list;
    private Button edt;
    private final TextView leftmenu_title;

    public SelectView(Activity mContext, List list, Button b, String title) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.list =list;
        this.edt=b;
        mMenuView = mInflater.inflate(R.layout.leftmenu_activity, null);
        menu_lv = (ListView) mMenuView.findViewById(R.id.menu_lv);
        menu_lv.setVerticalScrollBarEnabled(false);
        menu_ll = (LinearLayout) mMenuView.findViewById(R.id.menu_ll);
        leftmenu_title = (TextView) mMenuView.findViewById(R.id.leftmenu_title);
        leftmenu_title.setBackgroundResource(R.drawable.address_top);
        leftmenu_title.setText(title);
        // The true flag makes the popup focusable, so it takes key and touch input while it is
        // open.
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.trans)));
        WindowManager manager =  this.mContext.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        // The division happens first: a 1080 px screen gives 1080/5*3 = 648, but 1078 px gives
        // 215*3 = 645 rather than 646.
        popupWindow.setWidth(width/5*3);
        popupWindow.setHeight(height / 2);
        mMenuView.setOnTouchListener(this);
    }
    public void show() {
        View container = LayoutInflater.from(mContext).inflate(R.layout.powpu_container, menu_ll, false);
        container.setBackgroundResource(R.drawable.shape_top_corner_no_bottom_line);
        container.getBackground().setAlpha(0);
        // Here, container serves only as the view passed to showAtLocation; with Gravity.CENTER
        // and zero offsets, the popup appears centred.
        popupWindow.showAtLocation(container, Gravity.CENTER, 0,0);
        menu_lv.setAdapter(new MenuAdapter(list, mContext));
        menu_lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Only an ACTION_UP whose y lies above the top of menu_ll closes the popup. Returning true
        // consumes every touch delivered to the root view.
        int height = mMenuView.findViewById(R.id.menu_ll).getTop();
        int y=(int) e.getY();
        if(e.getAction()==MotionEvent.ACTION_UP){
            if(y<height){
                popupWindow.dismiss();
            }
        }
        return true;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses toString of the entry at the clicked position, so the list can hold any objects
        // whose toString gives the label.
        edt.setText(list.get(position).toString());
        popupWindow.dismiss();
    }
}
