/*
 * Caps the width of the search view's start title so that it fits beside the view's other
 * children. handleBigTitleMode takes the size from the width measure spec. It then subtracts the
 * search plate's width and margins, the barcode and intelligent buttons' widths, the search bar's
 * start and end padding, and the title's own margins, and applies what is left as the title's max
 * width. getViewWidth and getMarginWidth supply those widths, and a child that is missing or GONE
 * counts as zero.
 */
package com.hihonor.uikit.phone.hwsearchview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.uikit.phone.hwsearchview.R;

/**
 * Search view for the phone UI kit.
 *
 */
public class HwSearchView extends com.hihonor.uikit.hwsearchview.widget.HwSearchView {

    /**
     * Constructor
     *
     * @param context Context
     */
    public HwSearchView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public HwSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public HwSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the view's width plus its start and end margins, or 0 when the view is null, GONE,
     * or has no layout params.
     */
    private int getViewWidth(View view) {
        if (!isVisible(view)) {
            return 0;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return 0;
        }
        int measuredWidth = lp.width;
        int margin;
        // measure
        if (measuredWidth < 0) {
            // A negative layout width means MATCH_PARENT or WRAP_CONTENT, so the view is measured
            // with no constraint to get its natural width.
            int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            measuredWidth = view.getMeasuredWidth();
            margin = getMarginWidth(view);
        } else {
            margin = getMarginWidth(view);
        }
        return measuredWidth + margin;
    }

    /**
     * Returns 0 when the params are not MarginLayoutParams, so plain LayoutParams add no margin.
     */
    private int getMarginWidth(View view) {
        int margin = 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            int left = marginLayoutParams.getMarginStart();
            int right = marginLayoutParams.getMarginEnd();
            margin = left + right;
        }
        return margin;
    }

    private boolean isVisible(View view) {
        return view != null && view.getVisibility() != View.GONE;
    }

    @Override
    public String getHonorWidgetName() {
        return HwSearchView.class.getName();
    }

    @Override
    public void handleBigTitleMode(int width, int height) {
        TextView scrollingTextView = findViewById(R.id.hwsearchview_start_title);
        // Nothing to size when the title is missing or GONE.
        if (!isVisible(scrollingTextView)) {
            return;
        }

        // The width argument is treated as a measure spec, so only its size bits are used.
        int searchViewWidth = MeasureSpec.getSize(width);
        int searchViewPaddingW = 0;
        View mSearchPlate = findViewById(R.id.search_plate);
        if (isVisible(mSearchPlate) && mSearchPlate.getLayoutParams() != null) {
            int plateWidth = mSearchPlate.getLayoutParams().width;
            // A plate width of zero or less has no fixed size, so the minimum width stands in for
            // it.
            if (plateWidth <= 0) {
                plateWidth = mSearchPlate.getMinimumWidth();
            }
            searchViewPaddingW = plateWidth + getMarginWidth(mSearchPlate);
        }

        int reservedWidth = searchViewWidth - searchViewPaddingW;

        View actionMenu = findViewById(R.id.hwsearchview_barcode_button);
        View navMenu = findViewById(R.id.hwsearchview_intelligent_button);
        int navMenuWidth = getViewWidth(actionMenu);
        int actionMenuWidth = getViewWidth(navMenu);
        reservedWidth = reservedWidth - navMenuWidth - actionMenuWidth;

        // subtract the search bar's horizontal padding when it is shown
        View mSearchBar = findViewById(R.id.hwsearchview_search_bar);
        if (isVisible(mSearchBar)) {
            int spaceShared = mSearchBar.getPaddingStart() + mSearchBar.getPaddingEnd();
            reservedWidth = reservedWidth - spaceShared;
        }

        int textWidthMax = reservedWidth - getMarginWidth(scrollingTextView);
        // Example: size 1000, plate 200 plus 16 margin, buttons 48 each, bar padding 32, title
        // margins 16 give 1000-216-96-32-16 = 640. The width is set only when it is positive and
        // differs from the current value.
        if (scrollingTextView.getMaxWidth() != textWidthMax && textWidthMax > 0) {
            scrollingTextView.setMaxWidth(textWidthMax);
        }
    }
}
