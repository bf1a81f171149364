/*
 * Measures one child view for the constraint solver. It turns the solver's dimension behaviours
 * into Android MeasureSpecs and skips measuring when the last specs and sizes still hold.
 * Otherwise it measures the view, clamps the result to the widget's min and max, applies a
 * dimension ratio, and measures again with exact specs if the size moved. The padding and parent
 * spec fields must be set before measureChild is called, since every spec is derived from them.
 * Results go back through the Measure object, including whether the solver needs another pass.
 */
package unnamed;

import androidx.constraintlayout.widget.VirtualLayout;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.core.widgets.Optimizer;

public final class ConstraintWidgetMeasurer {
    public final ConstraintLayout layout;
    public final ConstraintLayout owner;
    public int endPadding = 0;
    public int topPadding = 0;
    public int startPadding = 0;
    public int bottomPadding = 0;
    /**
     * Parent specs come from the enclosing measure pass; while they are still 0, child specs are
     * derived as if the parent were unspecified with size 0.
     */
    public int parentWidthSpec = 0;
    public int parentHeightSpec = 0;

    public ConstraintWidgetMeasurer(ConstraintLayout layout, ConstraintLayout owner) {
        this.layout = layout;
        this.owner = owner;
    }

    /**
     * Returns true when measuring with the desired spec would give the same size. Equal specs
     * always do. Otherwise the desired mode must be EXACTLY (1073741824) with a size equal to the
     * current dimension, and the old mode must be UNSPECIFIED or AT_MOST (Integer.MIN_VALUE).
     * Example: old AT_MOST 500, desired EXACTLY 300 and dimension 300 gives true; dimension 280
     * gives false; an old EXACTLY spec that differs always gives false.
     */
    public static boolean canSkipMeasure(int currentSpecifications, int desiredConstraintMeasureSpec, int desiredDimension) {
        if (currentSpecifications == desiredConstraintMeasureSpec) {
            return true;
        }
        int currentSpecificationsMode = View.MeasureSpec.getMode(currentSpecifications);
        View.MeasureSpec.getSize(currentSpecifications);
        int desiredConstraintMeasureMode = View.MeasureSpec.getMode(desiredConstraintMeasureSpec);
        int desiredConstraintMeasureSize = View.MeasureSpec.getSize(desiredConstraintMeasureSpec);
        boolean exact = desiredConstraintMeasureMode == 1073741824;
        if (currentSpecificationsMode != Integer.MIN_VALUE) {
            return currentSpecificationsMode == 0 && exact && desiredDimension == desiredConstraintMeasureSize;
        }
        return exact && desiredDimension == desiredConstraintMeasureSize;
    }

    public final void measureChild(ConstraintWidget layoutWidget, Measure measureResult) {
        if (layoutWidget == null) {
            return;
        }
        // A GONE child (visibility 8) outside a placeholder reports zero size and zero baseline
        // and is never measured.
        if (layoutWidget.getVisibility() == 8 && !layoutWidget.isInPlaceholder()) {
            measureResult.measuredWidth = 0;
            measureResult.measuredHeight = 0;
            measureResult.measuredBaseline = 0;
            return;
        }
        // Without a parent, the Measure object is left as it was.
        if (layoutWidget.mParent == null) {
            return;
        }
        DimensionBehaviour horizontalBehaviour = measureResult.horizontalBehaviour;
        DimensionBehaviour verticalBehaviour = measureResult.verticalBehaviour;
        int sizeWidth = measureResult.horizontalDimension;
        int sizeHeight = measureResult.verticalDimension;
        int horizontalPadding = this.startPadding + this.endPadding;
        int verticalPadding = this.topPadding + this.bottomPadding;
        View view = (View) layoutWidget.getCompanionWidget();
        // Ordinals follow DimensionBehaviour: 0 is a fixed size given as an exact spec, 1 is wrap
        // content, 2 is match constraint, and 3 is match parent with the anchor margins
        // subtracted.
        int ordinal = horizontalBehaviour.ordinal();
        ConstraintAnchor rightAnchor = layoutWidget.mRight;
        ConstraintAnchor leftAnchor = layoutWidget.mLeft;
        int horizontalSpec;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // -2 asks getChildMeasureSpec for wrap-content behaviour within the parent width
                // minus padding.
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, horizontalPadding, -2);
            } else if (ordinal == 2) {
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, horizontalPadding, -2);
                // Match constraint starts as wrap content. Under strategy 1 or 2 it becomes exact
                // at the solver's width, except when the strategy is 1, the default is 1, the
                // view's measured height disagrees with the widget height and the width is
                // unresolved.
                boolean wrapDefault = layoutWidget.mMatchConstraintDefaultWidth == 1;
                int strategy = measureResult.measureStrategy;
                if (strategy == 1 || strategy == 2) {
                    boolean otherDimensionStable = view.getMeasuredHeight() == layoutWidget.getHeight();
                    if (measureResult.measureStrategy == 2 || !wrapDefault || (wrapDefault && otherDimensionStable)
                            || layoutWidget.isResolvedHorizontally()) {
                        horizontalSpec = View.MeasureSpec.makeMeasureSpec(layoutWidget.getWidth(), 1073741824);
                    }
                }
            } else if (ordinal != 3) {
                horizontalSpec = 0;
            } else {
                // The margins of the horizontal anchors join the padding, and -1 gives
                // match-parent behaviour, so the child fills what remains.
                int leftMargin = leftAnchor != null ? leftAnchor.margin : 0;
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec,
                        horizontalPadding + (rightAnchor != null ? leftMargin + rightAnchor.margin : leftMargin), -1);
            }
        } else {
            horizontalSpec = View.MeasureSpec.makeMeasureSpec(sizeWidth, 1073741824);
        }
        // The vertical axis follows the same rules, keyed on the height default and on the
        // measured width.
        int ordinal2 = verticalBehaviour.ordinal();
        int verticalSpec;
        if (ordinal2 != 0) {
            if (ordinal2 == 1) {
                verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, verticalPadding, -2);
            } else if (ordinal2 == 2) {
                verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, verticalPadding, -2);
                boolean wrapDefault = layoutWidget.mMatchConstraintDefaultHeight == 1;
                int strategy = measureResult.measureStrategy;
                if (strategy == 1 || strategy == 2) {
                    boolean otherDimensionStable = view.getMeasuredWidth() == layoutWidget.getWidth();
                    if (measureResult.measureStrategy == 2 || !wrapDefault || (wrapDefault && otherDimensionStable)
                            || layoutWidget.isResolvedVertically()) {
                        verticalSpec = View.MeasureSpec.makeMeasureSpec(layoutWidget.getHeight(), 1073741824);
                    }
                }
            } else if (ordinal2 != 3) {
                verticalSpec = 0;
            } else {
                int topMargin = leftAnchor != null ? layoutWidget.mTop.mMargin : 0;
                verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec,
                        verticalPadding + (rightAnchor != null ? topMargin + layoutWidget.mBottom.mMargin : topMargin), -1);
            }
        } else {
            verticalSpec = View.MeasureSpec.makeMeasureSpec(sizeHeight, 1073741824);
        }
        ConstraintWidgetContainer resolutionWidget = (ConstraintWidgetContainer) layoutWidget.mParent;
        ConstraintLayout constraintLayout = this.layout;
        // Reuse the previous measurement when the cached specs still apply.
        if (resolutionWidget != null && Optimizer.enabled(constraintLayout.mOptimizationLevel, 256)
                && view.getMeasuredWidth() == layoutWidget.getWidth()
                && view.getMeasuredWidth() < resolutionWidget.getWidth()
                && view.getMeasuredHeight() == layoutWidget.getHeight()
                && view.getMeasuredHeight() < resolutionWidget.getHeight()
                && view.getBaseline() == layoutWidget.getBaselineDistance() && !layoutWidget.isMeasureRequested()
                && canSkipMeasure(layoutWidget.getLastHorizontalMeasureSpec(), horizontalSpec, layoutWidget.getWidth())
                && canSkipMeasure(layoutWidget.getLastVerticalMeasureSpec(), verticalSpec, layoutWidget.getHeight())) {
            // Cache hit: the widget's current size and baseline are reported without calling
            // measure on the view.
            measureResult.measuredWidth = layoutWidget.getWidth();
            measureResult.measuredHeight = layoutWidget.getHeight();
            measureResult.measuredBaseline = layoutWidget.getBaselineDistance();
            return;
        }
        boolean matchConstraintWidth = horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean matchConstraintHeight = verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
        DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
        DimensionBehaviour fixed = DimensionBehaviour.FIXED;
        boolean fixedHeight = verticalBehaviour == matchParent || verticalBehaviour == fixed;
        boolean fixedWidth = horizontalBehaviour == matchParent || horizontalBehaviour == fixed;
        boolean widthFromRatio = matchConstraintWidth && layoutWidget.mDimensionRatio > 0.0f;
        boolean heightFromRatio = matchConstraintHeight && layoutWidget.mDimensionRatio > 0.0f;
        if (view == null) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParamsCompat = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        int strategy = measureResult.measureStrategy;
        int baseline;
        boolean changed;
        int width;
        int height;
        // Under strategies other than 1 and 2, a widget that is match constraint with default 0 on
        // both axes is not measured and reports 0 by 0 with baseline 0.
        if (strategy != 1 && strategy != 2 && matchConstraintWidth && layoutWidget.mMatchConstraintDefaultWidth == 0
                && matchConstraintHeight && layoutWidget.mMatchConstraintDefaultHeight == 0) {
            baseline = 0;
            changed = false;
            width = 0;
            height = 0;
        } else {
            // VirtualLayout views measure through measureWidget with the same specs; other views
            // use plain measure.
            if (view instanceof VirtualLayout && layoutWidget instanceof MeasurableWidget) {
                MeasurableWidget measurableWidget = (MeasurableWidget) layoutWidget;
                ((VirtualLayout) view).measureWidget(measurableWidget, horizontalSpec, verticalSpec);
            } else {
                view.measure(horizontalSpec, verticalSpec);
            }
            // Storing the specs used lets canSkipMeasure compare against them on the next pass.
            layoutWidget.lastHorizontalMeasureSpec = horizontalSpec;
            layoutWidget.lastVerticalMeasureSpec = verticalSpec;
            layoutWidget.setMeasureRequested(false);
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            baseline = view.getBaseline();
            // Min is applied before max, so max wins on a conflict: measured 120 with min 150 and
            // max 140 gives 150, then 140.
            int minWidth = layoutWidget.mMatchConstraintMinWidth;
            if (minWidth > 0) {
                width = Math.max(minWidth, measuredWidth);
            } else {
                width = measuredWidth;
            }
            int maxWidth = layoutWidget.mMatchConstraintMaxWidth;
            if (maxWidth > 0) {
                width = Math.min(maxWidth, width);
            }
            int minHeight = layoutWidget.mMatchConstraintMinHeight;
            if (minHeight > 0) {
                height = Math.max(minHeight, measuredHeight);
            } else {
                height = measuredHeight;
            }
            int maxHeight = layoutWidget.mMatchConstraintMaxHeight;
            if (maxHeight > 0) {
                height = Math.min(maxHeight, height);
            }
            // Unless optimization flag 1 is set, a ratio overrides one axis when the other is
            // fixed or match parent, rounding half up. Height 100 with ratio 1.5 gives width 150,
            // and width 200 with ratio 2 gives height 100.
            if (!Optimizer.enabled(constraintLayout.mOptimizationLevel, 1)) {
                if (widthFromRatio && fixedHeight) {
                    width = (int) (height * layoutWidget.mDimensionRatio + 0.5f);
                } else if (heightFromRatio && fixedWidth) {
                    height = (int) (width / layoutWidget.mDimensionRatio + 0.5f);
                }
            }
            if (measuredWidth == width && measuredHeight == height) {
                changed = false;
            } else {
                // Only an axis whose size changed gets a new exact spec; the other axis keeps its
                // original spec for the second measure.
                if (measuredWidth != width) {
                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                }
                if (measuredHeight != height) {
                    verticalSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                }
                view.measure(horizontalSpec, verticalSpec);
                layoutWidget.lastHorizontalMeasureSpec = horizontalSpec;
                layoutWidget.lastVerticalMeasureSpec = verticalSpec;
                changed = false;
                layoutWidget.setMeasureRequested(false);
                // The view's second measured size and baseline replace the computed ones.
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                baseline = view.getBaseline();
            }
        }
        boolean hasBaseline = baseline != -1;
        // Another solver pass is requested when the final size differs from the dimensions the
        // solver passed in.
        measureResult.measuredNeedsSolverPass = width != measureResult.horizontalDimension
                || height != measureResult.verticalDimension ? true : changed;
        // needsBaseline in the layout params marks a baseline as present even when the view
        // returns -1. A baseline of -1 still prevents the comparison below.
        if (layoutParamsCompat.needsBaseline) {
            hasBaseline = true;
        }
        if (hasBaseline && baseline != -1 && layoutWidget.getBaselineDistance() != baseline) {
            measureResult.measuredNeedsSolverPass = true;
        }
        measureResult.measuredWidth = width;
        measureResult.measuredHeight = height;
        measureResult.measuredHasBaseline = hasBaseline;
        measureResult.measuredBaseline = baseline;
    }
}
