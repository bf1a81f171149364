/*
 * Holds one AsyncLayoutLoader, fixed when the object is built.
 */
package unnamed;

public final class StateHolder2 {
    public final AsyncLayoutLoader state;

    public StateHolder2(AsyncLayoutLoader state) {
        this.state = state;
    }
}
