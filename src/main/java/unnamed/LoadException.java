/*
 * An IOException that carries only a message and fixes its serialVersionUID.
 */
package unnamed;

import java.io.IOException;

public final class LoadException extends IOException {
    private static final long serialVersionUID = 6466926458059796677L;

    public LoadException(String message) {
        super(message);
    }
}
