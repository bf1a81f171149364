/*
 * Solves one axis of a ConstraintLayout widget in the dependency-graph pass. Each run owns start
 * and end position nodes plus a dimension node, and links nodes through targets lists and reverse
 * dependents lists. resolveSpan fixes the size first, from the match-constraint mode, and only
 * then places start and end.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public abstract class ConstraintWidgetRun implements Visitor {
    /**
     * Selects the sizing rule in resolveSpan: 0 fills the span, 1 takes the wrap size capped by
     * the span, 2 takes a percent of the parent, and 3 takes a ratio of the other axis; other
     * values leave the size unresolved.
     */
    public int matchConstraintMode;
    public PathTimingHelper targetRun;
    public ConstraintWidget widget;
    public DimensionBehaviour dimensionBehaviour = null;
    public int dependencyCount = 0;
    public final AnimatedStep dimension = new AnimatedStep(this);
    public final ResolutionNode startNode = new ResolutionNode(this);
    public final ResolutionNode endNode = new ResolutionNode(this);
    public int priority = 1;
    public boolean resolved = false;

    public ConstraintWidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * Links both ways: node waits on target, and target lists node as a dependent; a second call
     * overwrites the margin.
     */
    public static void addDependency(ResolutionNode node, ResolutionNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }

    /**
     * Maps the target's type, after CommonUtils.decrementNonZero, to a node of the target widget:
     * 1 horizontal start, 2 vertical start, 3 horizontal end, 4 vertical end, 5 vertical baseline;
     * any other code, or no target, yields null.
     */
    public static ResolutionNode getTargetNode(AnchorPoint anchor) {
        AnchorPoint target = anchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget owner = target.owner;
        int type = CommonUtils.decrementNonZero(target.type);
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            return null;
                        }
                        return owner.verticalRun.baseline;
                    }
                    return owner.verticalRun.endNode;
                }
                return owner.horizontalRun.endNode;
            }
            return owner.verticalRun.startNode;
        }
        return owner.horizontalRun.startNode;
    }

    /**
     * Unlike getTargetNode, the axis comes from orientation (0 horizontal, else vertical); codes 1
     * or 2 give its start, 3 or 4 give its end, and any other code gives null.
     */
    public static ResolutionNode getTargetNodeFor(AnchorPoint anchor, int orientation) {
        AnchorPoint target = anchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget owner = target.owner;
        ConstraintWidgetRun run = orientation == 0 ? owner.horizontalRun : owner.verticalRun;
        int type = CommonUtils.decrementNonZero(target.type);
        if (type != 1 && type != 2) {
            if (type != 3) {
                if (type != 4) {
                    return null;
                }
            }
            return run.endNode;
        }
        return run.startNode;
    }

    /**
     * Makes node wait on target and on this run's dimension, storing factor and dimensionNode as
     * its margin source; both target and dimensionNode list node as a dependent.
     */
    public final void addTargetToDimensionDependency(ResolutionNode node, ResolutionNode target, int factor, AnimatedStep dimensionNode) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = factor;
        node.marginNode = dimensionNode;
        target.dependents.add(node);
        dimensionNode.dependents.add(node);
    }

    public abstract void applyToWidget();

    public abstract void clear();

    public abstract void apply();

    /**
     * Applies the widget's match-constraint min and max for the axis, and a max of 0 or less means
     * no upper bound. Example: min 10 and max 50 turn 80 into 50 and 5 into 10.
     */
    public final int clampToLimit(int size, int orientation) {
        int value;
        if (orientation == 0) {
            ConstraintWidget constraintWidget = this.widget;
            int max = constraintWidget.mMatchConstraintMaxWidth;
            value = Math.max(constraintWidget.mMatchConstraintMinWidth, size);
            if (max > 0) {
                value = Math.min(max, value);
            }
            if (value == size) {
                return size;
            }
        } else {
            ConstraintWidget constraintWidget2 = this.widget;
            int max = constraintWidget2.mMatchConstraintMaxHeight;
            value = Math.max(constraintWidget2.mMatchConstraintMinHeight, size);
            if (max > 0) {
                value = Math.min(max, value);
            }
            if (value == size) {
                return size;
            }
        }
        return value;
    }

    /**
     * Returns 0 while the dimension is unresolved, so an unresolved run looks the same as a zero
     * size.
     */
    public long getResolvedValue() {
        ResolutionNode dimension = this.dimension;
        if (dimension.resolved) {
            return dimension.value;
        }
        return 0L;
    }

    public abstract boolean isResolved();

    /**
     * Does nothing unless both anchor targets are already resolved; an anchor without a target
     * gives a null node and a NullPointerException. Example: target values 0 and 200 with margins
     * 8 give startPos 8, endPos 192 and distance 184.
     */
    public final void resolveSpan(AnchorPoint start, AnchorPoint end, int orientation) {
        ResolutionNode targetNode = getTargetNode(start);
        ResolutionNode targetNode2 = getTargetNode(end);
        if (targetNode.resolved && targetNode2.resolved) {
            int startPos = start.getMarginDependency() + targetNode.value;
            int endPos = targetNode2.value - end.getMarginDependency();
            int distance = endPos - startPos;
            AnimatedStep dimension = this.dimension;
            if (!dimension.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                int mode = this.matchConstraintMode;
                if (mode == 0) {
                    dimension.resolve(clampToLimit(distance, orientation));
                } else if (mode == 1) {
                    dimension.resolve(Math.min(clampToLimit(dimension.wrapValue, orientation), distance));
                } else if (mode == 2) {
                    ConstraintWidget constraintWidget = this.widget;
                    ConstraintWidget parent = constraintWidget.mParent;
                    if (parent != null) {
                        // Example: parent size 300 with percent 0.5 gives (int)(150 + 0.5) = 150
                        // before clamping.
                        AnimatedStep parentDimension = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).dimension;
                        if (parentDimension.resolved) {
                            float percent = orientation == 0 ? constraintWidget.mMatchConstraintPercentWidth : constraintWidget.mMatchConstraintPercentHeight;
                            dimension.resolve(clampToLimit((int) ((parentDimension.value * percent) + 0.5f), orientation));
                        }
                    }
                } else if (mode == 3) {
                    ConstraintWidget constraintWidget3 = this.widget;
                    ConstraintWidgetRun horizontalRun = constraintWidget3.horizontalRun;
                    ConstraintWidgetRun verticalRun;
                    // Skipped when both axes are ratio-constrained, because each would need the
                    // other's resolved size. Otherwise a vertical run gets width / ratio and a
                    // horizontal run gets ratio * height, so ratio 2 with height 100 gives width
                    // 200.
                    if (horizontalRun.dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT || horizontalRun.matchConstraintMode != 3
                            || (verticalRun = constraintWidget3.verticalRun).dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT
                            || verticalRun.matchConstraintMode != 3) {
                        AnimatedStep otherDimension = (orientation == 0 ? constraintWidget3.verticalRun : horizontalRun).dimension;
                        if (otherDimension.resolved) {
                            float ratio = constraintWidget3.mDimensionRatio;
                            dimension.resolve(orientation == 1 ? (int) (otherDimension.value / ratio + 0.5f) : (int) (ratio * otherDimension.value + 0.5f));
                        }
                    }
                }
            }
            // Positions need the size, so an unresolved dimension leaves start and end unresolved.
            if (!dimension.resolved) {
                return;
            }
            int size = dimension.value;
            if (size == distance) {
                this.startNode.resolve(startPos);
                this.endNode.resolve(endPos);
                return;
            }
            // Free space is split by the bias: startPos 8, endPos 192, size 100 and bias 0.5 give
            // start (int)(84 * 0.5 + 8.5) = 50 and end 150.
            ConstraintWidget constraintWidget4 = this.widget;
            float bias = orientation == 0 ? constraintWidget4.getHorizontalBiasPercent() : constraintWidget4.getVerticalBiasPercent();
            // When both anchors hit one node, margins are dropped and the bias is forced to 0.5,
            // centring on that point; e.g. value 100 with size 40 gives start 80 and end 120.
            if (targetNode == targetNode2) {
                startPos = targetNode.value;
                endPos = targetNode2.value;
                bias = 0.5f;
            }
            this.startNode.resolve((int) ((endPos - startPos - size) * bias + (startPos + 0.5f)));
            this.endNode.resolve(this.startNode.value + dimension.value);
        }
    }
}
