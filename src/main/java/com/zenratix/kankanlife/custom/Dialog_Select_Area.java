/*
 * Shows a titled list of area names in a dialog and, when one is tapped, stores the matching area
 * entity in a static field of KKConfig, puts its name on the caller's button and notifies the
 * caller. The constructor turns the entity list t into the parallel name list list. onCreate binds
 * the layout and hands list to ListAreaAdapter, then initDialogHeight sizes the window before each
 * draw. The button's id decides which KKConfig field receives a province, city or district, and
 * its current text decides whether a tap changes anything.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.ListAreaAdapter;
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择对话框
 */

public class Dialog_Select_Area<T> extends Dialog {
    @BindView(R.id.listview)
    ListView listview;
    private Context context;
    private String title;
    @BindView(R.id.textview)
    TextView textview;
    private ArrayList<String> list = new ArrayList<>();
    private List<T> t;
    private Button btn;
    private CallsListener listener;
    private LinearLayout dialog_layout;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;

    /**
     * Adds one name per element of t, in t's order, so a position in list indexes the same entity
     * in t as long as every element is one of the five area types. An element matching none adds
     * no name. For example, two Area_City entries give their two city names at positions 0 and 1.
     */
    public Dialog_Select_Area(Context context, String title, List<T> t, Button btn, CallsListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.title = title;
        this.btn = btn;
        this.t = t;
        this.listener = listener;
        for (T tt : t) {
            if (tt instanceof Area_Province) {
                list.add(((Area_Province) tt).getProvice_name());
            }
            if (tt instanceof Area_City) {
                list.add(((Area_City) tt).getCity_name());
            }
            if (tt instanceof Area_District) {
                list.add(((Area_District) tt).getCounty_name());
            }
            if (tt instanceof Area_Town) {
                list.add(((Area_Town) tt).getTown_name());
            }
            if (tt instanceof Area_Village) {
                list.add(((Area_Village) tt).getVillage_name());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind and initDialogHeight, because both look
        // up listview, textview and select_area_layout in this content.
        this.setContentView(R.layout.dialog_select_area);
        ButterKnife.bind(this);
        // Replaces the theme's window background with a BitmapDrawable that holds no bitmap.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        textview.setText(title);
        listview.setAdapter(new ListAreaAdapter(list, context));

        initDialogHeight();
    }

    /**
     * 适应屏幕
     */
    void initDialogHeight() {
        // The display metrics are read once; the listener below sets the window to 80% of the
        // display width, so 1080 pixels gives (int)(1080 * 0.8) = 864.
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
        // The size is set in a pre-draw listener because getMeasuredHeight only holds the real
        // content height after measuring, which has not happened in onCreate. The listener stays
        // registered, so the layout is set again before every draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = dialog_layout.getMeasuredHeight();
                // Example with bottom_height 120, heights 2100 and heightsss 2340: the threshold
                // is (2100 - 120) * 0.7 = 1386. A layout measured at 1000 keeps WRAP_CONTENT,
                // while one at 1500 is held to (int)((2340 - 120) * 0.7) = 1554.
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
                    // With bottom_height 0 or less, the threshold and the cap are both 70% of
                    // heightsss; for 2340 that is 1638.
                    if (height < heightsss * 0.7) {
                        //Window对象, 获取win
                        Window window = getWindow();
                        window.setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        Window window = getWindow();
                        window.setLayout((int) (metrics.widthPixels * 0.8), (int) (heightsss * 0.7));
                    }
                }
                // Returning true lets the current draw go ahead instead of cancelling it.
                return true;
            }
        });
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the name the button already shows only closes the dialog: KKConfig is left
        // unchanged and the listener is not called.
        if (btn.getText().toString().equals(list.get(position))) {
            this.cancel();
        } else {
            btn.setText(list.get(position));
            // Provinces, cities and districts go to the KKConfig field matching the button's id,
            // such as province, province2 or province3. A button with any other id gets the new
            // text but sets no field.
            if (t.get(position) instanceof Area_Province) {
                switch (btn.getId()) {
                    case R.id.province:
                        KKConfig.select_province = (Area_Province) t.get(position);
                        break;
                    case R.id.province2:
                        KKConfig.select_province2 = (Area_Province) t.get(position);
                        break;
                    case R.id.province3:
                        KKConfig.select_province3 = (Area_Province) t.get(position);
                        break;
                }
            }
            if (t.get(position) instanceof Area_City) {
                switch (btn.getId()) {
                    case R.id.city:
                        KKConfig.select_city = (Area_City) t.get(position);
                        break;
                    case R.id.city2:
                        KKConfig.select_city2 = (Area_City) t.get(position);
                        break;
                    case R.id.city3:
                        KKConfig.select_city3 = (Area_City) t.get(position);
                        break;
                }
            }
            if (t.get(position) instanceof Area_District) {
                switch (btn.getId()) {
                    case R.id.district:
                        KKConfig.select_district = (Area_District) t.get(position);
                        break;
                    case R.id.district2:
                        KKConfig.select_district2 = (Area_District) t.get(position);
                        break;
                    case R.id.district3:
                        KKConfig.select_district3 = (Area_District) t.get(position);
                        break;
                }
            }
            // Towns and villages each have a single KKConfig field, written whichever button
            // opened the dialog.
            if (t.get(position) instanceof Area_Town) {
                KKConfig.select_town = (Area_Town) t.get(position);
            }
            if (t.get(position) instanceof Area_Village) {
                KKConfig.select_village = (Area_Village) t.get(position);
            }
            // Runs after KKConfig and the button text are updated, so the callback sees the new
            // selection, and before the dialog is cancelled.
            listener.onCalls();
            this.cancel();
        }
    }

    /**
     * The callback takes no arguments, so the caller reads the choice from KKConfig or from the
     * button.
     */
    public interface CallsListener {
        void onCalls();
    }
}
