/*
 * An IllegalArgumentException whose message gives the surrogate index and the end index. For
 * example, (3, 10) reads "Unpaired surrogate at index 3 of 10".
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int endIndex) {
        super("Unpaired surrogate at index " + index + " of " + endIndex);
    }
}
