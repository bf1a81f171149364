/*
 * Tree node holding two child lists: SessionTask leaves and nested ContainerNode containers. Both
 * finders scan a list and compare each child's flags with a tag. The constructor's tag goes to
 * TypedFlags together with 3, and toString prints the tag through TypedFlags.toTagString, followed
 * by both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A node of a given type holding its leaf and container children.
 */
public final class ContainerNode extends TypedFlags {
    public final ArrayList leaves;
    public final ArrayList containers;
    public final long timestamp;

    public ContainerNode(int nodeTag, long timestamp) {
        super(nodeTag, 3);
        this.timestamp = timestamp;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /**
     * Linear scan; returns the first match, so among duplicate tags the earliest added wins, or
     * null if none match.
     */
    public final SessionTask findLeaf(int tag) {
        for (Object obj : this.leaves) {
            SessionTask currentEntry = (SessionTask) obj;
            if (currentEntry.flags == tag) {
                return currentEntry;
            }
        }
        return null;
    }

    public final ContainerNode findContainer(int nodeTag) {
        for (Object obj : this.containers) {
            ContainerNode container = (ContainerNode) obj;
            if (container.flags == nodeTag) {
                return container;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return TypedFlags.toTagString(this.flags) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
