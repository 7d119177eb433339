/*
 * Makes a GridView measure to the full height of all its rows instead of scrolling, with no
 * borders drawn.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView_NoLine extends GridView {
	   public MyGridView_NoLine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	    public MyGridView_NoLine(Context context) {
		super(context);
	}
	    public MyGridView_NoLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
		

	   
	    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
	        // The largest size a MeasureSpec holds beside its two mode bits, given as AT_MOST so
	        // the grid may grow to fit every row.
	        int expandSpec = MeasureSpec.makeMeasureSpec(  
	                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
	        super.onMeasure(widthMeasureSpec, expandSpec);  
	  
	    }  
}
