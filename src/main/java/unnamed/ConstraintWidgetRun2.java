/*
 * Links a guideline widget's single start node into the constraint dependency graph and copies the
 * solved value back onto the widget. applyToWidget must run first: it ties the start node to one
 * node of the widget's V object and ties the widget's own nodes to it. update(Dependency) then
 * sets the node from a percentage, and update() writes the node's g into a0 or b0. Every method
 * casts widget to Guideline, so any other widget type throws ClassCastException.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class ConstraintWidgetRun2 extends ConstraintWidgetRun {
    public ConstraintWidgetRun2(ConstraintWidget layoutWidget) {
        super(layoutWidget);
    }

    @Override
    public final void update(Dependency dependency) {
        // The method returns without change unless the node's c flag is set and its j flag is
        // clear.
        DependencyNode dependencyNode = this.startNode;
        if (!dependencyNode.c) {
            return;
        }
        if (dependencyNode.j) {
            return;
        }
        // The percentage is applied to the g of the first node in l, so l must have at least one
        // entry. Adding 0.5 before the int cast rounds a non-negative product to the nearest whole
        // number: g = 333 and guidePercent = 0.5 give 166.5 + 0.5 = 167.
        DependencyNode target = (DependencyNode) dependencyNode.l.get(0);
        dependencyNode.d((int) ((target.g * ((Guideline) this.widget).guidePercent) + 0.5f));
    }

    /**
     * Links the node both ways: the given node goes into the start node's k list, and the start
     * node goes into the given node's l list.
     */
    public final void addTargetDependency(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.startNode;
        dependencyNode2.k.add(dependencyNode);
        dependencyNode.l.add(dependencyNode2);
    }

    @Override
    public final void applyToWidget() {
        int i;
        ConstraintWidget layoutWidget = this.widget;
        Guideline guideline = (Guideline) layoutWidget;
        int i2 = guideline.guideBegin;
        int i3 = guideline.guideEnd;
        int i4 = guideline.orientation;
        DependencyNode dependencyNode = this.startNode;
        // Orientation 1 uses the d nodes and any other value uses the e nodes. A guideBegin other
        // than -1 wins over guideEnd. A guideEnd of 50 stores an offset of -50 against node i.
        // When both are -1, only the b flag is set.
        if (i4 == 1) {
            if (i2 != -1) {
                dependencyNode.l.add(this.widget.V.d.h);
                this.widget.V.d.h.k.add(dependencyNode);
                dependencyNode.f = i2;
            } else if (i3 != -1) {
                dependencyNode.l.add(this.widget.V.d.i);
                this.widget.V.d.i.k.add(dependencyNode);
                i = -i3;
                dependencyNode.f = i;
            } else {
                dependencyNode.b = true;
                dependencyNode.l.add(this.widget.V.d.i);
                this.widget.V.d.i.k.add(dependencyNode);
            }
            addTargetDependency(this.widget.d.h);
            addTargetDependency(this.widget.d.i);
        } else {
            if (i2 != -1) {
                dependencyNode.l.add(this.widget.V.e.h);
                this.widget.V.e.h.k.add(dependencyNode);
                dependencyNode.f = i2;
            } else if (i3 != -1) {
                dependencyNode.l.add(this.widget.V.e.i);
                this.widget.V.e.i.k.add(dependencyNode);
                i = -i3;
                dependencyNode.f = i;
            } else {
                dependencyNode.b = true;
                dependencyNode.l.add(this.widget.V.e.i);
                this.widget.V.e.i.k.add(dependencyNode);
            }
            addTargetDependency(this.widget.e.h);
            addTargetDependency(this.widget.e.i);
        }
    }

    @Override
    public final boolean canResolve() {
        return false;
    }

    @Override
    public final void clear() {
        this.startNode.c();
    }

    @Override
    public final void update() {
        ConstraintWidget layoutWidget = this.widget;
        // Orientation 1 writes the solved g to a0 and any other orientation writes it to b0,
        // matching the branch used in applyToWidget.
        if (((Guideline) layoutWidget).orientation == 1) {
            layoutWidget.a0 = this.startNode.g;
        } else {
            layoutWidget.b0 = this.startNode.g;
        }
    }
}
