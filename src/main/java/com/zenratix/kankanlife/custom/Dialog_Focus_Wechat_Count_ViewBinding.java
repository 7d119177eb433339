/*
 * Registers click listeners on the focus dialog's three tappable views, all forwarding to
 * onViewClicked, which tells them apart by id. No fields of the dialog are set; the views are kept
 * here only so unbind can detach their listeners. The one-argument constructor looks them up in
 * the dialog window's decor view.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Focus_Wechat_Count_ViewBinding implements Unbinder {
    private Dialog_Focus_Wechat_Count target;

    private View buttonWechatView;
    private View closeWechatView;
    private View re01View;

    public Dialog_Focus_Wechat_Count_ViewBinding(Dialog_Focus_Wechat_Count target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_Focus_Wechat_Count_ViewBinding(final Dialog_Focus_Wechat_Count target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the string names the method that needed
        // it.
        view = Utils.findRequiredView(source, R.id.button_wechat, "method 'onViewClicked'");
        buttonWechatView = view;
        // Debouncing drops a rapid second tap, so the callback and dismiss run once per quick
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_wechat, "method 'onViewClicked'");
        closeWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_01, "method 'onViewClicked'");
        re01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_Focus_Wechat_Count target = this.target;
        // Throws on a second call, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        buttonWechatView.setOnClickListener(null);
        buttonWechatView = null;
        closeWechatView.setOnClickListener(null);
        closeWechatView = null;
        re01View.setOnClickListener(null);
        re01View = null;
    }
}
