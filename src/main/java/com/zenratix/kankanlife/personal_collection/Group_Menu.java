/*
 * Shows a titled list of choices in a focusable popup and writes the picked entry back into a
 * caller's TextView. The constructor builds and sizes the popup once, and show() must then be
 * called to attach the adapter and display it. Picking an item also records it in the shared
 * BasicInfor map and closes the popup.
 */
package com.zenratix.kankanlife.personal_collection;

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

public class Group_Menu implements View.OnClickListener, View.OnTouchListener ,AdapterView.OnItemClickListener {
	private View mMenuView;
	private final ListView menu_lv;
	private final LinearLayout menu_ll;
	private final TextView leftmenu_title;
	private Activity mContext;
	private TextView edt;
	private List list;
	//设置弹窗
	private PopupWindow popupWindow;
	private View.OnClickListener clickListener;

    /**
     * The list is kept by reference and read again in show() and onItemClick, so a clicked
     * position indexes whatever the list holds at that moment; et receives the chosen text.
     */
    public Group_Menu(Activity context, List list, TextView et, String title) {
        //获取自定View
        LayoutInflater inflater = LayoutInflater.from(context);
        this.mContext=context;
        this.list=list;
        edt=et;
        //为弹窗加载自定义主布局
        mMenuView = inflater.inflate(R.layout.leftmenu_activity, null);
        //为ListView控件设置关联布局
        menu_lv=(ListView)mMenuView.findViewById(R.id.menu_lv);
        menu_lv.setVerticalScrollBarEnabled(false);
        menu_ll=(LinearLayout)mMenuView.findViewById(R.id.menu_ll);
        leftmenu_title=(TextView)mMenuView.findViewById(R.id.leftmenu_title);
        leftmenu_title.setText(title);
        //为弹窗设置弹窗布局
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        //设置显示和隐藏动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        //透明效果
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.trans)));
        //为弹窗宽高赋值
        WindowManager manager= mContext.getWindowManager();
        int width=manager.getDefaultDisplay().getWidth();
        int height=manager.getDefaultDisplay().getHeight();
        // Division runs before the multiply. On a 1080×1920 display, 1080/5 is 216, times 3 gives
        // 648 wide, and 1920/2 gives 960 high. These sizes replace the MATCH_PARENT and
        // WRAP_CONTENT passed above.
        popupWindow.setWidth(width/5*3);
        popupWindow.setHeight(height/2);
        //为克隆的自定义主布局触屏事件
        mMenuView.setOnTouchListener(this);
    }

    public void show() {
        // The inflated container is never attached to the screen; it is only the parent argument
        // that showAtLocation needs to centre the popup. A new MenuAdapter is set on every call.
        View parent =LayoutInflater.from(mContext).inflate(R.layout.powpu_container, menu_ll, false);
        parent.setBackgroundResource(R.drawable.shape_top_corner_no_bottom_line);
        parent.getBackground().setAlpha(0);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        MenuAdapter adapter=new MenuAdapter(list,mContext);
        menu_lv.setAdapter(adapter);
        menu_lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //克隆自定义布局在XY轴上的坐标
        int leftm_top = mMenuView.findViewById(R.id.menu_ll).getTop();
        // Lifting a finger at a y position above the top offset of menu_ll closes the popup.
        // Returning true consumes every touch event on this view.
        int y=(int) event.getY();
        if(event.getAction()== MotionEvent.ACTION_UP){
            if(y<leftm_top){
                popupWindow.dismiss();
            }
        }
        return true;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		edt.setText(list.get(position).toString());
		// The key joins the constant 6 and the position as text, so picking the third entry stores
		// "6:2" with that entry's string, and a repeat pick overwrites it.
		BasicInfor.objectObjectHashMap.put(6+":"+position+"",list.get(position).toString());
		popupWindow.dismiss();
	}

}
