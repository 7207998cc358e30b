/*
 * Draws the theme's listDivider drawable after each RecyclerView child, below it in vertical mode
 * and to its right otherwise. getItemOffsets reserves exactly the divider's intrinsic size, so
 * onDraw paints into space the items leave free. The orientation passed in is compared with
 * LinearLayoutManager.VERTICAL; any other value counts as horizontal.
 */
package com.norsavia.nrcar.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线（系统 listDivider）
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public MyDecoration(Context context, int orientation) {
        // The divider comes from the context's theme, and the TypedArray is recycled as soon as it
        // has been read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A theme without listDivider gives null, and then nothing is drawn and no space is
        // reserved.
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Spans the parent's width inside its padding, starting at the child's bottom edge
                // and as tall as the drawable.
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + divider.getIntrinsicHeight());
            } else {
                // Spans the parent's height inside its padding, starting at the child's right edge
                // and as wide as the drawable.
                divider.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Must agree with the bounds in onDraw; for example, a divider 2px high adds 2px under
        // each item.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
