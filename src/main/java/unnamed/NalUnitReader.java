/*
 * Splits an H.264 stream into NAL units, writes every payload byte to the video track output, and
 * builds the track format and parameter-set tables from the SPS and PPS it finds. Setup must come
 * first: onEvent (mode 0, media3 types) or onReady (mode 1, exoplayer2 types) creates trackOutput
 * and sampleReader, which the data paths dereference. onRequest and onError then scan each buffer
 * for start codes; at every boundary emitSample closes the previous unit and endNalUnit opens the
 * next, while appendNalData feeds the bytes between boundaries. onProgress sets the time for
 * following units, and onStart resets byte count, time, flags and buffers but leaves configured as
 * it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.container.NalUnitUtil;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;

/**
 * H.264 NAL 单元读取器。
 * 从码流中收集 SPS、PPS 与 SEI 单元，输出视频格式并交给 SampleReader 输出样本。
 * mode 为 0 与 1 时分别使用两套输出与工具类。
 */
public final class NalUnitReader implements PlaybackCallback, PlayerCallback {
    /**
     * Fixed by the constructor used: 0 for media3 and 1 for exoplayer2; it picks the casts and
     * helper classes in onStart, onRequest, onError and emitSample.
     */
    public final int mode;
    /**
     * The matching library's SeiReader; it sets up its own outputs during setup, and its outputs
     * array accompanies each complete SEI payload in emitSample.
     */
    public final Object parent;
    /**
     * Both flags are used only to construct SampleReader.
     */
    public final boolean seiEnabled;
    public final boolean keyframesOnly;
    public final StreamBuffer spsBuffer; // 序列参数集（NAL 类型 7）。
    public final StreamBuffer ppsBuffer; // 图像参数集（NAL 类型 8）。
    public final StreamBuffer seiBuffer; // SEI 单元（NAL 类型 6）。
    /**
     * Start-code search state carried between calls so a code split across two buffers is still
     * found; cleared in onStart.
     */
    public final boolean[] prefixFlags;
    public String trackName;
    /**
     * Typed Object so either library's TrackOutput fits; every use casts it by mode.
     */
    public Object trackOutput;
    public SampleReader sampleReader;
    /**
     * Set once the format has been written; afterwards SPS and PPS bytes are collected only while
     * sampleReader.flags is true.
     */
    public boolean configured;
    /**
     * Raised by onProgress; cleared in emitSample and onStart.
     */
    public boolean discontinuityPending;
    public long totalBytes; // 累积处理的数据总量。
    public long timeUs; // 时间戳（微秒）。
    public final Object seiScratch; // 解析 SEI 数据的临时缓冲区。

    /**
     * Mode 0 constructor; the StreamBuffer second argument and the scratch array type follow the
     * same mode.
     */
    public NalUnitReader(androidx.media3.extractor.ts.SeiReader parent, boolean seiEnabled, boolean keyframesOnly) {
        this.mode = 0;
        this.parent = parent;
        this.seiEnabled = seiEnabled;
        this.keyframesOnly = keyframesOnly;
        this.prefixFlags = new boolean[3];
        this.spsBuffer = new StreamBuffer(7, 0);
        this.ppsBuffer = new StreamBuffer(8, 0);
        this.seiBuffer = new StreamBuffer(6, 0);
        this.timeUs = -9223372036854775807L; // 未设置
        this.seiScratch = new ParsableByteArray();
    }

    /**
     * Mode 1 counterpart, using an exoplayer2 scratch array and mode 1 buffers.
     */
    public NalUnitReader(com.google.android.exoplayer2.extractor.ts.SeiReader parent, boolean seiEnabled, boolean keyframesOnly) {
        this.mode = 1;
        this.parent = parent;
        this.seiEnabled = seiEnabled;
        this.keyframesOnly = keyframesOnly;
        this.prefixFlags = new boolean[3];
        this.spsBuffer = new StreamBuffer(7, 1);
        this.ppsBuffer = new StreamBuffer(8, 1);
        this.seiBuffer = new StreamBuffer(6, 1);
        this.timeUs = -9223372036854775807L; // 未设置
        this.seiScratch = new com.google.android.exoplayer2.util.ParsableByteArray();
    }

    @Override
    public void onProgress(int flags, long valueTimestampOffset) {
        // The unset sentinel leaves the previous time in place rather than overwriting it.
        if (valueTimestampOffset != -9223372036854775807L) {
            this.timeUs = valueTimestampOffset;
        }
        // The OR makes the flag sticky: flags 2 or 3 raise it, flags 0 or 1 leave it as it was.
        this.discontinuityPending = ((flags & 2) != 0) || this.discontinuityPending;
    }

    @Override
    public void onEvent(ExtractorOutput extractorOutput, IdGenerator2 idGenerator) {
        // A new id must be generated before its text and int forms are read.
        idGenerator.generateNewId2();
        this.trackName = idGenerator.getIdText();
        TrackOutput output = extractorOutput.track(idGenerator.getIntId(), 2);
        this.trackOutput = output;
        // SampleReader is bound to this output, so it is rebuilt whenever the output changes; the
        // parent then creates its own outputs with the same generator.
        this.sampleReader = new SampleReader(output, this.seiEnabled, this.keyframesOnly);
        ((androidx.media3.extractor.ts.SeiReader) parent).onEvent(extractorOutput, idGenerator);
    }

    @Override
    public void onStart() {
        this.totalBytes = 0L;
        this.discontinuityPending = false;
        this.timeUs = -9223372036854775807L;
        if (mode == 0) {
            NalUnitUtil.clearPrefixFlags(this.prefixFlags);
        } else {
            HevcNalUtil.clearPrefixFlags(this.prefixFlags);
        }
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.seiBuffer.reset();
        // sampleReader is null until onEvent or onReady runs, so a reset before setup only clears
        // this object's state.
        SampleReader sampleReader = this.sampleReader;
        if (sampleReader != null) {
            sampleReader.reset();
        }
    }

    @Override
    public void onRequest(ParsableByteArray dq) {
        // 确认轨道输出已创建。
        switch (mode) {
            case 0: {
                Assertions.q((TrackOutput) trackOutput);
                int version = ArrayUtil.version;
                break;
            }
            default: {
                Intrinsics.checkNotNull((com.google.android.exoplayer2.extractor.TrackOutput) trackOutput);
                int version = BinarySearch.version;
                break;
            }
        }

        // Position, limit and the backing array are read before sampleData, which consumes the
        // buffer; the scan below walks those captured bytes.
        int position = dq.getPosition();
        int limit = dq.limit();
        byte[] data = dq.getData();
        // totalBytes already counts the whole buffer, so each boundary's stream offset is found by
        // subtracting the bytes from it to the limit.
        this.totalBytes += dq.bytesLeft();
        ((TrackOutput) trackOutput).sampleData(dq.bytesLeft(), dq);
        while (true) {
            int findNal = NalUnitUtil.findNalUnit(data, position, limit, this.prefixFlags);
            // No start code left: the tail belongs to the unit still open and is kept for the next
            // call.
            if (findNal == limit) {
                appendNalData(position, limit, data);
                return;
            }
            // The low five bits of the byte after the three-byte start code are the H.264
            // nal_unit_type.
            int nalUnit = data[findNal + 3] & 0x1f;
            int lengthToNal = findNal - position;
            // Bytes before the start code complete the previous unit.
            if (lengthToNal > 0) {
                appendNalData(position, findNal, data);
            }
            int remaining = limit - findNal;
            // Example: totalBytes was 812, the buffer holds 188 bytes and a start code sits at
            // index 50, so totalBytes is 1000, remaining is 138 and sampleOffset is 862, which is
            // 812 plus 50.
            long sampleOffset = this.totalBytes - remaining;
            // A negative lengthToNal means the start code began in the previous buffer; those
            // bytes were already appended, and their count reaches the buffers' skip calls as
            // inputOffset.
            emitSample(sampleOffset, remaining, lengthToNal < 0 ? -lengthToNal : 0, this.timeUs);
            // The previous unit is closed before the new type is opened, so buffers and
            // SampleReader never mix two units.
            endNalUnit(nalUnit, sampleOffset, this.timeUs);
            // Searching resumes past the start code so the same code is not found again.
            position = findNal + 3;
        }
    }

    @Override
    public void onStop() {
    }

    /**
     * Same scan as onRequest for exoplayer2 buffers, using HevcNalUtil.findNal for the start-code
     * search.
     */
    @Override
    public void onError(com.google.android.exoplayer2.util.ParsableByteArray buffer) {
        // 确认轨道输出已创建。
        switch (mode) {
            case 0: {
                Assertions.q((TrackOutput) trackOutput);
                int version = ArrayUtil.version;
                break;
            }
            default: {
                Intrinsics.checkNotNull((com.google.android.exoplayer2.extractor.TrackOutput) trackOutput);
                int version = BinarySearch.version;
                break;
            }
        }

        int position = buffer.getPosition();
        int limit = buffer.limit();
        byte[] data = buffer.getData();
        this.totalBytes += buffer.bytesLeft();
        ((com.google.android.exoplayer2.extractor.TrackOutput) trackOutput).sampleData(buffer.bytesLeft(), buffer);
        while (true) {
            int findNal = HevcNalUtil.findNal(data, position, limit, this.prefixFlags);
            if (findNal == limit) {
                appendNalData(position, limit, data);
                return;
            }
            int nalUnitType = data[findNal + 3] & 0x1f;
            int lengthToNal = findNal - position;
            if (lengthToNal > 0) {
                appendNalData(position, findNal, data);
            }
            int remaining = limit - findNal;
            long totalSamples = this.totalBytes;
            long sampleOffset = totalSamples - remaining;
            emitSample(sampleOffset, remaining, lengthToNal < 0 ? -lengthToNal : 0, this.timeUs);
            endNalUnit(nalUnitType, sampleOffset, this.timeUs);
            position = findNal + 3;
        }
    }

    /**
     * Mode 1 setup: the output comes from createSession on picturesManager, and the parent
     * configures its outputs through configureCaptions.
     */
    @Override
    public void onReady(TaskCallback2 picturesManager, IdGenerator2 idGenerator) {
        idGenerator.generateNewId2();
        this.trackName = idGenerator.getIdText();
        com.google.android.exoplayer2.extractor.TrackOutput mTrackId = picturesManager.createSession(idGenerator.getIntId(), 2);
        this.trackOutput = mTrackId;
        this.sampleReader = new SampleReader(mTrackId, this.seiEnabled, this.keyframesOnly);
        ((com.google.android.exoplayer2.extractor.ts.SeiReader) parent).configureCaptions(picturesManager, idGenerator);
    }

    /**
     * Feeds bytes from offset up to limit of data to the open unit; SEI and SampleReader always
     * get them, SPS and PPS only before configuration or while sampleReader.flags holds, the same
     * rule used in emitSample and endNalUnit.
     */
    private void appendNalData(int offset, int limit, byte[] data) {
        if (this.configured) {
            if (this.sampleReader.flags) {
                this.spsBuffer.append(offset, limit, data);
                this.ppsBuffer.append(offset, limit, data);
            }
        } else {
            this.spsBuffer.append(offset, limit, data);
            this.ppsBuffer.append(offset, limit, data);
        }
        this.seiBuffer.append(offset, limit, data);
        this.sampleReader.appendData(offset, limit, data);
    }

    /**
     * Closes the current unit in a fixed order: parameter sets first so a new format or table
     * entry exists, then SEI, then readSample, which receives the updated configured state.
     */
    private void emitSample(long position, int bytesAlreadyRead, int inputOffset, long instantPositionUs) {
        switch (mode) {
            case 0:
                if (!this.configured || this.sampleReader.flags) {
                    this.spsBuffer.skip(inputOffset);
                    this.ppsBuffer.skip(inputOffset);
                    if (!this.configured) {
                        // The format is written only when SPS and PPS are both complete; neither
                        // alone writes anything in this branch.
                        if (this.spsBuffer.isFinished() && this.ppsBuffer.isFinished()) {
                            ArrayList arrayList = new ArrayList();
                            StreamBuffer streamBuffer = this.spsBuffer;
                            // Only the filled prefix is copied, so resetting the buffers below
                            // does not alter the format's initialization data.
                            arrayList.add(Arrays.copyOf(streamBuffer.buffer, streamBuffer.position));
                            StreamBuffer streamBuffer2 = this.ppsBuffer;
                            arrayList.add(Arrays.copyOf(streamBuffer2.buffer, streamBuffer2.position));
                            byte[] spsData = this.spsBuffer.buffer;
                            StreamBuffer streamBuffer3 = this.spsBuffer;
                            androidx.media3.container.NalUnitUtil.SpsData spsInfo2 = NalUnitUtil.d(3, streamBuffer3.position, spsData);
                            byte[] ppsData = this.ppsBuffer.buffer;
                            StreamBuffer streamBuffer4 = this.ppsBuffer;
                            // Reading starts at offset 4, after the start code and header byte;
                            // fields follow H.264 PPS order: PPS id, SPS id, one skipped flag,
                            // then the flag kept in AvcConfig.
                            androidx.media3.container.ParsableNalUnitBitArray ppsReader = new androidx.media3.container.ParsableNalUnitBitArray(ppsData, 4, streamBuffer4.position);
                            int ppsId = ppsReader.readExpGolomb();
                            int ppsSpsId = ppsReader.readExpGolomb();
                            ppsReader.skipBit();
                            boolean ppsFlag = ppsReader.readBit();
                            AvcConfig ppsConfig2 = new AvcConfig(ppsId, ppsSpsId, ppsFlag);
                            // Example: profile 100, constraint flags 0 and level 40 give
                            // "avc1.640028".
                            String str = "avc1." + String.format("%02X%02X%02X", spsInfo2.profileIdc, spsInfo2.constraintFlags, spsInfo2.levelIdc);
                            TrackOutput output = (TrackOutput) this.trackOutput;
                            MediaFormatBuilder builder = new MediaFormatBuilder();
                            builder.id = this.trackName;
                            builder.sampleMimeType = "video/avc";
                            builder.codecs = str;
                            builder.frameRate = spsInfo2.frameRate;
                            builder.bitrate = spsInfo2.bitrate;
                            builder.rotationDegrees = spsInfo2.rotationDegrees;
                            builder.initializationData = arrayList;
                            output.format(new androidx.media3.common.Format(builder));
                            // From now on completed SPS and PPS units only update the tables in
                            // the else-if branches.
                            this.configured = true;
                            this.sampleReader.spsArray.append(spsInfo2.spsId, spsInfo2);
                            this.sampleReader.ppsArray.append(ppsId, ppsConfig2);
                            // Both buffers restart empty for the next parameter sets.
                            this.spsBuffer.reset();
                            this.ppsBuffer.reset();
                        }
                    } else if (this.spsBuffer.isFinished()) {
                        byte[] spsData = this.spsBuffer.buffer;
                        StreamBuffer streamBuffer5 = this.spsBuffer;
                        androidx.media3.container.NalUnitUtil.SpsData spsInfo = NalUnitUtil.d(3, streamBuffer5.position, spsData);
                        this.sampleReader.spsArray.append(spsInfo.spsId, spsInfo);
                        this.spsBuffer.reset();
                    } else if (this.ppsBuffer.isFinished()) {
                        androidx.media3.container.ParsableNalUnitBitArray ppsReader = new androidx.media3.container.ParsableNalUnitBitArray(this.ppsBuffer.buffer, 4, this.ppsBuffer.position);
                        int ppsId = ppsReader.readExpGolomb();
                        int ppsSpsId = ppsReader.readExpGolomb();
                        ppsReader.skipBit();
                        boolean ppsFlag = ppsReader.readBit();
                        AvcConfig ppsConfig = new AvcConfig(ppsId, ppsSpsId, ppsFlag);
                        this.sampleReader.ppsArray.append(ppsId, ppsConfig);
                        this.ppsBuffer.reset();
                    }
                }
                // SEI is handled whether or not the format exists; a complete unit is loaded into
                // the shared scratch array and passed with the unit's time and the parent's
                // outputs to CeaUtil.
                if (this.seiBuffer.skip(inputOffset)) {
                    StreamBuffer streamBuffer6 = this.seiBuffer;
                    int unescape = NalUnitUtil.e(streamBuffer6.position, streamBuffer6.buffer);
                    ParsableByteArray scratch = (ParsableByteArray) this.seiScratch;
                    scratch.B(unescape, this.seiBuffer.buffer);
                    scratch.D(4); // 跳过起始码和 NAL 头。
                    CeaUtil.r(instantPositionUs, scratch, (TrackOutput[]) ((androidx.media3.extractor.ts.SeiReader) parent).outputs);
                }
                break;
            default:
                // Mode 1 repeats the same steps with exoplayer2 types, HevcNalUtil parsing and
                // PpsConfig entries.
                if (!this.configured || this.sampleReader.flags) {
                    this.spsBuffer.skip(inputOffset);
                    this.ppsBuffer.skip(inputOffset);
                    if (!this.configured) {
                        if (this.spsBuffer.isFinished() && this.ppsBuffer.isFinished()) {
                            ArrayList arrayList = new ArrayList();
                            StreamBuffer streamBuffer = this.spsBuffer;
                            arrayList.add(Arrays.copyOf(streamBuffer.buffer, streamBuffer.position));
                            StreamBuffer streamBuffer2 = this.ppsBuffer;
                            arrayList.add(Arrays.copyOf(streamBuffer2.buffer, streamBuffer2.position));
                            byte[] spsData = this.spsBuffer.buffer;
                            StreamBuffer streamBuffer3 = this.spsBuffer;
                            SpsInfo spsInfo2 = HevcNalUtil.parseSps(3, streamBuffer3.position, spsData);
                            byte[] ppsData = this.ppsBuffer.buffer;
                            StreamBuffer streamBuffer4 = this.ppsBuffer;
                            NalBitReader ppsReader = new NalBitReader(ppsData, 4, streamBuffer4.position, 7);
                            int ppsId = ppsReader.readExpGolomb();
                            int ppsSpsId = ppsReader.readExpGolomb();
                            ppsReader.skipBit();
                            boolean ppsFlag = ppsReader.readBit();
                            PpsConfig ppsConfig2 = new PpsConfig(ppsId, ppsSpsId, ppsFlag);
                            String str = "avc1." + String.format("%02X%02X%02X", spsInfo2.profileIdc, spsInfo2.constraintFlags, spsInfo2.levelIdc);
                            com.google.android.exoplayer2.extractor.TrackOutput output = (com.google.android.exoplayer2.extractor.TrackOutput) this.trackOutput;
                            MediaFormatBuilder builder = new MediaFormatBuilder();
                            builder.id = this.trackName;
                            builder.sampleMimeType = "video/avc";
                            builder.codecs = str;
                            builder.frameRate = spsInfo2.frameRate;
                            builder.bitrate = spsInfo2.bitrate;
                            builder.rotationDegrees = spsInfo2.rotationDegrees;
                            builder.initializationData = arrayList;
                            output.format(new com.google.android.exoplayer2.Format(builder));
                            this.configured = true;
                            this.sampleReader.spsArray.append(spsInfo2.spsId, spsInfo2);
                            this.sampleReader.ppsArray.append(ppsId, ppsConfig2);
                            this.spsBuffer.reset();
                            this.ppsBuffer.reset();
                        }
                    } else if (this.spsBuffer.isFinished()) {
                        byte[] spsData = this.spsBuffer.buffer;
                        StreamBuffer streamBuffer5 = this.spsBuffer;
                        SpsInfo spsInfo = HevcNalUtil.parseSps(3, streamBuffer5.position, spsData);
                        this.sampleReader.spsArray.append(spsInfo.spsId, spsInfo);
                        this.spsBuffer.reset();
                    } else if (this.ppsBuffer.isFinished()) {
                        NalBitReader ppsReader = new NalBitReader(this.ppsBuffer.buffer, 4, this.ppsBuffer.position, 7);
                        int ppsId = ppsReader.readExpGolomb();
                        int ppsSpsId = ppsReader.readExpGolomb();
                        ppsReader.skipBit();
                        boolean ppsFlag = ppsReader.readBit();
                        PpsConfig ppsConfig = new PpsConfig(ppsId, ppsSpsId, ppsFlag);
                        this.sampleReader.ppsArray.append(ppsId, ppsConfig);
                        this.ppsBuffer.reset();
                    }
                }
                if (this.seiBuffer.skip(inputOffset)) {
                    StreamBuffer streamBuffer6 = this.seiBuffer;
                    // The length returned by unescape bounds the scratch array's readable data.
                    int unescape = HevcNalUtil.unescape(streamBuffer6.position, streamBuffer6.buffer);
                    com.google.android.exoplayer2.util.ParsableByteArray scratch = (com.google.android.exoplayer2.util.ParsableByteArray) this.seiScratch;
                    scratch.reset(unescape, this.seiBuffer.buffer);
                    scratch.setPosition(4); // 跳过起始码和 NAL 头。
                    TrackUtil.consumeSei(instantPositionUs, scratch, (com.google.android.exoplayer2.extractor.TrackOutput[]) ((com.google.android.exoplayer2.extractor.ts.SeiReader) parent).outputs);
                }
                break;
        }
        // A false result keeps discontinuityPending for a later sample.
        if (this.sampleReader.readSample(position, bytesAlreadyRead, this.configured, this.discontinuityPending)) {
            this.discontinuityPending = false;
        }
    }

    /**
     * Opens a unit of the given type at the given offset and time, with the same SPS/PPS gating as
     * appendNalData so those buffers are started only when they are also fed.
     */
    private void endNalUnit(int nalUnitType, long offset, long timeUs) {
        if (!this.configured || this.sampleReader.flags) {
            this.spsBuffer.start(nalUnitType);
            this.ppsBuffer.start(nalUnitType);
        }
        this.seiBuffer.start(nalUnitType);
        this.sampleReader.endNalUnit(nalUnitType, offset, timeUs);
    }
}
