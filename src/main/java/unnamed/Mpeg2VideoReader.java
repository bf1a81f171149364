/*
 * Splits an MPEG-2 video elementary stream into samples by scanning for start codes. Every
 * incoming byte goes to the track output, and sample boundaries are then marked with timestamps
 * and keyframe flags. onEvent must run first to create the track, then onRequest receives
 * successive chunks, and onProgress supplies the presentation time for the next frame. Until the
 * format is known, the sequence header (0xB3) and an optional extension (0xB5) are gathered and
 * parsed into width, height, pixel ratio and frame duration. With a side-data reader, user-data
 * units (0xB2) are collected and forwarded to it with the current frame time.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import androidx.media3.container.NalUnitUtil;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

/**
 * Consumes MPEG-2 video and outputs sample information.
 */
public final class Mpeg2VideoReader implements PlayerCallback {

    /**
     * Marker for an unknown time; pendingTimeUs and frameTimeUs hold it until a real timestamp
     * arrives.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Indexed by the header's 4-bit frame rate code minus one, so code 1 maps to 24000/1001 and
     * code 8 to 60; codes outside 1..8 give a frame duration of 0.
     */
    public static final double[] FRAME_RATES =
            new double[]{
                    24e3 / 1001,
                    24,
                    25,
                    30e3 / 1001,
                    30,
                    50,
                    60e3 / 1001,
                    60
            };

    public final SideDataReader sideChannelReader;
    /**
     * Keeps partial start-code prefix state between calls, so a 00 00 01 split across two chunks
     * is still found.
     */
    public final boolean[] prefixFlags;
    public final SequenceHeaderBuffer sequenceHeaderBuffer;
    /**
     * These exist only when a side-data reader is given; every user-data step checks
     * userDataReader for null.
     */
    public final StreamBuffer userDataReader;
    public final ParsableByteArray userDataParsable;

    public String formatId;
    public TrackOutput trackOutput;

    public long frameDurationUs;
    public boolean formatSet;

    // State for resolving the timestamp.
    public long pendingTimeUs;

    /**
     * Running count of all bytes passed to the track output; sample sizes and offsets are
     * differences against it.
     */
    public long totalBytes;

    // State for splitting the input stream into samples.
    public boolean seenSequenceHeader;
    public boolean keyframe;
    /**
     * Despite the name, this is a byte position in the totalBytes count where the current sample
     * began, not a time.
     */
    public long lastFrameStartUs;

    // State for calculating the time for each frame.
    public boolean prevWasPicture;
    /**
     * The timestamp of the current frame.
     */
    public long frameTimeUs;

    public Mpeg2VideoReader(SideDataReader sideChannelReader) {
        this.sideChannelReader = sideChannelReader;
        prefixFlags = new boolean[4];
        SequenceHeaderBuffer headerBuffer = new SequenceHeaderBuffer();
        headerBuffer.buffer = new byte[128];
        sequenceHeaderBuffer = headerBuffer;
        if (sideChannelReader != null) {
            userDataReader = new StreamBuffer(/* startCodeValue= */ 0xB2, /* maxExtensionLength= */ 0);
            userDataParsable = new ParsableByteArray();
        } else {
            userDataReader = null;
            userDataParsable = null;
        }
        pendingTimeUs = TIME_UNSET;
        frameTimeUs = TIME_UNSET;
    }

    @Override
    public void onStart() {
        // Resets scanning and timing state; formatSet and frameDurationUs are kept, so the header
        // is not gathered again.
        NalUnitUtil.clearPrefixFlags(prefixFlags);
        sequenceHeaderBuffer.filling = false;
        sequenceHeaderBuffer.length = 0;
        sequenceHeaderBuffer.targetLength = 0;
        if (userDataReader != null) {
            userDataReader.reset();
        }
        totalBytes = 0;
        seenSequenceHeader = false;
        pendingTimeUs = TIME_UNSET;
        frameTimeUs = TIME_UNSET;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRequest(ParsableByteArray data) {
        Preconditions.q(trackOutput);
        int offset = data.getPosition();
        int limit = data.limit();
        byte[] dataArray = data.getData();
        // The whole chunk counts toward totalBytes before scanning, so positions below subtract
        // the bytes still ahead in the chunk.
        totalBytes += data.bytesLeft();
        trackOutput.c(data.bytesLeft(), data);
        while (true) {
            // Returns limit when the chunk holds no further start code; when a prefix began in the
            // previous chunk, the index lies before offset.
            int nextStartCodeOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, prefixFlags);
            if (nextStartCodeOffset == limit) {
                break;
            }

            // We've seen the start of a start code.
            int startCodeValue = data.getData()[nextStartCodeOffset + 3] & 0xFF;
            // Negative when the prefix began in the previous chunk; those prefix bytes were
            // already appended to the buffers at the end of that call.
            int lengthToStartCode = nextStartCodeOffset - offset;

            if (!formatSet) {
                if (lengthToStartCode > 0) {
                    sequenceHeaderBuffer.appendData(offset, nextStartCodeOffset, dataArray);
                }
                // Prefix bytes appended beyond the real end of the unit; for a prefix starting 2
                // bytes back this is 2, and the buffer length is cut by 2 below.
                int bytesWrittenPastPosition = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                // The sequence header is contained in a completed sample. Unescape it and output the
                // track format (except for the frame rate, which requires a complete GOP).
                if (sequenceHeaderBuffer.filling) {
                    sequenceHeaderBuffer.length -= bytesWrittenPastPosition;
                    // The header is complete unless this is the first extension start code right
                    // after it; in that case collection continues so the extension's frame-rate
                    // bits are included.
                    if (sequenceHeaderBuffer.targetLength != 0 || startCodeValue != 0xB5) {
                        sequenceHeaderBuffer.filling = false;
                        String formatId = Objects.requireNonNull(this.formatId);
                        byte[] sequenceHeader =
                                Arrays.copyOf(sequenceHeaderBuffer.buffer, sequenceHeaderBuffer.length);
                        // Width is 12 bits from byte 4 and the high nibble of byte 5, height the
                        // next 12 bits; bytes 2D 01 E0 give width 0x2D0 = 720 and height 0x1E0 =
                        // 480.
                        int width = ((sequenceHeader[4] & 0xFF) << 4) | ((sequenceHeader[5] & 0xF0) >> 4);
                        int height = ((sequenceHeader[5] & 0x0F) << 8) | (sequenceHeader[6] & 0xFF);
                        int pixelWidthHeightRatioCode = (sequenceHeader[7] & 0xF0) >> 4;
                        float pixelWidthHeightRatio;
                        // The code gives a display aspect ratio, which is turned into a pixel
                        // ratio; code 2 at 720x480 gives 1920/2160 ≈ 0.889. Unknown codes fall
                        // back to square pixels.
                        switch (pixelWidthHeightRatioCode) {
                            case 1:
                                pixelWidthHeightRatio = 1;
                                break;
                            case 2:
                                pixelWidthHeightRatio = (height * 4) / (float) (width * 3);
                                break;
                            case 3:
                                pixelWidthHeightRatio = (height * 16) / (float) (9 * width);
                                break;
                            case 4:
                                pixelWidthHeightRatio = (float) (121 * height) / (100 * width);
                                break;
                            default:
                                pixelWidthHeightRatio = 1;
                                break;
                        }

                        MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
                        formatBuilder.id = formatId;
                        formatBuilder.sampleMimeType = "video/mpeg2";
                        formatBuilder.width = width;
                        formatBuilder.height = height;
                        formatBuilder.pixelWidthHeightRatio = pixelWidthHeightRatio;
                        formatBuilder.initializationData = Collections.singletonList(sequenceHeader);

                        androidx.media3.common.Format format = new androidx.media3.common.Format(formatBuilder);
                        // The low nibble of byte 7 minus one indexes FRAME_RATES; code 4 gives
                        // 30000/1001 ≈ 29.97 fps.
                        int frameRateCode = (sequenceHeader[7] & 0x0F) - 1;
                        long frameDurationUs;
                        if (frameRateCode >= 0 && frameRateCode < FRAME_RATES.length) {
                            double frameRate = FRAME_RATES[frameRateCode];
                            // targetLength is where the extension's start code begins in the
                            // buffer, and the byte 9 past it holds the N and D bits; equal values
                            // leave the rate unchanged, otherwise it is scaled by (N+1)/(D+1).
                            int extensionStart = sequenceHeaderBuffer.targetLength + 9;
                            int frameRateExtensionN = (sequenceHeader[extensionStart] & 0x60) >> 5;
                            int frameRateExtensionD = sequenceHeader[extensionStart] & 0x1F;
                            if (frameRateExtensionN != frameRateExtensionD) {
                                frameRate *= (frameRateExtensionN + 1) / (double) (frameRateExtensionD + 1);
                            }
                            // 1e6 / 29.97 truncates to 33366 microseconds per frame.
                            frameDurationUs = (long) (1e6 / frameRate);
                        } else {
                            frameDurationUs = 0;
                        }
                        Pair<androidx.media3.common.Format, Long> result = Pair.create(format, frameDurationUs);
                        trackOutput.format(result.first);
                        this.frameDurationUs = result.second;
                        formatSet = true;
                    } else {
                        // Records where the extension begins and re-appends the 3 start-code bytes
                        // that the length cut above removed, keeping the extension whole.
                        sequenceHeaderBuffer.targetLength = sequenceHeaderBuffer.length;
                        sequenceHeaderBuffer.appendData(0, 3, SequenceHeaderBuffer.startCode);
                    }
                } else {
                    if (startCodeValue == 0xB3) {
                        // This is the start of the sequence header for the stream.
                        sequenceHeaderBuffer.filling = true;
                    }
                    sequenceHeaderBuffer.appendData(0, 3, SequenceHeaderBuffer.startCode);
                }
            }

            if (userDataReader != null) {
                int bytesWrittenPastPosition;
                if (lengthToStartCode > 0) {
                    userDataReader.append(offset, nextStartCodeOffset, dataArray);
                    bytesWrittenPastPosition = 0;
                } else {
                    bytesWrittenPastPosition = -lengthToStartCode;
                }
                // The count of prefix bytes appended past the unit end is passed in; when skip
                // returns true, the collected bytes up to userDataReader.position are converted
                // and given to the side-data reader with frameTimeUs.
                if (userDataReader.skip(bytesWrittenPastPosition)) {
                    int unescapedLength = NalUnitUtil.e(userDataReader.position, userDataReader.buffer);
                    userDataParsable.B(unescapedLength, userDataReader.buffer);
                    sideChannelReader.consume(frameTimeUs, userDataParsable);
                }

                // A new user-data unit starts collecting only at a 0xB2 start code.
                if (startCodeValue == 0xB2 && data.getData()[nextStartCodeOffset + 2] == 0x01) {
                    userDataReader.start(startCodeValue);
                }
            }

            // Picture (0x00) and sequence header (0xB3) start codes are where one sample can end
            // and the next begin.
            if (startCodeValue == 0 || startCodeValue == 0xB3) {
                // Bytes from this start code to the chunk end; they already count in totalBytes
                // but belong to the next sample.
                int bytesToWrite = limit - nextStartCodeOffset;
                // A sample is emitted only once the format is out, the previous boundary was a
                // picture and a time is known.
                if (formatSet && prevWasPicture && frameTimeUs != TIME_UNSET) {
                    int bufferFlags = keyframe ? 1 : 0;
                    // With totalBytes 10000, lastFrameStartUs 4000 and 500 bytes after the start
                    // code, the size is 5500, ending 500 bytes before the end of the written data.
                    int size = (int) (totalBytes - lastFrameStartUs) - bytesToWrite;
                    trackOutput.sampleMetadata(frameTimeUs, bufferFlags, size, bytesToWrite, null);
                }
                // A new sample opens at the first boundary or after a picture; a picture following
                // a sequence header joins that header's sample.
                if (!seenSequenceHeader || prevWasPicture) {
                    lastFrameStartUs = totalBytes - bytesToWrite;
                    if (pendingTimeUs != TIME_UNSET) {
                        // A time from onProgress takes priority; otherwise the time advances by
                        // one frame duration, and it stays unset if no time was ever known.
                        frameTimeUs = pendingTimeUs;
                    } else if (frameTimeUs != TIME_UNSET) {
                        frameTimeUs += frameDurationUs;
                    }
                    keyframe = false;
                    pendingTimeUs = TIME_UNSET;
                    seenSequenceHeader = true;
                }
                prevWasPicture = startCodeValue == 0;
            } else if (startCodeValue == 0xB8) {
                // A group-of-pictures start code marks the sample being built as a keyframe; the
                // flag clears when the next sample opens.
                keyframe = true;
            }

            // Scanning resumes after the 3-byte prefix.
            offset = nextStartCodeOffset + 3;
        }

        // Trailing bytes after the last start code may belong to a unit that continues in the next
        // chunk, so they go to the buffers still in use.
        if (!formatSet) {
            sequenceHeaderBuffer.appendData(offset, limit, dataArray);
        }
        if (userDataReader != null) {
            userDataReader.append(offset, limit, dataArray);
        }
    }

    @Override
    public void onProgress(int index, long presentationTimeUs) {
        // Used at the next sample start and then reset to unset, so each timestamp applies to one
        // frame.
        this.pendingTimeUs = presentationTimeUs;
    }

    @Override
    public void onEvent(ExtractorOutput extractorOutput, IdGenerator2 idGenerator) {
        idGenerator.generateNewId2();
        formatId = idGenerator.getIdText();
        // Track type 2 is media3's video track type; the id text becomes the format id.
        trackOutput = extractorOutput.track(idGenerator.getIntId(), 2);
        if (sideChannelReader != null) {
            sideChannelReader.createTracks(extractorOutput, idGenerator);
        }
    }
}
