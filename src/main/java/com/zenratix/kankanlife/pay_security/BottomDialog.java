/*
 * Shows a dialog pinned to the bottom of the screen that lists the caller's strings and reports
 * the index of the tapped row through OnSelectClick. The caller passes the list and the callback
 * to the constructor. onCreate inflates and sizes the layout, binds the ListView, sets window
 * placement and animation, then attaches the adapter and click handler. Binding needs the content
 * view already set, and initData needs the bound ListView, so these steps must run in that order.
 */
package com.zenratix.kankanlife.pay_security;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.adapter.SimpleDialogAdapter;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;

public class BottomDialog extends Dialog {

    private Context mContext;
    @BindView(R.id.bottom_listview)
    ListView mBottomListview;

    private ArrayList<String> list;
    private OnSelectClick onSelectClick;


    public BottomDialog(Context context, ArrayList<String> list, OnSelectClick onSelectClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.list = list;
        this.onSelectClick = onSelectClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated with no parent, so it has no layout params until setContentView
        // places it in the window.
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_view, null);
        setContentView(view);

        //定义宽高
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        // One quarter of the screen height, e.g. a 1920 px screen gives 480 px.
        layoutParams.height = ScreenUtil.getScreenHeight(mContext) / 4;
        view.setLayoutParams(layoutParams);

        ButterKnife.bind(this);
        initView();
        initData();

    }


    private void initData() {
        SimpleDialogAdapter simpleDialogAdapter = new SimpleDialogAdapter(mContext, list);
        mBottomListview.setAdapter(simpleDialogAdapter);

        mBottomListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With no callback the tap is ignored and the dialog stays open.
                if (onSelectClick != null) {
                    onSelectClick.setOnClick(position);
                    dismiss();
                }
            }
        });
    }

    private void initView() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Receives the zero-based position of the tapped row within the list given to the constructor.
     */
    public interface OnSelectClick {
        void setOnClick(int position);

    }

}
