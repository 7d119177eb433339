/*
 * Lets the user pick one province name from a list of plain strings and reports the pick through a
 * callback instead of writing to shared state. The caller supplies both the names and textView_2,
 * whose current text decides whether a tap reports the name or an empty string. Binding,
 * background and window sizing follow the same steps as the other area dialogs: setContentView,
 * ButterKnife.bind, then a pre-draw listener that caps the height at 70% of the screen.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.ListAreaAdapter;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 地址选择 (只选择省)
 */

public class Dialog_Select_Area_Only_Province extends Dialog {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.textview)
    TextView textview;
    private Context context;
    private String title;
    private ArrayList<String> list = new ArrayList<>();
    private CallsListener listener;
    private LinearLayout dialog_layout;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;
    private TextView textView_2;

    /**
     * The caller's list replaces the empty one from the field initializer, so the adapter shows
     * the caller's names in the caller's order.
     */
    public Dialog_Select_Area_Only_Province(Context context, String title, ArrayList<String> list, TextView textView_2, CallsListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.textView_2 = textView_2;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_select_area);
        // Needs the content view set first, since the bound listview and textview are looked up in
        // it.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        textview.setText(title);
        listview.setAdapter(new ListAreaAdapter(list, context));
        initDialogHeight();
    }

    /**
     * 适应屏幕
     */
    void initDialogHeight() {
        // The window is set to 80% of the display width in every branch below; for example,
        // (int)(1440 * 0.8) = 1152.
        wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (LinearLayout) this.findViewById(R.id.select_area_layout);
        vto = dialog_layout.getViewTreeObserver();

        //屏幕真实高度,包含状态栏,导航栏
        int heightsss = ScreenUtil.getDpi(context);
        //状态栏,导航栏高度
        int bottom_height = ScreenUtil.getBottomStatusHeight(context);
        //屏幕高度不包含状态栏和导航栏
        int heights = ScreenUtil.getScreenHeight(context);
        // Runs before each draw once the layout is measured. With bottom_height 100, heights 2000
        // and heightsss 2200, the window wraps its content below (2000 - 100) * 0.7 = 1330.
        // Otherwise its height is set to (int)((2200 - 100) * 0.7) = 1470.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = dialog_layout.getMeasuredHeight();
                if (bottom_height > 0) {
                    if (height < (heights - bottom_height) * 0.7) {
                        //Window对象, 获取win
                        Window window = getWindow();
                        window.setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        Window window = getWindow();
                        window.setLayout((int) (metrics.widthPixels * 0.8), (int) ((heightsss - bottom_height) * 0.7));
                    }
                } else {
                    if (height < heightsss * 0.7) {
                        //Window对象, 获取win
                        Window window = getWindow();
                        window.setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        Window window = getWindow();
                        window.setLayout((int) (metrics.widthPixels * 0.8), (int) (heightsss * 0.7));
                    }
                }
                return true;
            }
        });
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String area_name = list.get(position);
        // Tapping the name textView_2 already shows sends an empty string instead of the name, and
        // any other name is passed on unchanged. Either way the dialog is cancelled after the
        // callback.
        if (textView_2.getText().toString().equals(area_name)) {
            listener.onCalls("");
        } else {
            listener.onCalls(area_name);
        }
        this.cancel();
    }

    /**
     * Receives the picked name, or an empty string when the tapped name matched textView_2's text.
     */
    public interface CallsListener {
        void onCalls(String area_name);
    }
}
