/*
 * Arranges child views left to right and wraps them onto a new row when the next child, margins
 * included, would pass the available width, like words in a paragraph. onMeasure measures every
 * visible child and adds up row widths and heights to report its own size. It takes the parent's
 * size as is when the spec is EXACTLY. onLayout repeats the same wrapping pass over the measured
 * sizes, records each row's views and tallest height in two parallel lists, and places the rows
 * top to bottom from the left edge. GONE children take no space in either pass.
 */
package com.netease.nim.uikit.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    // 一个集合中保存所有的行，每行的view保存在一个集合中
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    /**
     * Parallel to mAllViews: entry i is the tallest child height of row i, margins included. Both
     * lists are cleared and refilled on every onLayout and are read only there.
     */
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        super(context);
    }

    // 自定义viewgroup必须实现此构造方法
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children inflated from XML get MarginLayoutParams, so the casts in onMeasure and onLayout
     * succeed and margins come from the layout attributes. A child added in code must also carry
     * MarginLayoutParams for those casts.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 父容器的宽与高
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 父容器的测量模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 子view的个数
        int childCount = getChildCount();
        // 由于子view会换行，所以宽高需要保存时实时变换
        int lineWidth = 0;// 当前行view的总宽度
        // Running size of the open row: its summed width and its tallest height, both with
        // margins.
        int lineHeight = 0;// 当前行view的总高度
        int width = 0;
        int height = 0;// 最终的宽高
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // A GONE child is not measured. If it is the last child, the open row must still be
            // closed here, because continue skips the closing step at the bottom of the loop.
            if (childView.getVisibility() == GONE) {
                if (i == childCount - 1) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                continue;
            }
            // 测量子view
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // 获取 margin 的属性
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            // 子view实际占据的宽度
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 子view实际占据的高度
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 需要换行
            if (lineWidth + childWidth > sizeWidth) {
                // The child does not fit, so it closes the current row: the row's width competes
                // for the maximum, its height is added, and the child opens the next row. Example
                // with width 300, child widths 120, 120, 100 and heights 40, 50, 30: the rows are
                // 240 by 50 and 100 by 30, giving 240 by 80. A first child wider than 300 closes
                // an empty zero-size row before itself.
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                // 不需要换行
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // 最后一行的宽高搞定
            if (i == childCount - 1) {
                // The last row is never followed by a wrapping child, so the last child closes it
                // here.
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        // 如果不是精确模式，要自己赋值长宽
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? sizeWidth : width,
                heightMode == MeasureSpec.EXACTLY ? sizeHeight : height);

    }

    // layout 下面每一个 view 的位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 上一次绘制的信息，清空再加
        mAllViews.clear();
        // Both row lists are rebuilt from scratch, so rows from an earlier layout with other
        // children or widths do not remain.
        mLineHeight.clear();
        // 获取view自己宽度
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        // 保存一行的子view
        List<View> lineViews = new ArrayList<View>();
        // 获取view的总个数
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // 换行
            if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > width) {
                // Same wrap test as onMeasure, with margins, so rows split at the same children.
                // The finished row and its height are stored before the counters reset.
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                // 重置行宽
                lineWidth = 0;
                lineHeight = 0;
                // 重置view集合
                lineViews = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(childView);
        }
        // 处理最后一行
        mLineHeight.add(lineHeight);
        // The last row is stored after the loop even when it is empty. With no visible children
        // there is one row of height 0.
        mAllViews.add(lineViews);

        // 计算每一个子view的位置
        int l1 = 0;
        int top = 0;
        int lineNum = mAllViews.size();
        // Second pass: l1 is the x cursor and top is the y of the current row. Each row moves top
        // down by its stored tallest height, so shorter children sit at the row's top plus their
        // own top margin.
        for (int i = 0; i < lineNum; i++) {
            // 当前行所有的view
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View childView = lineViews.get(j);
                // GONE children are also skipped here; they do not count toward the row width and
                // height computed above.
                if (childView.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
                // The child is placed inside its margins: the left edge comes after leftMargin,
                // the top after topMargin, and the size is its measured size.
                int lc = l1 + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + childView.getMeasuredWidth();
                int bc = tc + childView.getMeasuredHeight();
                // 由于已经换行，传入的lc一定不会超出view最大宽度
                childView.layout(lc, tc, rc, bc);
                // The cursor moves by the full width the child takes, margins on both sides,
                // matching the width summed in the first pass.
                l1 += childView.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            top += lineHeight;
            // Each new row starts again at the left edge.
            l1 = 0;
        }
    }
}
