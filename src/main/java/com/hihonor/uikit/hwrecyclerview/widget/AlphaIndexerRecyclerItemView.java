/*
 * Item container for the indexed list. After inflation it looks up its section-letter view and its
 * inner content container, and it shrinks the selection bounds so that a visible section letter is
 * left outside them. The lookups in onFinishInflate must run first, or
 * adjustListItemSelectionBounds changes nothing and getInnerViewContainer returns null.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.uikit.hwrecyclerview.R;

/**
 * item的 Container
 */
public class AlphaIndexerRecyclerItemView extends LinearLayout implements HwRecyclerView.SelectionBoundsAdjuster {
    // 1. attributes  ====================================================================
    /**
     * item 的视图根容器；
     */
    private LinearLayout innerViewContainer;

    /**
     * 用来展示首字母的视图。
     */
    private View sectionTextView;

    // 2. basic methods  ====================================================================

    public AlphaIndexerRecyclerItemView(Context context) {
        this(context, null);
    }

    public AlphaIndexerRecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaIndexerRecyclerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // section_text 视图
        sectionTextView = findViewById(R.id.section_text);
        // 用户自定义视图容器；
        innerViewContainer = (LinearLayout) findViewById(R.id.inner_view_container);
    }

    //3. basic method  ====================================================================

    /**
     * 调整列表项选中边框的大小
     *
     * @param bounds bounds
     */
    @Override
    public void adjustListItemSelectionBounds(Rect bounds) {
        if (bounds == null) {
            return;
        }
        // 有首字母显示时，选中区域从首字母视图下方开始
        if (sectionTextView != null) {
            // Only a visible letter moves the top edge: with bounds.top at 100 and a 30 px letter
            // view, the top becomes 130. The Rect is changed in place.
            if (sectionTextView.getVisibility() == VISIBLE) {
                bounds.top += sectionTextView.getHeight();
            }
        }
    }

    // === getter ===
    public LinearLayout getInnerViewContainer() {
        return innerViewContainer;
    }

    public String getHonorWidgetName() {
        return AlphaIndexerRecyclerItemView.class.getName();
    }

}
