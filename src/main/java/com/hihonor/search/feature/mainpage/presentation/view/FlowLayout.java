/*
 * Wrapping row layout for history items that also feeds exposure tracking. setAdapter rebuilds the
 * children from the adapter, stops once their summed width passes twice the holder's maximum item
 * width, and hands the adapter the exposure data of the children it replaced. onMeasure places
 * children left to right, or right to left in RTL, wrapping into lines separated by the ui_8_dip
 * gap and stopping after maxLines lines. Each placed child gets a Rect in rects, which onLayout
 * applies. setAdapter and onLayout both reschedule exposureCheckJob, and the exposure checker is
 * locked before children are rebuilt or measured.
 */
package com.hihonor.search.feature.mainpage.presentation.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.search.widget.exposure.IProvideExposureData;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppContextHolder2;
import unnamed.ExposureCheckJob;
import unnamed.HistoryBean;
import unnamed.HistoryCardViewHolder;
import unnamed.HistoryItemBinding;
import unnamed.HomeFeedExposureAdapter;
import unnamed.LineChangeListener;
import unnamed.ScreenUtils;
import unnamed.ViewUtils2;

public class FlowLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";
    public HomeFeedExposureAdapter adapter;
    public final ExposureCheckJob exposureCheckJob;
    public ICheckExposureByUser exposureChecker;
    /**
     * Line limit for onMeasure; the default Integer.MAX_VALUE means no limit.
     */
    public int maxLines;
    /**
     * Set during onMeasure once any child wraps; the reported width then becomes the whole
     * available width.
     */
    public boolean overflowed;
    /**
     * Child bounds from the last measure pass, in child order and relative to this view. There are
     * fewer rects than children when maxLines cuts some children off.
     */
    public final ArrayList<Rect> rects;

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.rects = new ArrayList<>();
        this.maxLines = Integer.MAX_VALUE;
        this.overflowed = false;
        this.exposureCheckJob = new ExposureCheckJob(this);
        this.adapter = null;
    }

    public void setOnLineChangeListener(LineChangeListener lineChangeListener) {
    }

    public HomeFeedExposureAdapter getAdapter() {
        return this.adapter;
    }

    @Override // android.view.ViewGroup
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    public void setAdapter(HomeFeedExposureAdapter homeFeedExposureAdapter) {
        this.adapter = homeFeedExposureAdapter;
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.INSTANCE.i(TAG, "setAdapter start");
        if (homeFeedExposureAdapter != null) {
            ICheckExposureByUser iCheckExposureByUser = this.exposureChecker;
            if (iCheckExposureByUser != null) {
                iCheckExposureByUser.lockClearExposure("1");
            }
            // Read before removeAllViews, because the metadata comes from the current children and
            // would be empty after removal.
            Map<HistoryBean, ExposureDatas> exposureMetadata = getExposureMetadata();
            homeFeedExposureAdapter.exposureMap = exposureMetadata;
        }
        // This runs for a null adapter too, so setAdapter(null) leaves the layout empty and
        // schedules no exposure check.
        removeAllViews();
        if (homeFeedExposureAdapter == null) {
            return;
        }
        int size = homeFeedExposureAdapter.items.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            HistoryCardViewHolder historyCardViewHolder = (HistoryCardViewHolder) homeFeedExposureAdapter.onCreateViewHolder(this, 0);
            HistoryBean historyBean = (HistoryBean) homeFeedExposureAdapter.getItemAt(i2);
            // Null items, and holders without a text view, are skipped and add nothing to the
            // width.
            if (historyBean != null) {
                historyCardViewHolder.bindView(historyBean, i2);
                View view = historyCardViewHolder.itemView;
                TextView textView = ((HistoryItemBinding) historyCardViewHolder.binding).tvHistoryItem;
                if (textView != null) {
                    int maxWidth = textView.getMaxWidth();
                    // UNSPECIFIED specs give the item's natural width, independent of this
                    // layout's size.
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int itemWidth = view.getMeasuredWidth();
                    // Each item counts as at most its text view's max width plus 24 dp. Example at
                    // density 3: a max width of 300 px plus 72 px caps a 400 px item at 372.
                    i += Math.min(itemWidth, ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 24) + maxWidth);
                    LogUtils.INSTANCE.d(TAG, "setAdapter break  totalWidth:" + i + "-- index:" + i2 + "--itemWidth:" + itemWidth);
                    int maxWidthPx = historyCardViewHolder.getMaxItemWidth();
                    // The item that pushes the total past twice the max item width is not added,
                    // and later items are skipped. Example: with a max of 500, items counting 372
                    // and 372 make 744 and are added, while a third counting 300 makes 1044 > 1000
                    // and ends the loop.
                    if (i > maxWidthPx * 2) {
                        LogUtils.INSTANCE.i(TAG, "setAdapter break  width:" + maxWidthPx + "-- index" + i2);
                        break;
                    }
                    addView(view);
                }
            }
        }
        LogUtils.INSTANCE.i(TAG, "setAdapter end cost:" + (System.currentTimeMillis() - currentTimeMillis));
        // Removing first keeps at most one pending check, which runs 300 ms after the latest
        // trigger.
        removeCallbacks(this.exposureCheckJob);
        postDelayed(this.exposureCheckJob, 300L);
    }

    public void setMaxLines(int i) {
        this.maxLines = i;
    }

    private Map<HistoryBean, ExposureDatas> getExposureMetadata() {
        // LinkedHashMap keeps child order, and a HistoryBean tagged on two children keeps the
        // later child's data. Only children with non-null exposure data and a HistoryBean tag are
        // included.
        AbstractMap<HistoryBean, ExposureDatas> map = new LinkedHashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof IProvideExposureData) {
                ExposureDatas esData = ((IProvideExposureData) childAt).getEsData();
                Object tag = childAt.getTag(R.id.tv_history_item);
                if (esData != null && tag instanceof HistoryBean) {
                    map.put((HistoryBean) tag, esData);
                }
            }
        }
        return map;
    }

    public void setCheckExposure(ICheckExposureByUser iCheckExposureByUser) {
        LogUtils.INSTANCE.i(TAG, "setCheckExposure");
        this.exposureChecker = iCheckExposureByUser;
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        LogUtils.INSTANCE.d(TAG, "onMeasure start");
        ICheckExposureByUser iCheckExposureByUser = this.exposureChecker;
        if (iCheckExposureByUser != null) {
            iCheckExposureByUser.lockClearExposure("1");
        }
        // Reset on every pass so that rects and overflowed describe only this measurement.
        this.overflowed = false;
        this.rects.clear();
        measureChildren(i, i2);
        int size = MeasureSpec.getSize(i);
        int mode = MeasureSpec.getMode(i);
        int size2 = MeasureSpec.getSize(i2);
        int mode2 = MeasureSpec.getMode(i2);
        int[] iArr;
        if (ViewUtils2.isRtl(getContext())) {
            // Right-to-left: children are placed starting from the right edge
            int lineTop = getPaddingTop();
            int lineHeight = 0;
            // right is where the next child ends. A child wraps when right minus its width would
            // fall below the right padding.
            int right = size;
            int lines = 1;
            for (int index = 0; index < getChildCount(); index++) {
                View childAt = getChildAt(index);
                if (childAt != null) {
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    MarginLayoutParams marginLayoutParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams
                    : new MarginLayoutParams(layoutParams);
                    int childWidth = childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                    int childHeight = childAt.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    lineHeight = Math.max(lineHeight, childHeight);
                    if (right - childWidth - getPaddingRight() < 0) {
                        // A new line starts below the previous line's tallest child plus the
                        // ui_8_dip gap, and its height restarts at the wrapping child's height.
                        lineTop = lineTop + lineHeight + getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
                        lines++;
                        this.overflowed = true;
                        int maxLines = this.maxLines;
                        lineHeight = childHeight;
                        right = size;
                        // Going past maxLines stops the loop before this child gets a Rect, so it
                        // and every later child are left out of rects.
                        if (lines > maxLines) {
                            break;
                        }
                    }
                    int left = right - childWidth;
                    int rightMargin = marginLayoutParams.rightMargin;
                    int top = marginLayoutParams.topMargin + lineTop;
                    int bottom = childHeight + lineTop - marginLayoutParams.bottomMargin;
                    this.rects.add(new Rect(left + marginLayoutParams.leftMargin, top, right - rightMargin, bottom));
                    right = left;
                }
            }
            iArr = new int[2];
            // Height is the bottom of the last line plus the bottom padding. Width is the full
            // size once anything wrapped, and otherwise the last right edge plus the right
            // padding.
            iArr[0] = getPaddingBottom() + (lineTop + lineHeight);
            iArr[1] = overflowed ? size : getPaddingRight() + right;
        } else {
            int left = getPaddingLeft();
            int lineTop = getPaddingTop();
            int lineHeight = 0;
            int lines = 1;
            for (int index = 0; index < getChildCount(); index++) {
                View childAt = getChildAt(index);
                if (childAt != null) {
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    MarginLayoutParams marginLayoutParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams
                    : new MarginLayoutParams(layoutParams);
                    int childWidth = childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                    int childHeight = childAt.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    lineHeight = Math.max(lineHeight, childHeight);
                    if (getPaddingRight() + (left + childWidth) > size) {
                        lineTop = lineTop + lineHeight + getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
                        left = getPaddingLeft();
                        lines++;
                        this.overflowed = true;
                        // With maxLines 1 in that example, the third child ends the loop and rects
                        // holds only the first two.
                        if (lines > this.maxLines) {
                            lineHeight = childHeight;
                            break;
                        }
                        lineHeight = childHeight;
                    }
                    int rectLeft = marginLayoutParams.leftMargin + left;
                    int rectTop = marginLayoutParams.topMargin + lineTop;
                    left += childWidth;
                    int rectRight = left - marginLayoutParams.rightMargin;
                    int rectBottom = childHeight + lineTop - marginLayoutParams.bottomMargin;
                    this.rects.add(new Rect(rectLeft, rectTop, rectRight, rectBottom));
                }
            }
            iArr = new int[2];
            iArr[0] = getPaddingBottom() + (lineTop + lineHeight);
            // Unwrapped width is the last child's right edge plus the right padding, so 400 + 300
            // gives 700.
            iArr[1] = overflowed ? size : getPaddingRight() + left;
        }
        // EXACTLY keeps the given size, AT_MOST uses the computed extent, and UNSPECIFIED gives 0.
        int i3 = mode2 == MeasureSpec.EXACTLY ? size2 : mode2 == MeasureSpec.AT_MOST ? iArr[0] : 0;
        // Under AT_MOST the computed width is used without clamping it to the given size.
        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                size = iArr[1];
            } else {
                size = 0;
            }
        }
        setMeasuredDimension(size, i3);
        LogUtils.INSTANCE.d(TAG, "onMeasure end");
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        LogUtils.INSTANCE.d(TAG, "onLayout");
        // Only children that have a Rect are laid out; children cut off by maxLines or added since
        // the last measure are skipped in this pass.
        int min = Math.min(getChildCount(), this.rects.size());
        for (int i5 = 0; i5 < min; i5++) {
            View childAt2 = getChildAt(i5);
            if (childAt2 != null) {
                Rect rect = rects.get(i5);
                // Rects were computed relative to this view, which is the coordinate space layout
                // expects from a parent.
                childAt2.layout(rect.left, rect.top, rect.right, rect.bottom);
            }
        }
        // Every layout pass reschedules the exposure check, since item positions may have moved.
        removeCallbacks(this.exposureCheckJob);
        postDelayed(this.exposureCheckJob, 300L);
    }
}
