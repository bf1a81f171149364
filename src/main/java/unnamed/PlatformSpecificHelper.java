/*
 * Passes a LogCache(5) to the holder for type 1, and a DateFormatter(4) for any other type.
 */
package unnamed;

public final class PlatformSpecificHelper extends DelegateHolder {

    public PlatformSpecificHelper(int type) {
        super(type != 1 ? new DateFormatter(4):new LogCache(5));
    }
}
