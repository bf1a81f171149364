/*
 * Measures and lays out a horizontal row of card buttons. On each measure pass it picks one of
 * three width policies from how many visible buttons are wider than an equal share of the inner
 * width. onMeasure measures each visible child up to the parent width and records its index and
 * width in an IntPair3. It then either hands off to LinearLayout or measures the children itself
 * in measureWeightedChildren. The enableRtlLayout flag carries that choice to onLayout, which
 * places children right to left by hand only in the self-measured case with an RTL direction.
 */
package com.hihonor.uikit.hwcardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.PairComparator;
import unnamed.IntPair3;

/**
 * HwCardButtonBarLayout类
 * 控制按钮之间的布局
 */
public class HwCardButtonBarLayout extends LinearLayout {
    private static final int DEFAULT_COUNT = 2;

    /**
     * Sorts the pairs before measureWeightedChildren assigns widths, so this order decides which
     * children claim their natural width first.
     */
    private Comparator<IntPair3> sortComparator = new PairComparator(this, 8);

    /**
     * Tallest child height from the last self-measured pass. It is reset before each such pass and
     * used for this layout's height.
     */
    private int maxChildHeight;

    private boolean enableRtlLayout;

    public HwCardButtonBarLayout(Context context) {
        // 使用默认的AttributeSet
        this(context, null);
    }

    public HwCardButtonBarLayout(Context context, AttributeSet atts) {
        super(context, atts);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Equal share of the inner width per visible child. For example, a 1000 px spec with 20 px
        // padding on each side and 3 visible buttons gives 960 / 3 = 320 px.
        int thresholdLen;
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(parentWidth, getSuggestedMinimumHeight());
        int visibleCnt = 0;
        int childCnt = getChildCount();
        for (int i = 0; i < childCnt; ++i) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                visibleCnt++;
            }
        }
        // 如果visibleCnt是0的话直接取空间去全量的空间
        if (visibleCnt == 0) {
            thresholdLen = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
        } else {
            thresholdLen = (getMeasuredWidth() - getPaddingStart() - getPaddingEnd()) / visibleCnt;
        }
        List<IntPair3> pairs = new ArrayList<>(childCnt);
        int maxCountOfEachLine = 0;
        int childlayoutWidthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST);
        for (int j = 0; j < childCnt; j++) {
            View child = getChildAt(j);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childlayoutWidthSpec, heightMeasureSpec);
            int childLen = child.getMeasuredWidth();
            IntPair3 item = new IntPair3();
            // item.width holds the child index, and item.height holds the child's natural width,
            // later its assigned width.
            item.width = j;
            item.height = childLen;
            pairs.add(item);
            if (childLen > thresholdLen) {
                maxCountOfEachLine++;
            }
        }
        enableRtlLayout = false;
        // If every visible child is too wide, the row is split equally. If none is, each child
        // wraps its content. A mix is measured here. With no visible children the first branch
        // runs, since 0 >= 0.
        if (maxCountOfEachLine >= visibleCnt) {
            // 处理等比例的
            applyEqualWidth(childCnt, true);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (maxCountOfEachLine == 0) {
            // 处理，不等比例的，全是自动换行的情况
            applyEqualWidth(childCnt, false);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // LinearLayout.onMeasure is skipped here, so the height is set directly from the
            // tallest child plus vertical padding.
            enableRtlLayout = true;
            maxChildHeight = 0;
            measureWeightedChildren(pairs, visibleCnt, thresholdLen);
            setMeasuredDimension(parentWidth, Math.max(getSuggestedMinimumHeight(),
                maxChildHeight + getPaddingTop() + getPaddingBottom()));
        }
    }

    /**
     * Rewrites each visible child's LinearLayout params before super.onMeasure. Width 0 with
     * weight 1 gives every child the same share; WRAP_CONTENT with weight 0 lets each child take
     * its own width.
     */
    private void applyEqualWidth(int childCnt, boolean enable) {
        for (int i = 0; i < childCnt; ++i) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams originalLayParam = child.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) child.getLayoutParams() : null;
            if (originalLayParam == null) {
                originalLayParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (enable) {
                // 等分，应用0dp的宽度方案
                originalLayParam.width = 0;
                originalLayParam.weight = 1.0f;
            } else {
                // 自动扩大，wrap_content
                originalLayParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                originalLayParam.weight = 0f;
            }
        }
    }

    /**
     * Gives out widths in sorted order. A child within its share keeps its natural width, which is
     * taken, with margins, out of the remaining space. A wider child gets the remaining space
     * divided by the children not counted as fitting, minus its margins. Example: 960 px, 3
     * visible, threshold 320, widths 200 then 500: the first leaves 760, the second gets 760 / 2 =
     * 380.
     */
    private void measureWeightedChildren(
        List<IntPair3> sortPairs, int visibleCnt, int thresholdLen) {
        Collections.sort(sortPairs, sortComparator);
        // remainSize 是一个大小只有1的int数组，用来存储扣除左右margin剩余的可用空间
        int[] remainSize = new int[] {
            getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
        };

        int equalPortionCnt = 0;
        for (IntPair3 item : sortPairs) {
            View child = getChildAt(item.width);
            if (child == null) {
                continue;
            }
            final LayoutParams childLayParam = (child.getLayoutParams() instanceof LayoutParams)
                ? (LayoutParams) child.getLayoutParams() : null;

            int layPadding = (childLayParam != null ? childLayParam.leftMargin + childLayParam.rightMargin : 0);
            if (item.height <= thresholdLen) {
                // 按需测量
                equalPortionCnt += 1;
                remainSize[0] = remainSize[0] - item.height - layPadding;
            } else {
                int childEqualPortionLen = visibleCnt - equalPortionCnt;
                // Guards the division; a wider child would then take all remaining space less its
                // margins.
                if (childEqualPortionLen == 0) {
                    item.height = remainSize[0] - layPadding;
                } else {
                    int childLen = (remainSize[0] / childEqualPortionLen) - layPadding;
                    item.height = childLen;
                }
            }
        }
        // Height is UNSPECIFIED so each child chooses its own height; the assigned width is passed
        // as an AT_MOST spec.
        int heightSpec = MeasureSpec.makeMeasureSpec(
            getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.UNSPECIFIED);
        for (IntPair3 item : sortPairs) {
            int heightSpec0 = MeasureSpec.makeMeasureSpec(item.height, MeasureSpec.AT_MOST);
            View child = getChildAt(item.width);
            if (child == null) {
                continue;
            }
            child.measure(heightSpec0, heightSpec);
            maxChildHeight = Math.max(child.getMeasuredHeight(), maxChildHeight);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (enableRtlLayout && isRtl()) {
            // 做rtl处理
            layoutRtl(left, top, right, bottom);
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * Places visible children leftward from the inner start edge in index order. Each child ends
     * at the current origin minus its start margin, and the origin then moves past its width and
     * end margin. Children without LinearLayout params are skipped. CENTER_VERTICAL centres a
     * child in the inner height; any other gravity puts it at the top padding.
     */
    private void layoutRtl(int left, int top, int right, int bottom) {
        int childCnt = getChildCount();
        int origin = right - left - getPaddingStart();
        int y = getPaddingTop();
        for (int i = 0; i < childCnt; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (!(params instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lParams = (LayoutParams) params;
            int startX = origin - lParams.getMarginStart();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            y = getPaddingTop();
            if (lParams.gravity == Gravity.CENTER_VERTICAL) {
                y = getPaddingTop()
                    + ((bottom - top - childHeight - getPaddingTop() - getPaddingBottom()) / 2);
            }
            child.layout(startX - childWidth, y, startX, childHeight + y);
            origin = startX - (lParams.getMarginEnd() + childWidth);
        }
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * 获取控件名称
     *
     * @return 控件名称
     */
    public String getHonorWidgetName() {
        return HwCardButtonBarLayout.class.getName();
    }
}
