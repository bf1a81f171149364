/*
 * Node filter chosen by mode. Mode 0 ("empty") matches any node that is not a container with
 * children. Mode 1 ("root") matches nodes with no parent. Any other mode ("target") matches only
 * the node that is the model's target.
 */
package unnamed;

public final class NodeMatcher implements Filter {
    public int mode;

    public NodeMatcher(int mode) {
        this.mode = mode;
    }

    // Modes other than 1 and 2 fall back to 0; the second argument is ignored.
    public NodeMatcher(int mode, int extra) {
        this(mode != 1 ? (mode != 2 ? 0 : 2) : 1);
    }

    @Override // unnamed.Filter
    public final boolean matches(ActionCallback2 model, LayoutContext node) {
        // The mode is read once, so a change to the public field takes effect on the next call.
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Non-container nodes always count as empty; containers count only when their
                // child list has size 0.
                return !((node instanceof ContainerNode) && ((ContainerNode) node).getChildren().size() != 0);
            case 1:
                return node.parent == null;
            default:
                // Compares by identity; a null model never matches.
                if (model == null || node != model.target) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "empty";
            case 1:
                return "root";
            default:
                return "target";
        }
    }
}
