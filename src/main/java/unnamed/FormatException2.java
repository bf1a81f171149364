/*
 * IOException subclass carrying only a message, catchable apart from other I/O failures.
 */
package unnamed;

import java.io.IOException;

public final class FormatException2 extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public FormatException2(String str) {
        super(str);
    }
}
