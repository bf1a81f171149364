/*
 * Gathers sample buffers into one: merge appends each accepted entry's bytes to data, takes the
 * time and key-frame flag from the first entry and keeps the last entry's time in lastPosition;
 * reset zeroes the count for a new batch.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferWriter extends SampleBuffer {
    public long lastPosition;
    public int writeCount;
    public int maxWrites;

    @Override
    public final void reset() {
        super.reset();
        this.writeCount = 0;
    }

    public final boolean merge(SampleBuffer subEntry) {
        // An entry with flag 1073741824, encryption or supplemental data throws
        // IllegalArgumentException instead of merging.
        com.google.common.base.Preconditions.checkArgument(!subEntry.hasFlag(1073741824));

        com.google.common.base.Preconditions.checkArgument(!subEntry.isEncrypted());

        com.google.common.base.Preconditions.checkArgument(!subEntry.hasSupplementalData());

        // Limits apply only after the first entry: with maxWrites 2 a third is refused, as is a
        // decode-only mismatch or 100,000 bytes on 3,000,000 already written (over 3,072,000).
        if (this.writeCount > 0) {
            if ((this.writeCount >= this.maxWrites) || (subEntry.isDecodeOnly() != this.isDecodeOnly())) {
                return false;
            } else {
                ByteBuffer subData = subEntry.data;
                ByteBuffer data = this.data;
                if ((subData != null) && (data != null)) {
                    int initPos = data.position();
                    if (subData.remaining() + initPos > 3072000) {
                        return false;
                    }
                }
            }
        }

        if (this.writeCount++ == 0) {
            this.timeUs = subEntry.timeUs;
            if (subEntry.isKeyFrame()) {
                this.addFlag(1);
            }
        }

        if (subEntry.isDecodeOnly()) {
            this.addFlag(Integer.MIN_VALUE);
        }
        ByteBuffer data = subEntry.data;
        if (data != null) {
            ensureSpaceForWrite(data.remaining());
            this.data.put(data);
        }

        lastPosition = subEntry.timeUs;
        return true;
    }

    public BufferWriter(int mode) {
        super(mode);
    }
}
