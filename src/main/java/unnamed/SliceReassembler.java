/*
 * Reassembles a message that arrives as ordered slices, each with a 16-byte header, and hands the
 * joined payload to its channel. processSlice routes each slice. Index 0 starts a new message, an
 * index whose value plus one equals sliceId finishes it, and anything else is appended in the
 * middle. expectedSliceId, nextIndex, dataLength and slices carry progress between calls. Any
 * mismatch, a length error or a failed handoff calls reset, which drops the partial message. Both
 * modes follow the same steps and differ only in channel type and log tag.
 */
package unnamed;

import com.hihonor.hwddmp.servicebus.NstackxStubChannel;
import com.hihonor.hwddmp.servicebus.StubChannel;

import java.util.ArrayList;
import java.util.Iterator;

public final class SliceReassembler {

    // 0 for NstackxStubChannel, 1 for StubChannel
    public int mode;

    public final AbstractChannel channel;

    /**
     * The sliceId of the message in progress; every later slice must carry this same value.
     */
    public int expectedSliceId;

    /**
     * The index the next slice must have. It is 0 when no message is in progress.
     */
    public int nextIndex;

    /**
     * The total payload bytes gathered so far, not counting each slice's 16-byte header.
     */
    public int dataLength;

    /**
     * Raw slices in arrival order, each with its header still attached.
     */
    public final ArrayList slices;

    public SliceReassembler(StubChannel channel) {
        this.mode = 1;
        this.channel = channel;
        this.expectedSliceId = 0;
        this.nextIndex = 0;
        this.dataLength = 0;
        this.slices = new ArrayList();
    }

    /**
     * The int argument is ignored; this delegates to the one-argument constructor.
     */
    public SliceReassembler(StubChannel channel, int unused) {
        this(channel);
    }

    public SliceReassembler(NstackxStubChannel nstackxStubChannel) {
        this.mode = 0;
        this.channel = nstackxStubChannel;
        this.expectedSliceId = 0;
        this.nextIndex = 0;
        this.dataLength = 0;
        this.slices = new ArrayList();
    }

    public SliceReassembler(NstackxStubChannel nstackxStubChannel, int unused) {
        this(nstackxStubChannel);
    }

    /**
     * Both branches clear all progress in the same way.
     */
    public final void reset() {
        switch (this.mode) {
            case 0:
                this.slices.clear();
                this.expectedSliceId = 0;
                this.nextIndex = 0;
                this.dataLength = 0;
                return;
            default:
                this.slices.clear();
                this.expectedSliceId = 0;
                this.nextIndex = 0;
                this.dataLength = 0;
                return;
        }
    }

    public final void processFirstSlice(int sliceId, byte[] bytes) {
        switch (this.mode) {
            case 0:
                // A first slice that arrives while a message is in progress discards that partial
                // message.
                if (this.nextIndex > 0) {
                    AppLog.warn("NstackxStubChannel", "firstSliceProcess: uncomplete slices dropped");
                }
                reset();
                this.expectedSliceId = sliceId;
                this.nextIndex = 1;
                // Only the payload past the 16-byte header is counted.
                this.dataLength = bytes.length - 16;
                this.slices.add(bytes);
                break;
            default:
                if (this.nextIndex > 0) {
                    AppLog.warn("StubChannel", "firstSliceProcess: uncomplete slices dropped");
                }
                reset();
                this.expectedSliceId = sliceId;
                this.nextIndex = 1;
                this.dataLength = bytes.length - 16;
                this.slices.add(bytes);
                break;
        }
    }

    /**
     * Returns 0 when the joined payload is handed off successfully and -1 on any mismatch, length
     * error, header parse failure or negative processData result. The stored state is always reset
     * before the method returns.
     */
    public final int processLastSlice(SessionImpl sessionImpl, byte[] bytes, int sliceId, int sliceIndex) {
        AbstractChannel abstractChannel = this.channel;
        int mode = this.mode;
        switch (mode) {
            case 0:
                // The last slice must continue the current message at the expected index;
                // otherwise the whole partial message is dropped.
                if (sliceId == this.expectedSliceId && sliceIndex == this.nextIndex) {
                    // For example, slices of 116 and 66 bytes give a dataLength of 150. A final
                    // 46-byte slice then makes totalLength 180.
                    int totalLength = this.dataLength + bytes.length - 16;
                    this.slices.add(bytes);
                    byte[] data = new byte[totalLength];
                    Iterator iterator = this.slices.iterator();
                    int offset = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reset happens before parsing, so the state is clear whether the
                            // handoff succeeds or fails.
                            reset();
                            Packet sliceHeader = Packet.parseHead(0, totalLength, data);
                            if (sliceHeader == null) {
                                AppLog.warn("NstackxStubChannel", "lastSliceProcess: parseHead failed");
                                break;
                            }
                            // The header is parsed from the start of the joined data, and
                            // processData is given offset 16, past that header.
                            if (((NstackxStubChannel) abstractChannel).processData(sessionImpl, data, 16, sliceHeader) < 0) {
                                AppLog.warn("NstackxStubChannel", "lastSliceProcess: processData failed");
                                break;
                            }
                            return 0;
                        }
                        byte[] slice = (byte[]) iterator.next();
                        // Each copy is checked against totalLength before it is made. An overrun
                        // resets and returns -1.
                        if (slice.length + offset - 16 > totalLength) {
                            AppLog.warn("NstackxStubChannel", "lastSliceProcess: data length error");
                            reset();
                            break;
                        }
                        // The slice's 16-byte header is skipped and only its payload is appended.
                        System.arraycopy(slice, 16, data, offset, slice.length - 16);
                        offset += slice.length - 16;
                    }
                } else {
                    AppLog.warn("NstackxStubChannel", "lastSliceProcess: unmatched last slice received");
                    reset();
                }
                return -1;
            default:
                if (sliceId == this.expectedSliceId && sliceIndex == this.nextIndex) {
                    int totalLength = this.dataLength + bytes.length - 16;
                    this.slices.add(bytes);
                    byte[] data = new byte[totalLength];
                    Iterator iterator = this.slices.iterator();
                    int offset = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            reset();
                            Packet sliceHeader = Packet.parseHead(0, totalLength, data);
                            if (sliceHeader == null) {
                                AppLog.warn("StubChannel", "lastSliceProcess: parseHead failed");
                                break;
                            }
                            if (((StubChannel) abstractChannel).processData(sessionImpl, data, 16, sliceHeader) < 0) {
                                AppLog.warn("StubChannel", "lastSliceProcess: processData failed");
                                break;
                            }
                            return 0;
                        }
                        byte[] slice = (byte[]) iterator.next();
                        if (slice.length + offset - 16 > totalLength) {
                            AppLog.warn("StubChannel", "lastSliceProcess: data length error");
                            reset();
                            break;
                        }
                        System.arraycopy(slice, 16, data, offset, slice.length - 16);
                        offset += slice.length - 16;
                    }
                } else {
                    AppLog.warn("StubChannel", "lastSliceProcess: unmatched last slice received");
                    reset();
                }
                return -1;
        }
    }

    /**
     * Returns 0 when the slice is accepted. Otherwise it returns -1 after dropping all progress,
     * so a single out-of-order slice discards the whole message.
     */
    public final int processNormalSlice(int sliceId, int sliceIndex, byte[] bytes) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                if (sliceId == this.expectedSliceId) {
                    int index = this.nextIndex;
                    if (sliceIndex == index) {
                        this.nextIndex = index + 1;
                        // Adds this slice's payload length, not counting its 16-byte header.
                        this.dataLength += bytes.length - 16;
                        this.slices.add(bytes);
                        return 0;
                    }
                }
                AppLog.warn("NstackxStubChannel", "normalSliceProcess: unmatched normal slice received");
                reset();
                return -1;
            default:
                if (sliceId == this.expectedSliceId) {
                    int index = this.nextIndex;
                    if (sliceIndex == index) {
                        this.nextIndex = index + 1;
                        this.dataLength += bytes.length - 16;
                        this.slices.add(bytes);
                        return 0;
                    }
                }
                AppLog.warn("StubChannel", "normalSliceProcess: unmatched normal slice received");
                reset();
                return -1;
        }
    }

    /**
     * Returns 0 for a first slice or an accepted slice, and the result of processLastSlice or
     * processNormalSlice otherwise.
     */
    public final int processSlice(SessionImpl sessionImpl, byte[] bytes, int sliceId, int sliceIndex) {
        int mode = this.mode;
        int res = 0;
        switch (mode) {
            case 0:
                // Index 0 is checked first, so a slice with index 0 always starts a message, even
                // when its sliceId is 1.
                if (sliceIndex == 0) {
                    this.processFirstSlice(sliceId, bytes);
                } else if (sliceId == sliceIndex + 1) {
                    res = this.processLastSlice(sessionImpl, bytes, sliceId, sliceIndex);
                } else {
                    res = this.processNormalSlice(sliceId, sliceIndex, bytes);
                }
                return res;
            default:
                if (sliceIndex == 0) {
                    this.processFirstSlice(sliceId, bytes);
                } else if (sliceId == sliceIndex + 1) {
                    res = this.processLastSlice(sessionImpl, bytes, sliceId, sliceIndex);
                } else {
                    res = this.processNormalSlice(sliceId, sliceIndex, bytes);
                }
                return res;
        }
    }
}
