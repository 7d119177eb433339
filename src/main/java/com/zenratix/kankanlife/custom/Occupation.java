/*
 * Picker popup: the constructor builds a PopupWindow around a ListView once, and each show() sets
 * a fresh adapter and displays it centered. Tapping a row writes that item's toString into edt,
 * passes its position to the optional OnPosition callback and dismisses; releasing a touch above
 * menu_ll also dismisses.
 */
package com.zenratix.kankanlife.custom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.MenuAdapter;

import java.util.List;

public class Occupation implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    private List list;
    private TextView edt;
    private View mMenuView;
    private PopupWindow popupWindow;
    private final ListView menu_lv;
    private Activity mContext;
    private View.OnClickListener clickListener;
    OnPosition mOnPosition;
    private final LinearLayout menu_ll;
    private final TextView leftmenu_title;

    /**
     * context must be an Activity because its WindowManager sizes the popup; str becomes the title
     * text.
     */
    public Occupation(Activity context, List list, TextView edt,String str) {
        int screenWidth; // 屏幕宽度
        int screenHeight;// 屏幕高度
        LayoutInflater inflater = LayoutInflater.from(context);
        mContext = context;
        this.list = list;
        this.edt = edt;
        mMenuView = inflater.inflate(R.layout.leftmenu_activity, null);
        menu_lv = mMenuView.findViewById(R.id.menu_lv);//职业选择的listview
        menu_lv.setVerticalScrollBarEnabled(false);
        menu_ll = mMenuView.findViewById(R.id.menu_ll);//popwindow的父布局
        leftmenu_title = mMenuView.findViewById(R.id.leftmenu_title);
        leftmenu_title.setText(str);
        popupWindow = new PopupWindow(mMenuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.trans)));
        WindowManager manager = mContext.getWindowManager();
        screenWidth = manager.getDefaultDisplay().getWidth();
        screenHeight = manager.getDefaultDisplay().getHeight();
        // These sizes replace the ones given to the constructor; integer division runs first, so a
        // 1080x1920 screen gives 1080/7*4 = 616 wide and 1920/5*4 = 1536 high.
        popupWindow.setWidth(screenWidth / 7 * 4);
        popupWindow.setHeight((screenHeight / 5) * 4);
        mMenuView.setOnTouchListener(this);
    }

    public void show() {
        View parent = LayoutInflater.from(mContext).inflate(R.layout.powpu_container, menu_ll, false);
        parent.setBackgroundResource(R.drawable.shape_top_corner_no_bottom_line);
        parent.getBackground().setAlpha(0);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // A new MenuAdapter over list is set on every show, replacing any earlier one.
        menu_lv.setAdapter(new MenuAdapter(list, mContext));
        menu_lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getTop is measured in menu_ll's parent and getY in mMenuView; with a top of 120, a
        // release at y = 40 dismisses and one at y = 200 does not.
        int height = mMenuView.findViewById(R.id.menu_ll).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popupWindow.dismiss();
            }
        }
        // Returns true for every event, so touches on mMenuView are always consumed, even those
        // that don't dismiss.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        edt.setText(list.get(position).toString());
        // Callback is optional and runs after the text is set but before the popup closes.
        if (mOnPosition != null) {
            mOnPosition.getOnPositon(position);
        }
        popupWindow.dismiss();
    }

    public void setOnPosition(OnPosition onPosition) {
        mOnPosition = onPosition;
    }

    public interface OnPosition {
        void getOnPositon(int position);
    }

}
