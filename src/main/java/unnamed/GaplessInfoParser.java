/*
 * Reads encoder delay and padding for gapless playback from an iTunSMPB entry in media3 metadata.
 * readGaplessMetadata walks the entries in order and passes to parseItunSmpb the text of each
 * CommentFrame described iTunSMPB, and of each com.apple.iTunes InternalFrame with that
 * description. It stops at the first one parseItunSmpb accepts; both fields stay -1 when none is
 * accepted.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    public static final Pattern HEX_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseItunSmpb(String str) {
        Matcher m = HEX_PATTERN.matcher(str);
        // After the leading space and a skipped 8-digit hex field, the next two fields give delay
        // and padding: " 00000000 00000840 000001CA" yields 2112 and 458. A pair with neither
        // value positive is rejected, and so is an overflowing field such as FFFFFFFF through the
        // caught exception; in both cases the fields keep their earlier values.
        if (m.find()) {
            try {
                String delayHex = m.group(1);
                int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                int delay = Integer.parseInt(delayHex, 16);
                int padding = Integer.parseInt(m.group(2), 16);
                if (delay <= 0 && padding <= 0) return false;
                encoderDelay = delay;
                encoderPadding = padding;
                return true;
            } catch (NumberFormatException ignored) {}
        }
        return false;
    }

    public final void readGaplessMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof CommentFrame) {
                CommentFrame frame = (CommentFrame) entry;
                if ("iTunSMPB".equals(frame.description) && parseItunSmpb(frame.text)) return;
            } else if (entry instanceof InternalFrame) {
                InternalFrame frame = (InternalFrame) entry;
                if ("com.apple.iTunes".equals(frame.domain) && "iTunSMPB".equals(frame.description) && parseItunSmpb(frame.text)) return;
            }
        }
    }
}
