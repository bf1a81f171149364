/*
 * Bundles a graph and a caller-supplied start set with two new boolean arrays of graph.size
 * entries, both starting out all false.
 */
package unnamed;

public final class ArrayFlagHolder {
    public final GraphInfo graph;
    public final boolean[] startSet;
    public final boolean[] markedPredecessors;
    public final boolean[] reachablePredecessors;

    public ArrayFlagHolder(GraphInfo graph, boolean[] startSet) {
        this.graph = graph;
        this.startSet = startSet;
        this.markedPredecessors = new boolean[graph.size];
        this.reachablePredecessors = new boolean[graph.size];
    }
}
