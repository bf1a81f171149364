/*
 * Decodes ICY stream metadata into an IcyInfo that holds the raw bytes plus a stream title and
 * URL. The buffer is decoded as UTF-8 first and as ISO-8859-1 if that fails. If both fail, only
 * the raw bytes are kept. The text is then scanned for key='value'; pairs, and the keys are
 * matched without regard to case.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import com.google.common.base.Ascii;
import kotlin.text.Charsets;

public final class IcyMetadataDecoder extends SimpleMetadataDecoder {
    /**
     * Flag 32 is Pattern.DOTALL, so values may span lines, and the reluctant groups stop at the
     * first "';". For example, "StreamTitle='A';" gives the key StreamTitle and the value A.
     */
    public static final Pattern metadataPattern = Pattern.compile("(.+?)='(.*?)';", 32);
    /**
     * Both decoders are reused across calls, so each one is reset after use in the finally blocks.
     */
    public final CharsetDecoder fallbackDecoder = Charsets.ISO_8859_1.newDecoder();
    public final CharsetDecoder utf8Decoder = Charsets.UTF_8.newDecoder();

    @Override
    public final Metadata decode(MetadataInputBuffer longValueBuffer, ByteBuffer byteBuffer) {
        String charBuffer;
        int iEnd = 0;
        try {
            charBuffer = this.utf8Decoder.decode(byteBuffer).toString();
        } catch (CharacterCodingException e) {
            // Resets and rewinds so the fallback decoder reads the buffer from its start, not from
            // where UTF-8 decoding stopped.
            this.utf8Decoder.reset();
            byteBuffer.rewind();
            try {
                charBuffer = this.fallbackDecoder.decode(byteBuffer).toString();
            } catch (CharacterCodingException unused) {
                charBuffer = null;
            } finally {
                this.fallbackDecoder.reset();
                byteBuffer.rewind();
            }
        } finally {
            // This runs on every path, so the raw copy below always starts at position 0.
            this.utf8Decoder.reset();
            byteBuffer.rewind();
        }
        // Copies the whole buffer up to its limit. The copy is kept in IcyInfo even when no pairs
        // are parsed.
        byte[] bArr = new byte[byteBuffer.limit()];
        byteBuffer.get(bArr);
        if (charBuffer == null) {
            return new Metadata(new IcyInfo(bArr, null, null));
        }
        String str = null;
        String strGroup = null;
        while (true) {
            Matcher matcher = metadataPattern.matcher(charBuffer);
            // Each search starts where the previous match ended. When none are left, the last
            // title and URL seen are returned, so a repeated key keeps its final value.
            if (!matcher.find(iEnd)) {
                return new Metadata(new IcyInfo(bArr, str, strGroup));
            }
            String strGroup2 = matcher.group(1);
            String strGroup3 = matcher.group(2);
            if (strGroup2 != null) {
                // Keys are lowercased with ASCII rules, so StreamTitle and STREAMTITLE both match.
                // Other keys are skipped.
                String lowerCase = Ascii.toLowerCase(strGroup2);
                lowerCase.getClass();
                if (lowerCase.equals("streamtitle")) {
                    str = strGroup3;
                } else if (lowerCase.equals("streamurl")) {
                    strGroup = strGroup3;
                }
            }
            iEnd = matcher.end();
        }
    }
}
