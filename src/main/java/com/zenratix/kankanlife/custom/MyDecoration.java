/*
 * Spaces the cells of a RecyclerView laid out by a GridLayoutManager and paints the inherited
 * mDivider drawable into the gaps between rows and between columns. getItemOffsets reserves the
 * gaps: every row gets topBottom below it, the first row also above, and leftRight is shared
 * across the spans so each column keeps the same width. onDraw reads those offsets back from the
 * layout manager to find each gap and draws the divider there. Both methods cast the layout
 * manager, so any other manager throws a ClassCastException; horizontal grids run the same logic
 * with the axes swapped.
 */
package com.zenratix.kankanlife.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyDecoration extends SpacesItemDecorationEntrust {
    public MyDecoration(int leftRight, int topBottom, int dividerColor) {
        super(leftRight, topBottom, dividerColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup sizeLookup = lm.getSpanSizeLookup();
        if (mDivider == null) {
            return;
        }
        if (lm.getChildCount() == 0) {
            return;
        }
        int spanCount = lm.getSpanCount();
        int childCount = parent.getChildCount();

        int orientation = lm.getOrientation();
        if (orientation == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);

                // right is the horizontal offset from getItemOffsets; with 3 spans and leftRight
                // 30 it is 40, so allPadRight is 40 * 3 / 4 = 30, actualPadLeft 1 and
                // actualPadRight 0.5, a half-pixel step past the child's right edge.
                int right = lm.getLeftDecorationWidth(childView) + lm.getRightDecorationWidth(childView);
                float allPadRight = (float) right * spanCount / (spanCount + 1);
                float actualPadLeft = 1 + allPadRight - leftRight;
                float actualPadRight = actualPadLeft / 2;

                int bottom = lm.getBottomDecorationHeight(childView);
                // With the bottom offset of topBottom set by getItemOffsets, allPadBottom is 1 and
                // the integer division makes actualPadTop 0.
                int allPadBottom = bottom + 1 - topBottom;
                float actualPadTop = allPadBottom / 2;

                int position = parent.getChildAdapterPosition(childView);
                int spanSize = sizeLookup.getSpanSize(position);
                int spanIndex = sizeLookup.getSpanIndex(position, lm.getSpanCount());

                int spanGroupIndex = lm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
                boolean isFirstRaw = spanGroupIndex == 0;
                // The first cell of each row after the first draws the divider for its whole row,
                // topBottom thick, ending just above its own top and spanning the parent width
                // less the left offset on both sides.
                if (!isFirstRaw && spanIndex == 0) {
                    int left = lm.getLeftDecorationWidth(childView);
                    int right2 = parent.getWidth() - lm.getLeftDecorationWidth(childView);
                    int top = (int) (childView.getTop() - actualPadTop) - topBottom;
                    int bottom2 = top + topBottom;
                    mDivider.setBounds(left, top, right2, bottom2);
                    mDivider.draw(c);

                }
                // A cell ending in the last span has no column gap to its right: in a 3-span grid,
                // spanIndex 2 with size 1 is last, spanIndex 0 is not.
                boolean isLastItem = spanIndex + spanSize == spanCount;
                if (!isLastItem) {
                    // The column divider is leftRight wide beside the child; below the first row
                    // it reaches up to meet the row divider above.
                    int left = (int) (childView.getRight() + actualPadRight);
                    int right3 = left + leftRight;
                    int top = childView.getTop();
                    if (!isFirstRaw) {
                        top -= actualPadTop;
                    }
                    int bottom3 = (int) (childView.getBottom() + actualPadTop);

                    mDivider.setBounds(left, top, right3, bottom3);
                    mDivider.draw(c);
                }

            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                int right = lm.getRightDecorationWidth(childView);
                // The int expression is divided before it becomes float, and getItemOffsets gives
                // every item a right offset of leftRight here, so this is 0.
                float actualPadRight = (right + 1 - leftRight) / 2;

                int bottom = lm.getTopDecorationHeight(childView) + lm.getBottomDecorationHeight(childView);
                // Mirrors the vertical case: top plus bottom offsets of 40 with 3 spans and
                // topBottom 30 give aTopPad 30 and actualPadTop 0.
                float aTopPad = (float) bottom * spanCount / (spanCount + 1);
                float actualPadTop = aTopPad - topBottom;
                actualPadTop = actualPadTop / 2;

                int position = parent.getChildAdapterPosition(childView);
                int spanSize = sizeLookup.getSpanSize(position);
                int spanIndex = sizeLookup.getSpanIndex(position, lm.getSpanCount());

                int spanGroupIndex = lm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
                boolean isFirstRaw = spanGroupIndex == 0;
                // The first cell of each later column draws a full-height divider leftRight wide
                // just left of itself, between the top offsets.
                if (!isFirstRaw && spanIndex == 0) {
                    int left = (int) (childView.getLeft() - actualPadRight) - leftRight;
                    int right2 = left + leftRight;
                    int top = lm.getTopDecorationHeight(childView);
                    int bottom2 = parent.getHeight() - lm.getTopDecorationHeight(childView);
                    mDivider.setBounds(left, top, right2, bottom2);
                    mDivider.draw(c);

                }
                boolean isLastItem = spanIndex + spanSize == spanCount;
                if (!isLastItem) {
                    int left = childView.getLeft();
                    if (!isFirstRaw) {
                        left -= actualPadRight;
                    }
                    int right3 = (int) (childView.getRight() + actualPadRight);
                    int top = (int) (childView.getBottom() + actualPadTop);
                    int bottom3 = top + topBottom;

                    mDivider.setBounds(left, top, right3, bottom3);
                    mDivider.draw(c);
                }
            }
        }

    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Span index and span size come from the laid-out view's params, while the row index comes
        // from the span lookup.
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int span = lm.getSpanCount();
        int orientation = lm.getOrientation();
        if (orientation == GridLayoutManager.VERTICAL) {
            int spanGroupIndex = lm.getSpanSizeLookup().getSpanGroupIndex(position, span);
            boolean is1stRaw = spanGroupIndex == 0;
            // Only the first row gets a top gap; each row's bottom gap also separates it from the
            // next, so row gaps are topBottom, not double.
            if (is1stRaw) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;
            // A cell spanning every column takes the full leftRight on both sides.
            if (params.getSpanSize() == span) {
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // Splits leftRight * (span + 1) over the span cells so the outer edges and inner
                // gaps all equal leftRight and each cell gives up the same width: with 3 spans and
                // leftRight 30, indexes 0, 1, 2 get left/right 30/10, 20/20, 10/30, giving gaps of
                // 30, 10 + 20, 20 + 10 and 30. The int casts truncate when the division is not
                // exact.
                outRect.left = (int) ((span - params.getSpanIndex()) / (float) span * leftRight);
                outRect.right = (int) ((float) leftRight * (span + 1) / (float) span - outRect.left);
            }
        } else {
            int spanGroupIndex = lm.getSpanSizeLookup().getSpanGroupIndex(position, span);
            boolean is1stRaw = spanGroupIndex == 0;
            if (is1stRaw) {
                // Horizontal grids mirror this: the first column gets a left gap, every column a
                // right gap, and topBottom is split over the spans.
                outRect.left = leftRight;
            }
            outRect.right = leftRight;
            if (params.getSpanSize() == span) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                outRect.top = (int) ((span - params.getSpanIndex()) / (float) span * topBottom);
                outRect.bottom = (int) ((float) topBottom * (span + 1) / (float) span - outRect.top);
            }
        }

    }
}
