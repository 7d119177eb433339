/*
 * Shows a list of choices in a popup centred in the window and writes the chosen item's text into
 * a given TextView. The constructor inflates the menu layout, sets the title text, and sizes the
 * popup to three fifths of the screen width and half its height. show() then displays the popup
 * and attaches the adapter and the item listener. Picking an item closes the popup, and so does
 * releasing a touch above the menu area.
 */
package com.zenratix.kankanlife.mine;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

import java.util.List;

/**
 * 描述： 地区选择弹窗
 */
public class LeftMenu implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    private final LinearLayout menu_ll;
    private final TextView leftmenu_title;
    private final ListView menu_lv;
    private Activity mContext;
    private PopupWindow popupWindow;
    private View mMenuView;
    private List list;
    private TextView edt;
    private View.OnClickListener clickListener;

    public LeftMenu(Activity context, List list, TextView edt, String str) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mContext = context;
        this.list = list;
        this.edt = edt;
        mMenuView = inflater.inflate(R.layout.leftmenu_activity, null);
        menu_lv = mMenuView.findViewById(R.id.menu_lv);
        menu_lv.setVerticalScrollBarEnabled(false);
        menu_ll = mMenuView.findViewById(R.id.menu_ll);
        leftmenu_title = mMenuView.findViewById(R.id.leftmenu_title);
        leftmenu_title.setBackgroundResource(R.drawable.address_top);
        leftmenu_title.setText(str);

        // Passing focusable as true, together with the background drawable set below, lets outside
        // touches and the back key dismiss the popup.
        popupWindow = new PopupWindow(mMenuView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(
                new ColorDrawable(context.getResources().getColor(R.color.trans)));
        WindowManager windowManager = mContext.getWindowManager();
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        // The division happens first and drops the remainder: a width of 1080 gives 216 times 3,
        // which is 648, and a height of 1920 gives 960. These values replace the MATCH_PARENT and
        // WRAP_CONTENT sizes given to the constructor.
        popupWindow.setWidth(width / 5 * 3);
        popupWindow.setHeight(height / 2);
        mMenuView.setOnTouchListener(this);
    }


    public void show() {
        View parent = LayoutInflater.from(mContext).inflate(R.layout.powpu_container, menu_ll, false);
        parent.setBackgroundResource(R.drawable.shape_top_corner_no_bottom_line);
        parent.getBackground().setAlpha(0);
        // Gravity.CENTER with offsets 0, 0 centres the popup in the window.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The adapter is rebuilt on every show, so changes made to list before each call are
        // displayed.
        menu_lv.setAdapter(new MenuAdapter(list, mContext));
        menu_lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 点击菜单区域上方时关闭弹窗
        int height = mMenuView.findViewById(R.id.menu_ll).getTop();
        // getTop of menu_ll and event.getY() are both measured from mMenuView's top edge. With a
        // top of 120, a release at y 40 lies above the menu and closes the popup.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popupWindow.dismiss();
            }
        }
        // Returning true consumes every touch that mMenuView receives, including touches inside
        // the menu area that do not close the popup.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
        // The item's toString becomes the text, so list elements need a readable toString, and pos
        // is read as an index into the same list.
        edt.setText(list.get(pos).toString());
        popupWindow.dismiss();
    }
}
