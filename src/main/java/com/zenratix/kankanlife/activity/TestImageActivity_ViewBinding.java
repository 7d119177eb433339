/*
 * Binds TestImageActivity's three views from its layout and sends clicks on test_image and
 * test_button to onViewClicked, which switches on the view id. Construction fills the activity's
 * fields, so they are null until it runs. unbind clears the fields and both listeners. The
 * one-argument constructor searches the whole window decor view.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * 图片测试界面 - 绑定类（Target类：TestImageActivity）
 * 核心作用：将Activity中的控件引用与点击事件关联到布局文件中的对应控件，省去手动findViewById的重复代码
 */
public class TestImageActivity_ViewBinding implements Unbinder {
    // 要绑定的Activity对象（目标类）
    private TestImageActivity target;
    // 控件点击事件对应的View引用（R.id.test_image对应的View）
    private View testImageClickView;
    // 控件点击事件对应的View引用（R.id.test_button对应的View）
    private View testButtonClickView;

    /**
     * 构造方法（简化版）：默认传入Activity的根视图
     * @param target 要绑定的Activity实例
     */
    public TestImageActivity_ViewBinding(TestImageActivity target) {
        // The activity's content view must already be set; otherwise the required lookups in the
        // other constructor throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 核心构造方法：实现控件绑定与事件绑定
     * @param target 要绑定的Activity实例
     * @param source 布局文件的根视图（通常是Activity.getWindow().getDecorView()）
     */
    public TestImageActivity_ViewBinding(final TestImageActivity target, View source) {
        // target marks the binding as live: unbind nulls it, and a second unbind throws.
        this.target = target;

        // One local is reused for each clickable view; after_image is only looked up and never
        // clicked, so it needs no saved view.
        View view;
        // ==================== 绑定图片展示控件（R.id.test_image） ====================
        // 1. 查找required的View（id=test_image），并绑定事件
        view = Utils.findRequiredView(source, R.id.test_image,
                "field 'mTestImage' and method 'onViewClicked'");
        // 2. 类型转换：将View转换为ImageView类型，并赋值给target的mTestImage字段
        target.mTestImage = Utils.castView(view, R.id.test_image, "field 'mTestImage'", ImageView.class);
        // Saved separately so unbind can still remove the listener after nulling
        // target.mTestImage.
        testImageClickView = view;
        // 3. 给View设置点击监听（使用DebouncingOnClickListener防抖，避免快速重复点击）
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // 点击事件回调到target的onViewClicked方法
                target.onViewClicked(p0);
            }
        });

        // ==================== 绑定处理后图片控件（R.id.after_image） ====================
        // 1. 查找required的ImageView类型控件（id=after_image）
        target.mAfterImage = Utils.findRequiredViewAsType(source, R.id.after_image,
                "field 'mAfterImage'", ImageView.class);

        // ==================== 绑定提交按钮控件（R.id.test_button） ====================
        // 1. 查找required的View（id=test_button），并绑定事件
        view = Utils.findRequiredView(source, R.id.test_button,
                "field 'mTestButton' and method 'onViewClicked'");
        // 2. 类型转换：将View转换为Button类型，并赋值给target的mTestButton字段
        target.mTestButton = Utils.castView(view, R.id.test_button, "field 'mTestButton'", Button.class);
        // Same pattern as test_image: the saved view outlives the nulled field until unbind
        // removes its listener.
        testButtonClickView = view;
        // 3. 给View设置点击监听（使用DebouncingOnClickListener防抖）
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // 点击事件回调到target的onViewClicked方法
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * 解绑方法：释放所有控件引用与事件，避免Activity销毁后内存泄漏
     */
    @Override
    public void unbind() {
        TestImageActivity target = this.target;
        // Stops a second unbind from calling setOnClickListener on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // 清空控件引用，释放内存
        target.mTestImage = null;
        target.mAfterImage = null;
        target.mTestButton = null;

        // 移除所有控件的点击事件
        testImageClickView.setOnClickListener(null);
        // Both saved views are cleared last, so the binding holds no view after unbind.
        testImageClickView = null;
        testButtonClickView.setOnClickListener(null);
        testButtonClickView = null;
    }
}
