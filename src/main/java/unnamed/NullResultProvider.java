/*
 * Measurable whose buildResult returns null for any request arguments.
 */
package unnamed;

public final class NullResultProvider extends Measurable {

    @Override
    public final Bounds buildResult(RequestArgs requestArgs) {
        return null;
    }
}
