package unnamed;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * 复合节点基类
 */
public abstract class CompositeNode extends ConstraintWidget {
    public ArrayList children;

    public abstract void setupChildren();

    @Override
    public void reset() {
        // Children are dropped before the base reset, and setupChildren must refill them before
        // the next resetSolverVariables.
        children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(Cache cache) {
        super.resetSolverVariables(cache);
        // Resets this node first, then each child in list order with the same cache.
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ((ConstraintWidget) children.get(i)).resetSolverVariables(cache);
        }
    }
}
