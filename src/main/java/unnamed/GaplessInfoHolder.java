/*
 * Reads encoder delay and padding from iTunSMPB metadata. parseMetadata scans the entries in
 * order, tries each matching frame with parseGaplessInfo, and stops at the first one that parses.
 * If none parses, encoderDelay and encoderPadding keep their previous values, which start at -1.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoHolder {
    /**
     * Requires a leading space, one skipped 8-digit hex field, then two captured 8-digit hex
     * fields. " 00000000 00000840 000001CA" gives delay 0x840 = 2112 and padding 0x1CA = 458.
     */
    public static final Pattern gaplessPattern = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseGaplessInfo(String str) {
        int value;
        Matcher matcher = gaplessPattern.matcher(str);
        if (matcher.find()) {
            try {
                value = BinarySearch.value;
                // Integer.parseInt rejects hex values above 7FFFFFFF, so a field such as FFFFFFFF
                // throws NumberFormatException and the method returns false.
                int parseInt = Integer.parseInt(matcher.group(1), 16);
                int parseInt2 = Integer.parseInt(matcher.group(2), 16);
                // If both values are zero, there is no gapless info: false is returned and the
                // fields stay unchanged.
                if (parseInt > 0 || parseInt2 > 0) {
                    this.encoderDelay = parseInt;
                    this.encoderPadding = parseInt2;
                    return true;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    public final void parseMetadata(Metadata metadata) {
        CommentFrame commentFrame;
        InternalFrame internalFrame;
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.a;
            if (i >= entryArr.length) {
                return;
            }
            Metadata.Entry entry = entryArr[i];
            if (entry instanceof CommentFrame) {
                commentFrame = (CommentFrame) entry;
                if ("iTunSMPB".equals(commentFrame.description) && parseGaplessInfo(commentFrame.text)) {
                    break;
                }
            } else if (entry instanceof InternalFrame) {
                internalFrame = (InternalFrame) entry;
                // Internal frames must also carry the com.apple.iTunes domain, while comment
                // frames only need the iTunSMPB description.
                if ("com.apple.iTunes".equals(internalFrame.domain) && "iTunSMPB".equals(internalFrame.description) && parseGaplessInfo(internalFrame.text)) {
                    break;
                }
            }
            i++;
        }
    }
}
