/*
 * Binds SuccessActivity's views from its layout and routes clicks on the home_page, exit_app and
 * success_complete views to the activity's single onClick method, which then has to tell them
 * apart by view. The one-argument constructor passes the window decor view as the search root, and
 * the two-argument constructor does all the work. The activity's view fields are filled during
 * construction, so they are null until this object exists. unbind reverses both the fields and the
 * three listeners.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * 认证成功界面 - 绑定类
 */
public class SuccessActivity_ViewBinding implements Unbinder {
    // 关联的Activity实例
    private SuccessActivity target;
    // 控件点击监听对应的View引用（用于解绑时移除监听）
    private View homePageClickView;
    private View exitAppClickView;
    private View successCompleteClickView;

    /**
     * 构造方法1：简化调用，自动获取Activity的根视图
     * @param target 目标Activity实例
     */
    public SuccessActivity_ViewBinding(SuccessActivity target) {
        // 调用构造方法2，获取Activity的根视图
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 构造方法2：核心绑定逻辑，初始化控件与事件
     * @param target 目标Activity实例
     * @param source 页面根视图（用于查找控件）
     */
    public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
        // Keeping target lets unbind detect a second call: unbind nulls it, and any later unbind
        // then throws.
        this.target = target;

        // 绑定：首页按钮（ID: home_page）+ 设置点击事件
        View view;
        // findRequiredView throws if the id is absent from source and names the field and method
        // in its message, so a layout missing a bound id fails at bind time instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.home_page, "field 'homePage' and method 'onClick'");
        target.homePage = Utils.castView(view, R.id.home_page, "field 'homePage'", Button.class);
        // The raw view is kept separately because unbind nulls target.homePage before it removes
        // this listener.
        homePageClickView = view;
        // Each listener passes the clicked view to target.onClick. The debouncing base class drops
        // a further click that arrives before its posted re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 绑定：退出应用按钮（ID: exit_app）+ 设置点击事件
        view = Utils.findRequiredView(source, R.id.exit_app, "field 'exitApp' and method 'onClick'");
        target.exitApp = Utils.castView(view, R.id.exit_app, "field 'exitApp'", Button.class);
        exitAppClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 绑定：图片01（ID: img_01）
        target.img01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img01'", ImageView.class);
        // 绑定：图片02（ID: img_02）
        target.img02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img02'", ImageView.class);
        // 绑定：成功图片（ID: img_success）
        target.imgsuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgsuccess'", ImageView.class);
        // 绑定：图片布局容器（ID: img_layout）
        target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);

        // 绑定：文本（ID: shebaojv01）
        target.shebaojv01 = Utils.findRequiredViewAsType(source, R.id.shebaojv01, "field 'shebaojv01'", TextView.class);
        // 绑定：成功时间（ID: success_time）
        target.successTime = Utils.findRequiredViewAsType(source, R.id.success_time, "field 'successTime'", TextView.class);
        // 绑定：地址（ID: success_address）
        target.successAddress = Utils.findRequiredViewAsType(source, R.id.success_address, "field 'successAddress'", TextView.class);

        // 绑定：认证成功列表（ID: auth_success_recyview）
        target.mAuthSuccessRecyview = Utils.findRequiredViewAsType(source, R.id.auth_success_recyview, "field 'mAuthSuccessRecyview'", RecyclerView.class);

        // 绑定：完成按钮（ID: success_complete）+ 设置点击事件
        view = Utils.findRequiredView(source, R.id.success_complete, "method 'onClick'");
        successCompleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * 解绑方法：解除控件引用与点击监听，避免内存泄漏
     */
    @Override
    public void unbind() {
        SuccessActivity target = this.target;
        // A second call fails here instead of calling setOnClickListener on click views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // 清空控件引用
        target.homePage = null;
        target.exitApp = null;
        target.img01 = null;
        target.img02 = null;
        target.imgsuccess = null;
        target.imgLayout = null;
        target.shebaojv01 = null;
        target.successTime = null;
        target.successAddress = null;
        target.mAuthSuccessRecyview = null;

        // 解除点击监听
        homePageClickView.setOnClickListener(null);
        homePageClickView = null;
        exitAppClickView.setOnClickListener(null);
        exitAppClickView = null;
        successCompleteClickView.setOnClickListener(null);
        successCompleteClickView = null;
    }
}
