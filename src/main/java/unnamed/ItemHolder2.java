/*
 * Mutable holder grouping a view, its label, an action handler and data and state holders.
 */
package unnamed;

import android.view.View;

public final class ItemHolder2 {
    public NodeVisitor actionHandler;
    public String label;
    public View view;
    public DataHolder dataHolder;
    public StateHolder stateHolder;
}
