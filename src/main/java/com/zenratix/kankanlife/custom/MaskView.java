/*
 * Darkens the screen around a centred window and writes two rotated hints beside it. init reads
 * the screen size once through ScreenUtil, sets the window to three fifths of the height and three
 * quarters of the width, and prepares the paints. onDraw turns the window to match the screen,
 * fills the four bands around it in translucent black, strokes an invisible outline and writes one
 * hint in each side band.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenratix.kankanlife.utils.ScreenUtil;

public class MaskView extends View {

    //高度
    private int height;
    //宽度
    private int width;
    private Paint linePaint, rectPaint, topTextPaint, bottomTextPaint;
    //蒙层高度
    private int maskHeight;
    //蒙层宽度
    private int maskWidth;


    public MaskView(Context context) {
        super(context);
        init(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        width = ScreenUtil.getScreenWidth(context);
        height = ScreenUtil.getScreenHeight(context);
        //设置蒙层高宽
        maskHeight = height / 5 * 3;
        // Height is divided by 5 before multiplying, so it truncates first: a 1080 x 1920 screen
        // gives a window 1152 tall and 1080 - 270 = 810 wide.
        maskWidth = width - width / 4;




        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //画笔颜色为透明
        linePaint.setColor(Color.TRANSPARENT);
        //宽度为3
        linePaint.setStrokeWidth(3f);
        //样式为空心矩形
        linePaint.setStyle(Paint.Style.STROKE);

        // Alpha 0 on a transparent colour means the outline drawn in onDraw leaves no visible
        // mark.
        linePaint.setAlpha(0); // 设置不透明度

        // Alpha 170 of 255 keeps what lies behind the bands visible through them.
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //画笔颜色为黑色
        rectPaint.setColor(Color.BLACK);
        //样式为填充
        rectPaint.setStyle(Paint.Style.FILL);
        //设置透明度
        rectPaint.setAlpha(170);

        topTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //画笔颜色为白色
        topTextPaint.setColor(Color.WHITE);
        //左右居中
        topTextPaint.setTextAlign(Paint.Align.CENTER);
        //16sp
        topTextPaint.setTextSize(ScreenUtil.sp2px(context, 16));


        bottomTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //画笔颜色为灰色
        bottomTextPaint.setColor(Color.parseColor("#A0A0A0"));
        //左右居中
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        //14sp
        bottomTextPaint.setTextSize(ScreenUtil.sp2px(context, 14));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskHeight == 0 && maskWidth == 0) {
            return;
        }
        // A window as tall or as wide as the screen leaves no band on that side, so nothing is
        // drawn.
        if (maskHeight == height || maskWidth == width) {
            return;
        }

        // Swaps the sides when the window's long side lies across the screen's long side: a 1000 x
        // 1100 screen gives 660 tall by 750 wide, turned into 750 by 660. The fields keep the
        // swap, so later draws skip it.
        if ((height > width && maskHeight < maskWidth) ||
                (height < width && maskHeight > maskWidth)) {
            int tempHeight = maskHeight;
            //蒙层方向与屏幕方向不一致时，交换两者具体数值
            maskHeight = maskWidth;
            maskWidth = tempHeight;
        }


        // Band thicknesses: for 1080 x 1920, h = (1920 - 1152) / 2 = 384 and w = (1080 - 810) / 2
        // = 135; the four rectangles then tile the screen around the window.
        int h = Math.abs((height - maskHeight) / 2);
        int w = Math.abs((width - maskWidth) / 2);
        //上矩形
        canvas.drawRect(0, 0, width, h,
                rectPaint);
        //右矩形
        canvas.drawRect(width - w, h, width, height - h,
                rectPaint);
        //下矩形
        canvas.drawRect(0, height - h, width, height,
                rectPaint);
        //左矩形
        canvas.drawRect(0, h, w, maskHeight + h, rectPaint);


        //前两个参数为左上角起始坐标，后两个参数为矩形的右下角坐标
        canvas.drawRect(w, h, w + maskWidth,
                h + maskHeight, linePaint);

        // Each hint is rotated 90 degrees about the centre of a side band so it reads vertically;
        // restore keeps the rotation from reaching the next text.
        canvas.save();

        //旋转文字
        canvas.rotate(90, width - w / 2, height / 2);
        canvas.drawText("请拍摄身份证", width - w / 2, height / 2, topTextPaint);
        canvas.restore();
        canvas.save();
        canvas.rotate(90, w / 2, height / 2);
        canvas.drawText("请保持光线充足，背景干净，手机与证件持平", w / 2, height / 2, bottomTextPaint);
        canvas.restore();
        canvas.save();
        Log.e("高度宽度","height:"+height+",width:"+width+",h:"+h+",w:"+w+",mskHeight:"+maskHeight+",maskWidth:"+maskWidth);

        super.onDraw(canvas);
    }
}
