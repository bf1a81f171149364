/*
 * Action3 whose perform does nothing and whose string form is NO_SOURCE.
 */
package unnamed;

public final class NoSourceInfo implements Action3 {

    @Override // unnamed.Action3
    public final void perform() {
    }

    @Override
    public final String toString() {
        return "NO_SOURCE";
    }
}
