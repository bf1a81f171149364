/*
 * IllegalStateException subtype that only passes its message to the parent.
 */
package unnamed;

public final class IllegalViewStateException extends IllegalStateException {
    public IllegalViewStateException(String str) {
        super(str);
    }
}
