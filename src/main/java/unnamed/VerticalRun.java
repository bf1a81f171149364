/*
 * Vertical pass of the constraint solver's dependency graph for one widget. applyToWidget links
 * the run's top (startNode), bottom (endNode), baseline (startNode2) and height (dimension) nodes
 * to anchor targets, the parent run or the horizontal run. visit computes the height and edge
 * positions from the targets that applyToWidget installed, and update writes the resolved top back
 * as the widget's y. clear and resetResolution drop these values so the graph can be solved again.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;

public final class VerticalRun extends ConstraintWidgetRun {
    /**
     * Baseline node. Every wiring path places it at the baseline distance below startNode, or ties
     * it directly to a baseline target.
     */
    public DependencyNode startNode2;
    /**
     * Created in applyToWidget only when the widget has a baseline; it is then passed as the
     * distance source for baseline links.
     */
    public BaselineDimensionDependency alignmentHelper;

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void visit(Visitor dependency) {
        // When the run type maps to 3, top and bottom are placed by updateRunCenter at the end.
        // Otherwise the height and edges are solved step by step below.
        if (CommonUtils.decrementNonZero(runType) != 3) {
            DimensionDependency dimension = this.dimension;
            DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
            // Only a MATCH_CONSTRAINT height that is ready but not yet resolved is computed here;
            // fixed or already measured heights skip this block.
            if (dimension.readyToSolve && !dimension.resolved && dimensionBehaviour == matchConstraint) {
                ConstraintWidget constraintWidget = this.widget;
                int defaultHeight = constraintWidget.mMatchConstraintDefaultHeight;
                // Default height 2 makes the height a fraction of the parent's height. Default
                // height 3 derives it from the horizontal run's width and the ratio. Any other
                // value leaves the height for the gap logic further down.
                if (defaultHeight != 2) {
                    if (defaultHeight == 3) {
                        DependencyNode parentRef = constraintWidget.mHorizontalRun.dimension;
                        // If the width is not resolved yet, nothing happens, and a later visit
                        // tries again once the horizontal run resolves.
                        if (parentRef.resolved) {
                            int ratioSide = constraintWidget.getDimensionRatioSide();
                            int dimensionInt = 0;
                            // Ratio side 0 multiplies the width by the ratio, while side 1 and
                            // side -1 divide it. For a width of 200 and ratio 2, side 0 gives 400
                            // and the others give 100. Adding 0.5 before the int cast rounds
                            // positive values to the nearest pixel.
                            if (ratioSide != -1) {
                                if (ratioSide == 0) {
                                    dimensionInt = (int) (0.5f + parentRef.value * constraintWidget.mDimensionRatio);
                                } else if (ratioSide == 1) {
                                    dimensionInt = (int) (0.5f + parentRef.value / constraintWidget.mDimensionRatio);
                                }
                            } else {
                                dimensionInt = (int) (0.5f + parentRef.value / constraintWidget.mDimensionRatio);
                            }
                            dimension.resolve(dimensionInt);
                        }
                    }
                } else {
                    ConstraintWidget parent = constraintWidget.mParent;
                    if (parent != null) {
                        DependencyNode parentDimension = parent.mVerticalRun.dimension;
                        // The percent applies only once the parent's vertical height is known. For
                        // example, a parent height of 800 at 0.25 gives (int)(200.5) = 200.
                        if (parentDimension.resolved) {
                            float desiredRatio = constraintWidget.mMatchConstraintPercentHeight;
                            dimension.resolve((int) (0.5f + parentDimension.value * desiredRatio));
                        }
                    }
                }
            }
            DependencyNode startNode = this.startNode;
            if (startNode.readyToSolve) {
                DependencyNode endNode = this.endNode;
                if (endNode.readyToSolve) {
                    // Everything is already resolved, so there is nothing left to do.
                    if (startNode.resolved && endNode.resolved && dimension.resolved) {
                        return;
                    }
                    if (!dimension.resolved && dimensionBehaviour == matchConstraint) {
                        ConstraintWidget constraintWidget = this.widget;
                        // When mMatchConstraintDefaultWidth is 0 and the widget is outside a
                        // vertical chain, the edges snap to their targets plus margins and the
                        // height is the gap between them. For example, a top target of 100 with
                        // margin 8 and a bottom target of 500 with margin -8 give top 108, bottom
                        // 492 and height 384.
                        if (constraintWidget.mMatchConstraintDefaultWidth == 0 && !constraintWidget.isInVerticalChain()) {
                            DependencyNode startTarget = (DependencyNode) startNode.targets.get(0);
                            DependencyNode endTarget = (DependencyNode) endNode.targets.get(0);
                            int startValue = startTarget.value + startNode.margin;
                            int endValue = endTarget.value + endNode.margin;
                            startNode.resolve(startValue);
                            endNode.resolve(endValue);
                            dimension.resolve(endValue - startValue);
                            return;
                        }
                    }
                    // When matchConstraintsType is 1, the height is the smaller of the available
                    // gap and the wrap value. A gap of 300 with a wrap of 200 gives 200, and a gap
                    // of 150 gives 150.
                    if (!dimension.resolved && dimensionBehaviour == matchConstraint && matchConstraintsType == 1 && startNode.targets.size() > 0 && endNode.targets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startNode.targets.get(0);
                        DependencyNode endTarget = (DependencyNode) endNode.targets.get(0);
                        int startValue = startTarget.value + startNode.margin;
                        int available = endTarget.value + endNode.margin - startValue;
                        int wrapValue = dimension.wrapValue;
                        if (available < wrapValue) {
                            dimension.resolve(available);
                        } else {
                            dimension.resolve(wrapValue);
                        }
                    }
                    // Edges cannot be positioned without a height, so the run waits for a later
                    // visit.
                    if (!dimension.resolved) {
                        return;
                    }
                    if (startNode.targets.size() > 0 && endNode.targets.size() > 0) {
                        DependencyNode prevNode = (DependencyNode) startNode.targets.get(0);
                        DependencyNode currNode = (DependencyNode) endNode.targets.get(0);
                        int startPos = prevNode.value;
                        int startValue = startNode.margin + startPos;
                        int endPos = currNode.value;
                        int endValue = endNode.margin + endPos;
                        float bias = this.widget.getVerticalBiasPercent();
                        // When both edges target the same node, the bias is forced to 0.5 and raw
                        // target positions are used without margins. Otherwise the margin-adjusted
                        // positions are used with the widget's own vertical bias.
                        if (prevNode == currNode) {
                            bias = 0.5f;
                        } else {
                            startPos = startValue;
                            endPos = endValue;
                        }
                        // The free space is split by the bias. For example, start 0, end 1000,
                        // height 200 and bias 0.3 give top (int)(800*0.3 + 0.5) = 240 and bottom
                        // 440.
                        startNode.resolve((int) ((endPos - startPos - dimension.value) * bias + (startPos + 0.5f)));
                        endNode.resolve(startNode.value + dimension.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget constraintWidget = this.widget;
        // Orientation 1 selects the vertical axis, and the top and bottom anchors are passed as
        // the two ends to center between.
        updateRunCenter(constraintWidget.mTop, constraintWidget.mBottom, 1);
    }

    @Override
    public final void applyToWidget() {
        ConstraintWidget constraintWidget = this.widget;
        boolean measured = constraintWidget.measured;
        DimensionDependency dimension = this.dimension;
        // A widget that has already been measured fixes the height straight away, and this decides
        // which wiring branch runs below.
        if (measured) {
            dimension.resolve(constraintWidget.getHeight());
        }
        boolean resolved = dimension.resolved;
        DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
        DimensionBehaviour fixed = DimensionBehaviour.FIXED;
        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
        DependencyNode endNode = this.endNode;
        DependencyNode startNode = this.startNode;
        if (!resolved) {
            ConstraintWidget widget1 = this.widget;
            // Index 1 of the widget's behaviour list holds the vertical behaviour; it is refreshed
            // only while the height is unresolved.
            this.dimensionBehaviour = widget1.mListDimensionBehaviors[1];
            if (widget1.getHasBaseline()) {
                alignmentHelper = new BaselineDimensionDependency(this);
            }
            DimensionBehaviour behaviour = this.dimensionBehaviour;
            // A MATCH_PARENT widget inside a fixed-height parent takes the parent's height minus
            // both margins, for example 800 - 16 - 16 = 768. Its edges are then tied to the
            // parent's edges, with the bottom margin negated, and the method returns.
            if (behaviour != matchConstraint) {
                if (behaviour == matchParent) {
                    ConstraintWidget parent = this.widget.mParent;
                    if (parent != null && parent.mListDimensionBehaviors[1] == fixed) {
                        int height = parent.getHeight() - this.widget.mTop.getMargin() - this.widget.mBottom.getMargin();
                        ConstraintWidgetRun.addDependency(startNode, parent.mVerticalRun.startNode, this.widget.mTop.getMargin());
                        ConstraintWidgetRun.addDependency(endNode, parent.mVerticalRun.endNode, -this.widget.mBottom.getMargin());
                        dimension.resolve(height);
                        return;
                    }
                }
                // A FIXED height is read directly from the widget's current height.
                if (behaviour == fixed) {
                    dimension.resolve(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehaviour == matchParent) {
            ConstraintWidget widget1 = this.widget;
            ConstraintWidget parent = widget1.mParent;
            // When the height is already resolved, a MATCH_PARENT widget inside a fixed parent
            // only needs its edges tied to the parent's edges.
            if (parent != null && parent.mListDimensionBehaviors[1] == fixed) {
                ConstraintWidgetRun.addDependency(startNode, parent.mVerticalRun.startNode, widget1.mTop.getMargin());
                ConstraintWidgetRun.addDependency(endNode, parent.mVerticalRun.endNode, -this.widget.mBottom.getMargin());
                return;
            }
        }
        boolean resolvedNow = dimension.resolved;
        DependencyNode baseline = this.startNode2;
        // The height is known and the widget has been measured, so every link below uses a plain
        // pixel offset. Each case returns, which means the general wiring after this block does
        // not run for measured widgets.
        if (resolvedNow) {
            ConstraintWidget widget1 = this.widget;
            if (widget1.measured) {
                ConstraintAnchor[] anchors = widget1.mListAnchors;
                ConstraintAnchor topAnchor = anchors[2];
                ConstraintAnchor topTarget = topAnchor.mTarget;
                if (topTarget != null && anchors[3].mTarget != null) {
                    // Inside a vertical chain only the margins are stored, and the edges get no
                    // targets here.
                    if (widget1.isInVerticalChain()) {
                        startNode.margin = this.widget.mListAnchors[2].getMargin();
                        endNode.margin = -this.widget.mListAnchors[3].getMargin();
                    } else {
                        DependencyNode startTarget = ConstraintWidgetRun.getTargetNode(this.widget.mListAnchors[2]);
                        if (startTarget != null) {
                            ConstraintWidgetRun.addDependency(startNode, startTarget, this.widget.mListAnchors[2].getMargin());
                        }
                        DependencyNode endTarget = ConstraintWidgetRun.getTargetNode(this.widget.mListAnchors[3]);
                        if (endTarget != null) {
                            ConstraintWidgetRun.addDependency(endNode, endTarget, -this.widget.mListAnchors[3].getMargin());
                        }
                        // Both edges are linked, and their resolution is delegated to this run,
                        // whose visit applies the bias.
                        startNode.delegateToWidgetRun = true;
                        endNode.delegateToWidgetRun = true;
                    }
                    ConstraintWidget widget2 = this.widget;
                    if (widget2.getHasBaseline()) {
                        ConstraintWidgetRun.addDependency(baseline, startNode, widget2.getBaselineDistance());
                    }
                    return;
                }
                if (topTarget != null) {
                    DependencyNode target = ConstraintWidgetRun.getTargetNode(topAnchor);
                    if (target != null) {
                        ConstraintWidgetRun.addDependency(startNode, target, this.widget.mListAnchors[2].getMargin());
                        // Only the top is constrained, so the bottom sits exactly one height below
                        // the top.
                        ConstraintWidgetRun.addDependency(endNode, startNode, dimension.value);
                        ConstraintWidget widget2 = this.widget;
                        if (widget2.getHasBaseline()) {
                            ConstraintWidgetRun.addDependency(baseline, startNode, widget2.getBaselineDistance());
                            return;
                        }
                    }
                    return;
                }
                ConstraintAnchor bottomAnchor = anchors[3];
                if (bottomAnchor.mTarget != null) {
                    DependencyNode target = ConstraintWidgetRun.getTargetNode(bottomAnchor);
                    if (target != null) {
                        ConstraintWidgetRun.addDependency(endNode, target, -this.widget.mListAnchors[3].getMargin());
                        // Only the bottom is constrained, so the top sits one height above it; the
                        // negative offset points upward.
                        ConstraintWidgetRun.addDependency(startNode, endNode, -dimension.value);
                    }
                    ConstraintWidget widget2 = this.widget;
                    if (widget2.getHasBaseline()) {
                        ConstraintWidgetRun.addDependency(baseline, startNode, widget2.getBaselineDistance());
                    }
                    return;
                }
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.mTarget != null) {
                    DependencyNode target = ConstraintWidgetRun.getTargetNode(baselineAnchor);
                    if (target != null) {
                        // A baseline-only constraint places the baseline on its target, the top at
                        // the baseline distance above it, and the bottom one height below the top.
                        ConstraintWidgetRun.addDependency(baseline, target, 0);
                        ConstraintWidgetRun.addDependency(startNode, baseline, -this.widget.getBaselineDistance());
                        ConstraintWidgetRun.addDependency(endNode, startNode, dimension.value);
                    }
                    return;
                }
                // 7 is the center anchor
                if (!(widget1 instanceof HelperWidget) && widget1.mParent != null && widget1.getAnchor(7).target == null) {
                    ConstraintWidget widget2 = this.widget;
                    // With no vertical targets, a non-helper widget keeps its current y as an
                    // offset from the parent's top, and the bottom follows one height below.
                    ConstraintWidgetRun.addDependency(startNode, widget2.mParent.mVerticalRun.startNode, widget2.getY());
                    ConstraintWidgetRun.addDependency(endNode, startNode, dimension.value);
                    ConstraintWidget widget3 = this.widget;
                    if (widget3.getHasBaseline()) {
                        ConstraintWidgetRun.addDependency(baseline, startNode, widget3.getBaselineDistance());
                        return;
                    }
                }
                return;
            }
        }
        // An unresolved MATCH_CONSTRAINT height waits on another node. With default height 2 it
        // waits on the parent's height; with default height 3 it waits on this widget's width, but
        // only outside a vertical chain and when mMatchConstraintDefaultWidth is not 3. Linking
        // the height to both edges lets them update once it is solved.
        if (!resolvedNow && this.dimensionBehaviour == matchConstraint) {
            ConstraintWidget widget1 = this.widget;
            int defaultHeight = widget1.mMatchConstraintDefaultHeight;
            if (defaultHeight != 2) {
                if (defaultHeight == 3 && !widget1.isInVerticalChain()) {
                    ConstraintWidget widget2 = this.widget;
                    if (widget2.mMatchConstraintDefaultWidth != 3) {
                        DependencyNode parentRef = widget2.mHorizontalRun.dimension;
                        dimension.targets.add(parentRef);
                        parentRef.dependencies.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dimension.dependencies.add(startNode);
                        dimension.dependencies.add(endNode);
                    }
                }
            } else {
                ConstraintWidget parent = widget1.mParent;
                if (parent != null) {
                    DependencyNode parentRef = parent.mVerticalRun.dimension;
                    dimension.targets.add(parentRef);
                    parentRef.dependencies.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dimension.dependencies.add(startNode);
                    dimension.dependencies.add(endNode);
                }
            }
        } else {
            // In every other case the height node reports to this run when it changes.
            dimension.addDependency(this);
        }
        ConstraintWidget widget1 = this.widget;
        ConstraintAnchor[] anchors = widget1.mListAnchors;
        ConstraintAnchor topAnchor = anchors[2];
        ConstraintAnchor topTarget = topAnchor.mTarget;
        // Same anchor cases as the measured branch, but the height may still be unknown.
        // addTargetWithDimension links a node to a target at a distance taken from a dimension
        // node, with the sign argument -1 for top-from-bottom and 1 for bottom-from-top or
        // baseline-from-top.
        if (topTarget != null && anchors[3].mTarget != null) {
            if (widget1.isInVerticalChain()) {
                startNode.margin = this.widget.mListAnchors[2].getMargin();
                endNode.margin = -this.widget.mListAnchors[3].getMargin();
            } else {
                DependencyNode startTarget = ConstraintWidgetRun.getTargetNode(this.widget.mListAnchors[2]);
                DependencyNode endTarget = ConstraintWidgetRun.getTargetNode(this.widget.mListAnchors[3]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (endTarget != null) {
                    endTarget.addDependency(this);
                }
                // With both targets present outside a chain, the targets notify this run instead
                // of being linked directly, and runType becomes 4.
                this.runType = 4;
            }
            if (this.widget.getHasBaseline()) {
                addTargetWithDimension(baseline, startNode, 1, alignmentHelper);
            }
        } else if (topTarget != null) {
            DependencyNode target = ConstraintWidgetRun.getTargetNode(topAnchor);
            if (target != null) {
                ConstraintWidgetRun.addDependency(startNode, target, this.widget.mListAnchors[2].getMargin());
                addTargetWithDimension(endNode, startNode, 1, dimension);
                if (this.widget.getHasBaseline()) {
                    addTargetWithDimension(baseline, startNode, 1, alignmentHelper);
                }
                // When both axes are MATCH_CONSTRAINT with a positive ratio, the height waits on
                // the horizontal run's width, and updateDelegate routes that update to this run.
                if (this.dimensionBehaviour == matchConstraint) {
                    ConstraintWidget widget2 = this.widget;
                    if (widget2.mDimensionRatio > 0.0f) {
                        ConstraintWidgetRun horizontalRun = widget2.mHorizontalRun;
                        if (horizontalRun.dimensionBehaviour == matchConstraint) {
                            horizontalRun.dimension.dependencies.add(dimension);
                            dimension.targets.add(this.widget.mHorizontalRun.dimension);
                            dimension.updateDelegate = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.mTarget != null) {
                DependencyNode target = ConstraintWidgetRun.getTargetNode(bottomAnchor);
                if (target != null) {
                    ConstraintWidgetRun.addDependency(endNode, target, -this.widget.mListAnchors[3].getMargin());
                    addTargetWithDimension(startNode, endNode, -1, dimension);
                    if (this.widget.getHasBaseline()) {
                        addTargetWithDimension(baseline, startNode, 1, alignmentHelper);
                    }
                }
            } else {
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.mTarget != null) {
                    DependencyNode target = ConstraintWidgetRun.getTargetNode(baselineAnchor);
                    if (target != null) {
                        ConstraintWidgetRun.addDependency(baseline, target, 0);
                        addTargetWithDimension(startNode, baseline, -1, alignmentHelper);
                        addTargetWithDimension(endNode, startNode, 1, dimension);
                    }
                } else if (!(widget1 instanceof HelperWidget)) {
                    ConstraintWidget parent = widget1.mParent;
                    if (parent != null) {
                        ConstraintWidgetRun.addDependency(startNode, parent.mVerticalRun.startNode, widget1.getY());
                        addTargetWithDimension(endNode, startNode, 1, dimension);
                        if (this.widget.getHasBaseline()) {
                            addTargetWithDimension(baseline, startNode, 1, alignmentHelper);
                        }
                        if (this.dimensionBehaviour == matchConstraint) {
                            ConstraintWidget widget2 = this.widget;
                            if (widget2.mDimensionRatio > 0.0f) {
                                ConstraintWidgetRun horizontalRun = widget2.mHorizontalRun;
                                if (horizontalRun.dimensionBehaviour == matchConstraint) {
                                    horizontalRun.dimension.dependencies.add(dimension);
                                    dimension.targets.add(this.widget.mHorizontalRun.dimension);
                                    dimension.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A height with no targets has nothing to wait for, so it is marked ready to solve.
        if (dimension.targets.size() == 0) {
            dimension.readyToSolve = true;
        }
    }

    @Override
    public final void update() {
        DependencyNode startNode = this.startNode;
        // The y position is written only once the top is resolved, and an unresolved top leaves
        // the widget unchanged.
        if (startNode.resolved) {
            widget.setY(startNode.value);
        }
    }

    @Override
    public final void clear() {
        // Drops the run group and every node value, including the baseline node, so the run can be
        // rebuilt from scratch.
        runGroup = null;
        startNode.clear();
        endNode.clear();
        startNode2.clear();
        dimension.clear();
        resolved = false;
    }

    @Override
    public final boolean canResolve() {
        // A MATCH_CONSTRAINT height can be solved by this run only when its default height is 0;
        // every other behaviour always can.
        if (dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
            return widget.mMatchConstraintDefaultHeight == 0;
        }
        return true;
    }

    /**
     * Unlike clear, this keeps runGroup and explicitly marks each node and the run itself as
     * unresolved.
     */
    public final void resetResolution() {
        resolved = false;
        DependencyNode startNode = this.startNode;
        startNode.clear();
        startNode.resolved = false;
        DependencyNode endNode = this.endNode;
        endNode.clear();
        endNode.resolved = false;
        DependencyNode baseline = this.startNode2;
        baseline.clear();
        baseline.resolved = false;
        dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + widget.getDebugName();
    }
}
