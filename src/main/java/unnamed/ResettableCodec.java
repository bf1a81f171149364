package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Keeps the counters and state for one codec; type 1 uses a ParsableByteArray engine and every other
 * type uses a DataBuffer.
 */
public final class ResettableCodec {
    public final Object engine;
    public boolean finished;
    public final int[] lookupTable;
    public int offset;
    public int position;
    public final int type;
    public int checksum;
    public int length;
    public int limit;
    public int count;

    /**
     * The engine is chosen once and is final, so reset must cast it to the same class the
     * constructor picked.
     */
    public ResettableCodec(int type) {
        this.type = type;
        if (type != 1) {
            DataBuffer dataBuffer = new DataBuffer();
            this.engine = dataBuffer;
            this.lookupTable = new int[256];
            return;
        }
        ParsableByteArray outputBuffer = new ParsableByteArray();
        this.engine = outputBuffer;
        this.lookupTable = new int[256];
    }

    /**
     * Case 0 is DataBuffer and every other value is treated as ParsableByteArray. If the constructor
     * were given, say, type 2, it would build a DataBuffer, and the default branch here would then
     * fail with a ClassCastException.
     */
    public final void reset() {
        switch (this.type) {
            case 0:
                this.offset = 0;
                this.length = 0;
                this.checksum = 0;
                this.count = 0;
                this.position = 0;
                this.limit = 0;
                ((DataBuffer) this.engine).reset(0);
                this.finished = false;
                return;
            default:
                this.offset = 0;
                this.length = 0;
                this.checksum = 0;
                this.count = 0;
                this.position = 0;
                this.limit = 0;
                ((ParsableByteArray) this.engine).reset(0);
                this.finished = false;
                return;
        }
    }
}
