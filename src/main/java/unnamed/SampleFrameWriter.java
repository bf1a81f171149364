/*
 * The methods share mutable state and expect to be called in order: startSample at each unit
 * start, readNalHeader for each data chunk while a header byte is still wanted, then onFrameEnd.
 * startSample and onFrameEnd decide whether the pending sample is complete and call outputSample,
 * which writes its metadata. The pendingEnd, hasPrefix and isIdr flags together decide whether a
 * unit closes the previous sample or is folded into it.
 */
package unnamed;

/**
 * Tracks one sample at a time across unit boundaries and writes its metadata to the sink. Mode 0
 * casts the sink to media3's TrackOutput and any other mode casts it to ExoPlayer's TrackOutput. The logic is otherwise
 * identical in both branches.
 */
public final class SampleFrameWriter {
    /**
     * 0 selects the media3 sink cast; any other value selects the other one.
     */
    public final int mode;
    /**
     * Must be the TrackOutput type matching mode, otherwise the first outputSample throws
     * ClassCastException.
     */
    public final Object sink;
    /**
     * Holds the j position passed to startSample; it is used as a byte position in the size and
     * offset arithmetic.
     */
    public long sampleStartUs;
    public boolean keyframe;
    /**
     * Bytes of the current unit already passed to readNalHeader before its header byte was
     * reached.
     */
    public int pendingSize;
    public long timeUs;
    public boolean hasNal;
    public boolean isIdr;
    public boolean hasPrefix;
    /**
     * True once a sample start has been recorded whose metadata is not written yet.
     */
    public boolean hasPendingSample;
    public boolean pendingEnd;
    /**
     * Position where the pending sample began; subtracting it from sampleStartUs gives that
     * sample's size.
     */
    public long lastSampleStartUs;
    public long outputTimeUs;
    public boolean sampleFlags;

    public SampleFrameWriter(Object obj, int i) {
        this.mode = i;
        this.sink = obj;
    }

    /**
     * When pendingEnd and isIdr are both set, only the keyframe flag is carried over and
     * pendingEnd is cleared, and nothing is written. Otherwise a unit with hasPrefix or isIdr
     * writes the pending sample (if z) and starts a new pending one at this unit.
     */
    public final void onFrameEnd(int i, boolean z, long j) {
        long j2 = j;
        switch (mode) {
            case 0:
                boolean z2 = z;
                if (this.pendingEnd && this.isIdr) {
                    this.sampleFlags = this.keyframe;
                    this.pendingEnd = false;
                    return;
                } else {
                    if (this.hasPrefix || this.isIdr) {
                        if (z2 && this.hasPendingSample) {
                            // The offset passed is i plus the distance from this unit's start: i
                            // 4, j 1250 and a start of 1200 give 54.
                            outputSample(i + ((int) (j2 - this.sampleStartUs)));
                        }
                        this.lastSampleStartUs = this.sampleStartUs;
                        this.outputTimeUs = this.timeUs;
                        this.sampleFlags = this.keyframe;
                        this.hasPendingSample = true;
                        return;
                    }
                    return;
                }
            default:
                if (this.pendingEnd && this.isIdr) {
                    this.sampleFlags = this.keyframe;
                    this.pendingEnd = false;
                    return;
                } else {
                    if (this.hasPrefix || this.isIdr) {
                        if (z && this.hasPendingSample) {
                            outputSample(i + ((int) (j - this.sampleStartUs)));
                        }
                        this.lastSampleStartUs = this.sampleStartUs;
                        this.outputTimeUs = this.timeUs;
                        this.sampleFlags = this.keyframe;
                        this.hasPendingSample = true;
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Writes with size = sampleStartUs − lastSampleStartUs, for example 1200 − 500 = 700. Flag 1
     * marks a key frame.
     */
    public final void outputSample(int i) {
        switch (mode) {
            case 0:
                long j = this.outputTimeUs;
                // -9223372036854775807L marks an unset timestamp
                if (j != -9223372036854775807L) {
                    boolean z = this.sampleFlags;
                    int i2 = (int) (this.sampleStartUs - this.lastSampleStartUs);
                    ((androidx.media3.extractor.TrackOutput) this.sink).sampleMetadata(j, z ? 1 : 0, i2, i, null);
                    return;
                }
                return;
            default:
                long j2 = this.outputTimeUs;
                if (j2 != -9223372036854775807L) {
                    boolean z2 = this.sampleFlags;
                    int i3 = (int) (this.sampleStartUs - this.lastSampleStartUs);
                    ((com.google.android.exoplayer2.extractor.TrackOutput) this.sink).sampleMetadata(j2, z2 ? 1 : 0, i3, i, null);
                    return;
                }
                return;
        }
    }

    /**
     * i and i2 bound the chunk within bArr. The wanted byte sits 2 bytes into the unit, adjusted
     * by pendingSize for bytes seen in earlier chunks. For example, chunk 10..11 with pendingSize
     * 0 gives index 12, which is not inside the chunk, so pendingSize becomes 1. The next chunk
     * 0..50 then gives index 1, which is read.
     */
    public final void readNalHeader(int i, int i2, byte[] bArr) {
        switch (mode) {
            case 0:
                if (this.hasNal) {
                    int i3 = (i + 2) - this.pendingSize;
                    if (i3 < i2) {
                        // The byte's high bit sets isIdr; hasNal is cleared so later chunks of
                        // this unit are ignored.
                        this.isIdr = (bArr[i3] & 128) != 0;
                        this.hasNal = false;
                        return;
                    } else {
                        this.pendingSize = (i2 - i) + this.pendingSize;
                        return;
                    }
                }
                return;
            default:
                if (this.hasNal) {
                    int i4 = (i + 2) - this.pendingSize;
                    if (i4 < i2) {
                        this.isIdr = (bArr[i4] & 128) != 0;
                        this.hasNal = false;
                        return;
                    } else {
                        this.pendingSize = (i2 - i) + this.pendingSize;
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Resets the per-unit state and records position j and time j2. Types of 32 or more, except
     * 40, close a pending sample unless pendingEnd is set, writing it only if z. Types 32 to 35
     * and 39 set pendingEnd.
     */
    public final void startSample(int i, int i2, long j, long j2, boolean z) {
        switch (mode) {
            case 0:
                this.isIdr = false;
                this.hasPrefix = false;
                this.timeUs = j2;
                this.pendingSize = 0;
                this.sampleStartUs = j;
                if (i2 >= 32 && i2 != 40) {
                    if (this.hasPendingSample && !this.pendingEnd) {
                        if (z) {
                            outputSample(i);
                        }
                        this.hasPendingSample = false;
                    }
                    if ((32 <= i2 && i2 <= 35) || i2 == 39) {
                        // hasPrefix becomes true only for the first such unit: type 33 with
                        // pendingEnd false sets it, and a following 34 leaves it false.
                        this.hasPrefix = !this.pendingEnd;
                        this.pendingEnd = true;
                    }
                }
                boolean z2 = i2 >= 16 && i2 <= 21;
                this.keyframe = z2;
                // Types 16 to 21 are keyframes; those and any type up to 9 need readNalHeader to
                // fetch the header byte.
                this.hasNal = z2 || i2 <= 9;
                return;
            default:
                this.isIdr = false;
                this.hasPrefix = false;
                this.timeUs = j2;
                this.pendingSize = 0;
                this.sampleStartUs = j;
                if (i2 >= 32 && i2 != 40) {
                    if (this.hasPendingSample && !this.pendingEnd) {
                        if (z) {
                            outputSample(i);
                        }
                        this.hasPendingSample = false;
                    }
                    if ((32 <= i2 && i2 <= 35) || i2 == 39) {
                        this.hasPrefix = !this.pendingEnd;
                        this.pendingEnd = true;
                    }
                }
                boolean z3 = i2 >= 16 && i2 <= 21;
                this.keyframe = z3;
                this.hasNal = z3 || i2 <= 9;
                return;
        }
    }
}
