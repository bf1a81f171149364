/*
 * NodeBase node holding a SwipeActionAdapter delegate and a mutable index.
 */
package unnamed;

public final class TaggedWrapper extends NodeBase {
    public final SwipeHelperBase delegate;
    public int index;

    public TaggedWrapper(SwipeActionAdapter delegate, int index) {
        this.delegate = delegate;
        this.index = index;
    }
}
