package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.FrameLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Members of ExecutorPool moved here unchanged (kept out of the build): its type-3 role, the FLAC
 * stream's timestamp seeker (ExoPlayer's decompiled FlacBinarySearchSeeker: the StreamConfig
 * constructors, load and searchForSync, with Loader2 dropped from ExecutorPool's interfaces). No file
 * creates ExecutorPool with a StreamConfig, so the closure no longer reaches StableIdSource through it.
 */
final class ExecutorPoolLibraryCopies {
    public ExecutorPool(StreamConfig config, int state) {
        this(state, config);
    }

    public ExecutorPool(int state, StreamConfig config) {
        this.type = 3;
        this.extra = new StableIdSource(0);
        this.value = config;
        this.state = state;
    }

    /**
     * Finds one sync frame at the current peek position and another at least max(6, minFrameSize)
     * bytes later. A target between the two gives result 0 at the first frame. A target past the
     * second gives -2 at the second frame. Otherwise the result is -1 at the original position.
     */
    @Override
    public final SolarTimes load(SeekableInput seekableInput, long targetTime) throws IOException {
        long position = seekableInput.getPosition();
        long searchForSync = searchForSync(seekableInput);
        long peekPosition = seekableInput.getPeekPosition();
        seekableInput.advancePeekPosition(Math.max(6, ((StreamConfig) this.value).minFrameSize));
        long searchForSync2 = searchForSync(seekableInput);
        long peekPosition2 = seekableInput.getPeekPosition();
        if (searchForSync <= targetTime && searchForSync2 > targetTime) {
            return new SolarTimes(0, -9223372036854775807L, peekPosition);
        }
        if (searchForSync2 <= targetTime) {
            return new SolarTimes(-2, searchForSync2, peekPosition2);
        }
        return new SolarTimes(-1, searchForSync, position);
    }

    /**
     * Scans byte by byte for a two-byte big-endian marker equal to state. For example, bytes 0x12
     * 0x34 read as 0x1234. On a valid header, peek stays at the frame start and the frame's sample
     * number from extra is returned. Within 6 bytes of the end, peek moves to the end and
     * totalSamples is returned.
     */
    public final long searchForSync(SeekableInput seekableInput) throws IOException {
        while (seekableInput.getPeekPosition() < seekableInput.getLength() - 6) {
            StreamConfig config = (StreamConfig) this.value;
            int frameMarker = this.state;
            StableIdSource stableIdSource = (StableIdSource) this.extra;
            long peekPosition = seekableInput.getPeekPosition();
            byte[] header = new byte[2];
            seekableInput.writeBytes(0, 2, header);
            if ((((header[0] & 255) << 8) | (header[1] & 255)) == frameMarker) {
                ParsableByteArray frame = new ParsableByteArray(16);
                System.arraycopy(header, 0, frame.data, 0, 2);
                byte[] frameData = frame.data;
                int bytesRead = 0;
                // Fills the rest of the 16-byte buffer. At the end of input, reads come up short
                // and the limit ends below 16.
                while (bytesRead < 14) {
                    int count = seekableInput.readBytes(bytesRead + 2, 14 - bytesRead, frameData);
                    if (count == -1) {
                        break;
                    }
                    bytesRead += count;
                }
                frame.setLimit(bytesRead);
                seekableInput.resetPeekPosition();
                // Resetting goes back to the read position. Advancing by the difference puts peek
                // back at the candidate marker.
                seekableInput.advancePeekPosition((int) (peekPosition - seekableInput.getPeekPosition()));
                if (FrameHeaderReader.checkHeader(frame, config, frameMarker, stableIdSource)) {
                    break;
                }
            } else {
                seekableInput.resetPeekPosition();
                seekableInput.advancePeekPosition((int) (peekPosition - seekableInput.getPeekPosition()));
            }
            seekableInput.advancePeekPosition(1);
        }
        if (seekableInput.getPeekPosition() >= seekableInput.getLength() - 6) {
            seekableInput.advancePeekPosition((int) (seekableInput.getLength() - seekableInput.getPeekPosition()));
            return ((StreamConfig) this.value).totalSamples;
        }
        return ((StableIdSource) this.extra).value;
    }
}
