/*
 * Scales the sizes and margins of its direct children by the horizontal and vertical factors from
 * UIUtils. This happens once per instance, just before the first measure pass. After that, it
 * measures and lays out exactly like a plain LinearLayout.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.zenratix.kankanlife.utils.UIUtils;

/**
 * 组合控件
 * 按屏幕横向和纵向缩放系数调整子控件的宽高和边距，只在首次测量时调整一次
 */
public class ScreenAdaptationLinearLayout extends LinearLayout {
    /**
     * Static, so shared by every instance in the process; each instance tracks its own
     * scaling in mScaled.
     */
    static boolean isFlag = true;

    /**
     * Set after the first scaling so that later measure passes, which can run many times, do not
     * multiply the same params again.
     */
    private boolean mScaled = false;

    public ScreenAdaptationLinearLayout(Context context) {
        super(context);
    }
    public ScreenAdaptationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ScreenAdaptationLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children added after the first measure are never scaled.
        if (!mScaled) {
            int childCount = this.getChildCount();
            float mXScale = UIUtils.getInstance(getContext()).getHorizontalScaleValue();
            float mYScale = UIUtils.getInstance(getContext()).getVerticalScaleValue();
            Log.i("testbarry", "x系数:" + mXScale);
            Log.i("testbarry", "y系数:" + mYScale);
            for (int i = 0; i < childCount; i++) {
                View v = this.getChildAt(i);
                LayoutParams paramsText = (LayoutParams) v.getLayoutParams();
                // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0
                // keep their meaning. For example, width 100 with x factor 1.5 becomes 150, while
                // 101 with 0.75 gives 75.75, which the int cast truncates to 75.
                if (paramsText.width > 0) paramsText.width = (int) (paramsText.width * mXScale);//按横向系数调整宽度
                if (paramsText.height > 0) paramsText.height = (int) (paramsText.height * mYScale);//按纵向系数调整高度
                // Margins are scaled whatever their value, each by the factor of the axis it lies
                // along.
                paramsText.rightMargin = (int) (paramsText.rightMargin * mXScale);//按横向系数调整右边距
                paramsText.leftMargin = (int) (paramsText.leftMargin * mXScale);//按横向系数调整左边距
                paramsText.topMargin = (int) (paramsText.topMargin * mYScale);//按纵向系数调整上边距
                paramsText.bottomMargin = (int) (paramsText.bottomMargin * mYScale);//按纵向系数调整底边距
            }
            isFlag = false;
            mScaled = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
