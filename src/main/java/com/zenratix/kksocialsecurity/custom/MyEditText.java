/*
 * Draws a PIN-style input: a rounded outline split into maxCount equal cells, with a filled dot in
 * a cell for each character typed, instead of the usual text and cursor. onSizeChanged works out
 * the cell width and half-width that the draw helpers read. onTextChanged stores the current
 * length, and once six characters are in, it disables the field and hands the text to the listener
 * set through setBackData.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    private static final String TAG = "MyEditText";
    private Context context;
    /**
     * Width of one cell, width / maxCount. For example, a 600 px view gives 100.
     */
    private int divideLineWStartX;//分割线起始x坐标
    /**
     * Half a cell, used as the x of the first dot's centre. For example, 100 gives 50.
     */
    private int firstCircleW;// 第一个圆的圆心x坐标
    private int inputLength;//当前密码个数
    private int maxCount = 6;// 密码的最大个数
    private int height;
    private int width;
    private Paint pCircle;
    private Paint pLine;
    private OnBackData backData;

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A transparent background and no cursor, so that only the drawing in onDraw is seen.
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        initPaint();
    }

    private void initPaint() {
        pLine = new Paint();
        pLine.setColor(Color.parseColor("#666666"));
        pLine.setAntiAlias(true);
        pLine.setStyle(Paint.Style.STROKE);

        pCircle = new Paint();
        pCircle.setColor(Color.parseColor("#333333"));
        pCircle.setAntiAlias(true);
        pCircle.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        divideLineWStartX = width / maxCount;
        // 每个格的x方向上的长度的一半
        firstCircleW = divideLineWStartX / 2;
    }

    /**
     * super.onDraw is not called, so the typed characters themselves are never drawn. The user
     * only ever sees the dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制外边框
        drawRect(canvas);
        // 绘制分割线
        drawLine(canvas);
        // 绘制输入的密码
        drawCircle(canvas);
    }

    private void drawLine(Canvas canvas) {
        // maxCount - 1 separators between cells. With 6 cells of 100 px, they fall at x = 100,
        // 200, 300, 400 and 500.
        for (int i = 0; i < maxCount - 1; i++) {
            int startX = (i + 1) * divideLineWStartX;
            canvas.drawLine(startX, 0, divideLineWStartX * (i + 1), height, pLine);
        }
    }

    private void drawCircle(Canvas canvas) {
        for (int i = 0; i < inputLength; i++) {
            // Centre of cell i. With a half-width of 50, i = 2 gives 2*2*50 + 50 = 250, the middle
            // of the third cell.
            int startX = i * 2 * firstCircleW + firstCircleW;
            canvas.drawCircle(startX, height / 2, dp2px(context, 5), pCircle);
        }
    }

    private void drawRect(Canvas canvas) {
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, dp2px(context, 2), dp2px(context, 2), pLine);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        inputLength = text.length();
        // The limit is the literal 6, not maxCount, so changing maxCount alone does not change
        // when input ends. Disabling blocks further typing, and nothing in this class turns it
        // back on.
        if (inputLength >= 6) {
            setEnabled(false);
            if (backData != null) {
                backData.onDataBack(text.toString());
            }
        }
        invalidate();
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 5 dp
        // at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setBackData(OnBackData backData) {
        this.backData = backData;
    }

    /**
     * Receives the full text once six characters have been entered.
     */
    public interface OnBackData {
        void onDataBack(String data);
    }

}
