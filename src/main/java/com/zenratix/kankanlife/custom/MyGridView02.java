/*
 * Makes a GridView take the full height of all its rows and draws cell borders in the
 * weather_details_line colour once the children are drawn. Each cell gets a right and a bottom
 * line, except that row-ending cells get no right line and cells of an unfinished last row no
 * bottom line; the empty slots of that row get right lines.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.zenratix.kankanlife.R;

public class MyGridView02 extends GridView {
	   public MyGridView02(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	    public MyGridView02(Context context) {
		super(context);
	}
	    public MyGridView02(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
		

	   
	    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
	        int expandSpec = MeasureSpec.makeMeasureSpec(  
	                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
	        super.onMeasure(widthMeasureSpec, expandSpec);  
	  
	    }
	    
	  //绘制Gredview的分割线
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
		// E.g. 10 cells in 4 columns: the threshold is 10 - 2 = 8, so cells 4 and 8 get only a
		// bottom line, cells 9 and 10 only a right line, and the others both.
		int childCount = getChildCount();
		Paint p = new Paint();
		p.setStyle(Paint.Style.STROKE);
		//注意改变颜色
		p.setColor(getContext().getResources().getColor(R.color.weather_details_line));
		
		
		//逐个Item画分割线
		for(int i = 0;i < childCount;i++){
			View cellView = getChildAt(i);
			if((i + 1) % col == 0){
				//画节点下方的横线
				canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), p);
			}else if((i + 1) > (childCount -(childCount % col))){
				//画竖线，因为最后一行没得画横线(指有数据的节点，不包括空白处)
				canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), p);
			}else{
				//画竖线
				canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), p);
		
				//画横线
				canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), p);
				
				
			}
		}
		//画空白处最后一行的竖线
		
		if(childCount % col != 0){
			// For 10 cells in 4 columns there are 2 empty slots, so lines go at the last cell's
			// right edge and one cell width beyond.
			for (int i = 0; i < col - (childCount % col); i++) {
				
					View lastView = getChildAt(childCount - 1);
				
					canvas.drawLine(lastView.getRight() + lastView.getWidth() * i, lastView.getTop(), 
							lastView.getRight() + lastView.getWidth() * i, lastView.getBottom(), p);
			
			}
		}
		
	}
}
