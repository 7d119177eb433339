/*
 * Lays out every row of a GridView instead of scrolling it, then draws border lines between the
 * cells. onMeasure asks for an effectively unlimited height; dispatchDraw, after the children are
 * drawn, strokes a right and a bottom line per cell, drops the bottom line on an unfinished last
 * row and the right line on the last column, and adds right lines for the empty slots of that last
 * row.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.zenratix.kankanlife.R;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec holds, its top two bits being the mode;
        // AT_MOST with it lets the grid grow to the height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        //取第一个Item
        View item0 = getChildAt(0);
        //没有Item时不画分割线
        if (item0 == null) {
            return;
        }
        //根据GridView宽度与第一个Item的宽度求出有几列
        int col = getWidth() / item0.getWidth();
        // With a 1080 wide grid and 360 wide cells, col is 3. With 7 cells, childCount -
        // childCount % col is 6: cells 3 and 6 end a row and get only a bottom line, cell 7 lies
        // in the unfinished last row and gets only a right line, and the rest get both.
        int childCount = getChildCount();
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(getContext().getResources().getColor(R.color.gridview_divider_color));
        //逐个Item画分割线
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            if ((i + 1) % col == 0) {
                //画节点下方的横线
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), p);
            } else if ((i + 1) > (childCount - (childCount % col))) {
                //画竖线，因为最后一行没得画横线(指有数据的节点，不包括空白处)
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), p);
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), p);

                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), p);


            }
        }
        //画空白处最后一行的竖线

        if (childCount % col != 0) {
            // With 7 cells in 3 columns, 2 lines are drawn: at the last cell's right edge and one
            // cell width further, closing the empty slots.
            for (int i = 0; i < col - (childCount % col); i++) {

                View lastView = getChildAt(childCount - 1);

                canvas.drawLine(lastView.getRight() + lastView.getWidth() * i, lastView.getTop(),
                        lastView.getRight() + lastView.getWidth() * i, lastView.getBottom(), p);

            }
        }

    }
}
