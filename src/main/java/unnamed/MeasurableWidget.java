/*
 * Base for container widgets that measure their children through a measurer taken from the parent
 * ConstraintWidgetContainer. layoutWidget fills one shared Measure with the requested behaviours
 * and sizes, hands it to that measurer, and copies the measured size and baseline back onto the
 * child. invalidateChildren flags each present child as needing layout, and subclasses supply
 * layoutContent.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public abstract class MeasurableWidget extends WidgetContainer {
    public int paddingEnd = 0;
    public int paddingStart = 0;
    public int paddingBottom = 0;
    public int paddingTop = 0;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public int widthMode = 0;
    public int heightMode = 0;
    public final Measure scratchLayoutParams = new Measure();
    public ConstraintWidgetMeasurer cachedLayoutHelper = null;
    public boolean needsRelayout = false;

    public MeasurableWidget() {}

    public abstract void layoutContent(int left, int top, int right, int bottom);

    /**
     * The parent lookup runs only while no measurer is cached, so later calls reuse the first one
     * found. When there is no parent, the loop breaks and cachedLayoutHelper stays null.
     */
    public final void layoutWidget(ConstraintWidget widget, DimensionBehaviour horizontalBehavior, int horizontalSize, DimensionBehaviour verticalBehavior, int verticalSize) {
        // Take the measurer from the nearest parent that provides one
        while (this.cachedLayoutHelper == null) {
            ConstraintWidget parentWidget = this.parentWidget;
            if (parentWidget == null) {
                break;
            }
            this.cachedLayoutHelper = ((ConstraintWidgetContainer) parentWidget).getMeasurer();
        }
        // The same Measure object is reused on every call, so the values left from the previous
        // child are overwritten here. That is why the results are copied onto the widget right
        // after measureChild returns.
        Measure result = this.scratchLayoutParams;
        result.horizontalBehavior = horizontalBehavior;
        result.horizontalSize = horizontalSize;
        result.verticalBehavior = verticalBehavior;
        result.verticalSize = verticalSize;
        ConstraintWidgetMeasurer measurer = this.cachedLayoutHelper;
        measurer.measureChild(widget, result);
        widget.setWidth(result.measuredWidth);
        widget.setHeight(result.measuredHeight);
        widget.setHasBaseline(result.hasBaseline);
        widget.setBaseline(result.baseline);
    }

    @Override
    public final void invalidateChildren() {
        // Only the first childCount slots of children are visited, and null slots are skipped.
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget widget = this.children[i];
            if (widget != null) {
                widget.needsLayout = true;
            }
        }
    }
}
