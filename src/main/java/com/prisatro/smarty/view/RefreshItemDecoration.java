/*
 * Draws a one-pixel divider after each visible child of a RecyclerView. getItemOffsets reserves a
 * pixel below or to the right of every item, and onDraw paints into that gap beneath the items.
 * Any orientation other than OrientationHelper.VERTICAL is drawn as horizontal.
 */
package com.prisatro.smarty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdatro.tjsecurity.R;

/**
 * RecyclerView 的分隔线，每一项后画一条 1px 的线；orientation 为列表方向
 */
public class RefreshItemDecoration extends RecyclerView.ItemDecoration {

    private int mOrientation;
    private Paint mPaint;

    public RefreshItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.support_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == OrientationHelper.VERTICAL) {
            // The reserved pixel below the item keeps the line painted in onDraw from being
            // covered by the next item.
            outRect.set(0, 0, 0, 1);
        } else {
            // In the horizontal case, the pixel is reserved to the right of each item instead.
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children get a line, and the last one does too.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == OrientationHelper.VERTICAL) {
                int top = child.getBottom();
                // The line spans the list width minus its side padding. For example, width 720
                // with 16 padding on each side draws from x 16 to 704, one pixel high at the
                // child's bottom.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + 1, mPaint);
            } else {
                int left = child.getRight();
                // The line spans the list height minus its top and bottom padding, one pixel wide
                // at the child's right edge.
                c.drawRect(left, parent.getPaddingTop(), left + 1, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
