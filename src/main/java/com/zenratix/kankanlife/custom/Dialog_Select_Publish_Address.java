/*
 * Shows a list of area names in a centred dialog and returns the chosen source object to a
 * listener. The constructor derives one display label from each element of t that is a province,
 * city or district. onCreate binds the title and list views, fills the list through
 * ListAreaAdapter and installs a pre-draw listener. That listener sizes the window to 80% of
 * screen width, capping the height at 70% of a height bound. A tap passes the element of t at the
 * tapped position to the listener and then cancels the dialog.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Select_Publish_Address<T> extends Dialog {
    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private LinearLayout dialog_layout;
    private ViewTreeObserver vto;
    private CallsListener listener;

    /**
     * Source elements are kept in their original order; list positions index back into this list.
     */
    private List<T> t;
    private String title;
    /**
     * Display labels built in the constructor; they are fixed by then, so later changes to t do
     * not change the shown names.
     */
    private ArrayList<String> list = new ArrayList<>();

    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.listview)
    ListView listview;

    public Dialog_Select_Publish_Address(Context context, String title, List<T> t, CallsListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.title = title;
        this.t = t;
        this.listener = listener;
        // Iterating over a null t throws here. An element that is none of the three types adds no
        // label, so positions in list match t only when every element has one of these types.
        for (T x : t) {
            if (x instanceof Area_Province) {
                list.add(((Area_Province) x).getProvice_name());
            }
            // The checks are separate ifs rather than else-ifs, so an object matching more than
            // one type would add one label for each match.
            if (x instanceof Area_City) {
                list.add(((Area_City) x).getCity_name());
            }
            if (x instanceof Area_District) {
                list.add(((Area_District) x).getCounty_name());
            }
        }
    }

    public interface CallsListener<T> {
        void onCalls(T t);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_area);
        // Must follow setContentView so that textview and listview can be found; the binding
        // throws if either id is missing.
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawable(new BitmapDrawable());
        textview.setText(title);
        listview.setAdapter(new ListAreaAdapter(list, context));

        initDialogHeight();
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // The layout must contain a view with the id select_area_layout, whose measured height
        // drives the sizing below.
        dialog_layout = findViewById(R.id.select_area_layout);
        vto = dialog_layout.getViewTreeObserver();
        // Computed once here. The pre-draw listener keeps using this value, so later screen
        // changes do not update the cap.
        final int screenHeight = ScreenUtil.getDpi(context);
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()

        {
            @Override
            public boolean onPreDraw() {
                // Runs before every draw because the listener is never removed. For example, with
                // screenHeight 2000 the cap is 1400, so a measured 900 keeps wrap-content while
                // 1600 becomes 1400. With widthPixels 1080 the width is 864.
                double v = dialog_layout.getMeasuredHeight();
                if (v < screenHeight * 0.7) {
                    getWindow().setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
                } else {
                    getWindow().setLayout((int) (metrics.widthPixels * 0.8), (int) (screenHeight * 0.7));
                }
                // Returning true lets each draw go ahead after the layout has been set.
                return true;
            }
        });
    }
    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Because position indexes t, a tap is valid only when list and t line up. cancel then
        // closes the dialog, after the listener has run.
        listener.onCalls(t.get(position));
        this.cancel();
    }
}
