/*
 * Parses a 32-bit MPEG audio frame header word into its fields. The method a checks the frame sync
 * and rejects reserved version, layer, bitrate and sample-rate codes, returning false before any
 * field is written. On success it sets version, layer name, sample rate, samples per frame,
 * bitrate, frame size and channel count, and returns true. The variant only picks whose lookup
 * tables are read; both branches otherwise run the same steps.
 */
package unnamed;

public final class MpegFrameHeader {
    public int bitrate;
    public int channelCount;
    public int frameSize;
    public String layerName;
    public int sampleRate;
    public int samplesPerFrame;
    /**
     * A value of 1 reads AiLog's tables; any other value reads HashCombiner's.
     */
    public final int variant;
    public int version;

    public MpegFrameHeader(int i) {
        this.variant = i;
    }

    /**
     * Fields are overwritten only when the header passes every check; on failure they keep the
     * values from the last valid header.
     */
    public final boolean a(int i) {
        int i2 = this.variant;
        // Defaults for the frame-size coefficient and the sample counts, which the layer and
        // version branches below replace where needed.
        int i3 = 72;
        int i4 = 384;
        int i5 = 576;
        switch (i2) {
            case 1:
                // The top eleven bits must all be set for frame sync; -2097152 is exactly that
                // mask.
                if ((i & (-2097152)) != -2097152) {
                    return false;
                }
                // Version code is bits 19-20, and code 1 is reserved.
                int i6 = (i >>> 19) & 3;
                if (i6 == 1) {
                    return false;
                }
                int i7 = (i >>> 17) & 3;
                if (i7 == 0) {
                    return false;
                }
                // Bitrate index is bits 12-15. Rejecting 0 and 15 keeps index - 1 inside the
                // bitrate tables.
                int i8 = (i >>> 12) & 15;
                if (i8 == 0 || i8 == 15) {
                    return false;
                }
                // Sample-rate index is bits 10-11, and 3 is reserved.
                int i9 = (i >>> 10) & 3;
                if (i9 == 3) {
                    return false;
                }
                this.version = i6;
                this.layerName = AiLog.LAYER_NAMES[3 - i7];
                int i10 = AiLog.SAMPLE_RATES[i9];
                this.sampleRate = i10;
                // The table rate is halved for version code 2 and quartered for code 0.
                if (i6 == 2) {
                    this.sampleRate = i10 / 2;
                } else if (i6 == 0) {
                    this.sampleRate = i10 / 4;
                }
                // The padding bit adds one slot to the frame size.
                int i11 = (i >>> 9) & 1;
                // Layer I (code 3) keeps 384 samples and Layer II (code 2) uses 1152. Layer III
                // (code 1) uses 1152 for version code 3 and 576 otherwise. The throw cannot be
                // reached because code 0 was rejected above.
                if (i7 != 1) {
                    if (i7 != 2) {
                        if (i7 != 3) {
                            throw new IllegalArgumentException();
                        }
                    } else {
                        i4 = 1152;
                    }
                } else {
                    if (i6 == 3) {
                        i5 = 1152;
                    }
                    i4 = i5;
                }
                this.samplesPerFrame = i4;
                if (i7 == 3) {
                    if (i6 == 3) {
                        this.bitrate = AiLog.BITRATES_V1_L1[i8 - 1];
                    } else {
                        this.bitrate = AiLog.BITRATES_V2_L1[i8 - 1];
                    }
                    this.frameSize = ((this.bitrate * 12) / this.sampleRate + i11) * 4;
                } else if (i6 == 3) {
                    int i12 = i7 == 2 ? AiLog.BITRATES_V1_L2[i8 - 1] : AiLog.BITRATES_V1_L3[i8 - 1];
                    this.bitrate = i12;
                    // For example, a bitrate of 128000 at 44100 gives 18432000 / 44100 = 417, or
                    // 418 with padding.
                    this.frameSize = ((i12 * 144) / this.sampleRate) + i11;
                } else {
                    // Lower versions read one table for Layers II and III. Layer III keeps the
                    // coefficient 72, which matches its 576 samples; Layer II uses 144.
                    if (i7 != 1) {
                        i3 = 144;
                    }
                    this.bitrate = AiLog.BITRATES_V2_L2_L3[i8 - 1];
                    this.frameSize = ((i3 * this.bitrate) / this.sampleRate) + i11;
                }
                // A channel-mode field (bits 6-7) of 3 means one channel; every other mode counts
                // as two.
                this.channelCount = ((i >> 6) & 3) == 3 ? 1 : 2;
                return true;
            // Same steps as case 1, reading HashCombiner's tables instead of AiLog's.
            default:
                if ((i & (-2097152)) != -2097152) {
                    return false;
                }
                int i13 = (i >>> 19) & 3;
                if (i13 == 1) {
                    return false;
                }
                int i14 = (i >>> 17) & 3;
                if (i14 == 0) {
                    return false;
                }
                int i15 = (i >>> 12) & 15;
                if (i15 == 0 || i15 == 15) {
                    return false;
                }
                int i16 = (i >>> 10) & 3;
                if (i16 == 3) {
                    return false;
                }
                this.version = i13;
                this.layerName = HashCombiner.LAYER_NAMES[3 - i14];
                int i17 = HashCombiner.SAMPLE_RATES[i16];
                this.sampleRate = i17;
                if (i13 == 2) {
                    this.sampleRate = i17 / 2;
                } else if (i13 == 0) {
                    this.sampleRate = i17 / 4;
                }
                int i18 = (i >>> 9) & 1;
                if (i14 != 1) {
                    if (i14 != 2) {
                        if (i14 != 3) {
                            throw new IllegalArgumentException();
                        }
                    } else {
                        i4 = 1152;
                    }
                } else {
                    if (i13 == 3) {
                        i5 = 1152;
                    }
                    i4 = i5;
                }
                this.samplesPerFrame = i4;
                if (i14 == 3) {
                    if (i13 == 3) {
                        this.bitrate = HashCombiner.BITRATES_V1_L1[i15 - 1];
                    } else {
                        this.bitrate = HashCombiner.BITRATES_V2_L1[i15 - 1];
                    }
                    this.frameSize = ((this.bitrate * 12) / this.sampleRate + i18) * 4;
                } else if (i13 == 3) {
                    int i19 = i14 == 2 ? HashCombiner.BITRATES_V1_L2[i15 - 1] : HashCombiner.BITRATES_V1_L3[i15 - 1];
                    this.bitrate = i19;
                    this.frameSize = ((i19 * 144) / this.sampleRate) + i18;
                } else {
                    if (i14 != 1) {
                        i3 = 144;
                    }
                    this.bitrate = HashCombiner.BITRATES_V2_L2_L3[i15 - 1];
                    this.frameSize = ((i3 * this.bitrate) / this.sampleRate) + i18;
                }
                this.channelCount = ((i >> 6) & 3) == 3 ? 1 : 2;
                return true;
        }
    }
}
