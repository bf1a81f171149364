/*
 * Passes its int and the fixed type 3 to TypedFlags and keeps the header buffer.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class SessionTask extends TypedFlags {
    public final ParsableByteArray callback;

    public SessionTask(int i, ParsableByteArray headerBuffer) {
        super(i, 3);
        this.callback = headerBuffer;
    }
}
