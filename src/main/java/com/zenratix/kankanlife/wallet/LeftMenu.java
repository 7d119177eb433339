/*
 * Shows a list of choices in a focusable popup window and writes the chosen entry's text into a
 * given TextView. The constructor inflates the menu layout, sets its title and sizes the popup
 * from the screen size. show attaches a fresh adapter and the item listener each time it opens.
 * Choosing an item, or releasing a touch above the menu_ll area, dismisses the popup.
 */
package com.zenratix.kankanlife.wallet;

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
import com.zenratix.kankanlife.mine.MenuAdapter;

import java.util.List;

public class LeftMenu implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener{
    private View mMenuView;
    private ListView menu_lv;
    private LinearLayout menu_ll;
    private TextView leftmenu_title;
    private PopupWindow popupWindow;
    /**
     * A raw list; the toString of the chosen item is what ends up in edt.
     */
    private List list;
    private TextView edt;
    private Activity mContext;
    private View.OnClickListener clickListener;

    public LeftMenu(Activity mContext, List list, TextView edt, String title) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.list = list;
        this.edt = edt;

        mMenuView = inflater.inflate(R.layout.leftmenu_item, null);
        menu_lv = mMenuView.findViewById(R.id.menu_lv);
        menu_lv.setVerticalScrollBarEnabled(false);
        menu_ll = mMenuView.findViewById(R.id.menu_ll);
        leftmenu_title = mMenuView.findViewById(R.id.leftmenu_title);
        leftmenu_title.setText(title);
        // 创建popupWindow
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popupWindow显示的动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // 设置popupWindow的背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.trans)));
        // 获取屏幕的宽高
        WindowManager manager = this.mContext.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        //设置popupWindow的显示宽高
        popupWindow.setWidth(width / 5 * 3);
        popupWindow.setHeight(height / 2);
        mMenuView.setOnTouchListener(this);
    }

    public void show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.powpu_container, menu_ll, false);
        view.setBackgroundResource(R.drawable.shape_top_corner_no_bottom_line);
        view.getBackground().setAlpha(0);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // A new adapter is built on every show, so changes made to list between calls appear the
        // next time the menu opens.
        menu_lv.setAdapter(new MenuAdapter(list, mContext));
        menu_lv.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The top edge of menu_ll, in mMenuView's coordinates, marks the boundary; a release above
        // it closes the popup.
        int height = mMenuView.findViewById(R.id.menu_ll).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popupWindow.dismiss();
            }
        }
        // Returning true consumes every touch on mMenuView, including touches that do not dismiss
        // the popup.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into list, the same list the adapter was built from.
        edt.setText(list.get(position).toString());
        popupWindow.dismiss();
    }

}
