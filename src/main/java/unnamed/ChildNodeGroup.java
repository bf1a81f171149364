/*
 * Node that holds up to three target objects, each paired with a list of child nodes, and hands
 * them back to its owner to be unlinked. Visitors reach it through accept. unlinkChildren calls
 * the owner's applyTargetChanges for each non-null target, passing null as the last argument.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildNodeGroup extends Node {
    public final NodeOwner owner;
    public final Object primaryTarget;
    public final ArrayList primaryNodes;
    public final Object secondaryTarget;
    public final ArrayList secondaryNodes;
    public final Object tertiaryTarget;
    public final ArrayList tertiaryNodes;

    /**
     * This constructor always sets the secondary slot to null, so unlinkChildren skips it.
     */
    public ChildNodeGroup(NodeOwner nodeOwner, Object primaryTarget, ArrayList primaryNodes, Object tertiaryTarget, ArrayList tertiaryNodes) {
        this.owner = nodeOwner;
        this.primaryTarget = primaryTarget;
        this.primaryNodes = primaryNodes;
        this.secondaryTarget = null;
        this.secondaryNodes = null;
        this.tertiaryTarget = tertiaryTarget;
        this.tertiaryNodes = tertiaryNodes;
    }

    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }

    @Override
    public final void unlinkChildren() {
        NodeOwner nodeOwner = this.owner;
        Object obj = this.primaryTarget;
        if (obj != null) {
            nodeOwner.applyTargetChanges(obj, this.primaryNodes, null);
        }
        Object obj2 = this.secondaryTarget;
        if (obj2 != null) {
            nodeOwner.applyTargetChanges(obj2, this.secondaryNodes, null);
        }
        Object obj3 = this.tertiaryTarget;
        if (obj3 != null) {
            nodeOwner.applyTargetChanges(obj3, this.tertiaryNodes, null);
        }
    }
}
