/*
 * Collects a byte payload between a start call whose type equals limit and a finish call,
 * appending slices in between. The first three bytes are reserved: index 2 is set to 1 at
 * construction, and writing always resumes at position 3 after a matching start. Both mode
 * branches run identical code. Calls go start, then append any number of times, then finish, after
 * which isFinished stays true until reset.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.Arrays;

public final class StreamBuffer {
    public byte[] buffer;
    public boolean finished;
    /**
     * Only a start call with this exact type begins collecting.
     */
    public final int limit;
    public final int mode;
    /**
     * This is the next write offset. After finish it marks the end of the payload, with the
     * trailing bytes excluded.
     */
    public int position;
    public boolean started;

    public StreamBuffer(int limit, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.limit = limit;
            this.buffer = new byte[131];
            this.buffer[2] = 1;
            return;
        }
        this.limit = limit;
        this.buffer = new byte[131];
        this.buffer[2] = 1;
    }

    /**
     * Appends nothing unless started. When the slice does not fit, the array is copied to twice
     * the required size. For example, position 130 plus 10 bytes needs 140, which exceeds 131, so
     * the new length is 280.
     */
    public final void append(int start, int end, byte[] bytes) {
        switch (this.mode) {
            case 0:
                if (this.started) {
                    int count = end - start;
                    byte[] current = this.buffer;
                    int length = current.length;
                    int required = this.position + count;
                    if (length < required) {
                        this.buffer = Arrays.copyOf(current, 2 * required);
                    }
                    System.arraycopy(bytes, start, this.buffer, this.position, count);
                    this.position += count;
                }
                break;
            default:
                if (this.started) {
                    int count2 = end - start;
                    byte[] current2 = this.buffer;
                    int length2 = current2.length;
                    int required2 = this.position + count2;
                    if (length2 < required2) {
                        this.buffer = Arrays.copyOf(current2, 2 * required2);
                    }
                    System.arraycopy(bytes, start, this.buffer, this.position, count2);
                    this.position += count2;
                }
                break;
        }
    }

    /**
     * Returns false and changes nothing when not started. Otherwise it trims the trailing bytes
     * from position, for example 50 minus 4 gives 46, and marks the payload finished.
     */
    public final boolean finish(int trailingBytes) {
        switch (this.mode) {
            case 0:
                if (!this.started) {
                    return false;
                }
                this.position -= trailingBytes;
                this.started = false;
                this.finished = true;
                return true;
            default:
                if (!this.started) {
                    return false;
                }
                this.position -= trailingBytes;
                this.started = false;
                this.finished = true;
                return true;
        }
    }

    public final boolean isFinished() {
        switch (this.mode) {
            case 0:
                return this.finished;
            default:
                return this.finished;
        }
    }

    /**
     * Position and contents are left alone, so the next matching start rewinds to 3 itself.
     */
    public final void reset() {
        switch (this.mode) {
            case 0:
                this.started = false;
                this.finished = false;
                break;
            default:
                this.started = false;
                this.finished = false;
                break;
        }
    }

    public final void start(int type) {
        switch (this.mode) {
            case 0:
                // Calling start again before finish or reset throws IllegalStateException. A
                // non-matching type leaves position and finished untouched.
                Assertions.checkState(!this.started);
                boolean z = type == this.limit;
                this.started = z;
                if (z) {
                    this.position = 3;
                    this.finished = false;
                    break;
                }
                break;
            default:
                Assertions.checkState(!this.started);
                boolean z2 = type == this.limit;
                this.started = z2;
                if (z2) {
                    this.position = 3;
                    this.finished = false;
                    break;
                }
                break;
        }
    }
}
