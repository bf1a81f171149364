/*
 * Groups ConstraintLayout widgets that share a horizontal or vertical group id, and measures their
 * extent on one axis. updateLinks merges this group into the group whose chainId equals anchorId
 * and drops empty groups from the caller's list. connect copies widgets into another group and
 * retags them with that group's id. measure loads the shared parent and the widgets into a solver,
 * minimises, and returns the parent's width or height.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ConstraintChain {
    public static int nextId;
    /**
     * chainId of the group this one was connected to; -1 means none, and updateLinks then skips
     * merging.
     */
    public int anchorId;
    public int chainId;
    public ArrayList widgets;
    public int orientation = 0;
    /**
     * Replaced on each measure call with one entry per widget, in widget order.
     */
    public ArrayList measures = null;

    public final void updateLinks(ArrayList arrayList) {
        int size = this.widgets.size();
        int i = this.anchorId;
        // Merging needs both an anchor and at least one widget.
        if (i != -1 && size > 0) {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                ConstraintChain constraintChain = (ConstraintChain) arrayList.get(i2);
                if (i == constraintChain.chainId) {
                    connect(this.orientation, constraintChain);
                }
            }
        }
        if (size == 0) {
            // Removing this group shifts later entries of the caller's list down by one.
            arrayList.remove(this);
        }
    }

    public final int measure(ConstraintSolver solver, int i) {
        ArrayList arrayList = this.widgets;
        int size = arrayList.size();
        // An empty group measures as 0 without touching the solver.
        if (size == 0) {
            return 0;
        }
        // The first widget's parent is cast to the container, so it must be one, and it is used as
        // the root for every widget in the group.
        ConstraintWidgetContainer root = (ConstraintWidgetContainer) ((ConstraintWidget) this.widgets.get(0)).mParent;
        // The solver is reset before loading and again after the result is read, so no state
        // carries between measurements.
        solver.reset();
        root.addToSolver(solver, false);
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            ((ConstraintWidget) arrayList.get(i2)).addToSolver(solver, false);
        }
        // Chain constraints are added only for the requested axis, and only when the root recorded
        // chains on that axis.
        if (i == 0 && root.mHorizontalChainsSize > 0) {
            AppContextStore.applyChains(root, solver, this.widgets, 0);
        }
        if (i == 1 && root.mVerticalChainsSize > 0) {
            AppContextStore.applyChains(root, solver, this.widgets, 1);
        }
        try {
            // A solver failure is printed and measuring continues with whatever the variables
            // hold.
            solver.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.measures = new ArrayList<>();
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            ConstraintWidget layoutWidget = (ConstraintWidget) arrayList.get(i3);
            AppSearchHelper appSearchHelper = new AppSearchHelper();
            new WeakReference(layoutWidget);
            ConstraintSolver.getVariableValue(layoutWidget.mLeft);
            ConstraintSolver.getVariableValue(layoutWidget.mTop);
            ConstraintSolver.getVariableValue(layoutWidget.mRight);
            ConstraintSolver.getVariableValue(layoutWidget.mBottom);
            ConstraintSolver.getVariableValue(layoutWidget.mBaseline);
            this.measures.add(appSearchHelper);
        }
        // Axis 0 returns right minus left of the root; any other value returns bottom minus top.
        if (i == 0) {
            int n = ConstraintSolver.getVariableValue(root.mLeft);
            int n2 = ConstraintSolver.getVariableValue(root.mRight);
            // Both values are read before this reset clears the solver.
            solver.reset();
            return n2 - n;
        }
        int n3 = ConstraintSolver.getVariableValue(root.mTop);
        int n4 = ConstraintSolver.getVariableValue(root.mBottom);
        solver.reset();
        return n4 - n3;
    }

    /**
     * For each widget of this group, adds it to the target group if absent and sets its horizontal
     * group id (i == 0) or vertical group id (any other i) to the target's chainId. This group's
     * own list is left unchanged, and anchorId then points at the target.
     */
    public final void connect(int i, ConstraintChain constraintChain) {
        Iterator it = this.widgets.iterator();
        while (it.hasNext()) {
            ConstraintWidget layoutWidget = (ConstraintWidget) it.next();
            ArrayList arrayList = constraintChain.widgets;
            if (!arrayList.contains(layoutWidget)) {
                arrayList.add(layoutWidget);
            }
            int i2 = constraintChain.chainId;
            if (i == 0) {
                layoutWidget.horizontalGroup = i2;
            } else {
                layoutWidget.verticalGroup = i2;
            }
        }
        this.anchorId = constraintChain.chainId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.orientation;
        // Example: orientation 1 and chainId 4 start the text as "Vertical [4] <". Each widget's
        // debug name follows after a space, and " >" closes it.
        String s = StringUtils3.appendIntAndBuild(sb.append(i == 0 ? "Horizontal" : i == 1 ? "Vertical" : i == 2 ? "Both" : "Unknown").append(" ["), this.chainId, "] <");
        Iterator it = this.widgets.iterator();
        while (it.hasNext()) {
            ConstraintWidget layoutWidget = (ConstraintWidget) it.next();
            s = StringBuilders.of(s, " ").append(layoutWidget.getDebugName()).toString();
        }
        return StringFormat.concat(s, " >");
    }
}
