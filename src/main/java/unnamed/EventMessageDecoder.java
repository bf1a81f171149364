/*
 * Decodes an emsg payload into a one-entry Metadata holding an EventMessage. The payload is read
 * as two null-terminated strings, then two longs, and every byte after them becomes the message
 * data.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.common.util.ParsableByteArray;

public final class EventMessageDecoder extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer longValueBuffer, ByteBuffer byteBuffer) {
        // Wraps the backing array directly, so the buffer must be array-backed. Reading starts at
        // array index 0, not at the buffer's position, and the buffer's limit bounds every read.
        ParsableByteArray parsableByteArray = new ParsableByteArray(byteBuffer.array(), byteBuffer.limit());
        String str = parsableByteArray.readNullTerminatedString();
        // getClass() on each string throws NullPointerException when readNullTerminatedString returned null,
        // which stops a malformed payload early.
        str.getClass();
        String str2 = parsableByteArray.readNullTerminatedString();
        str2.getClass();
        // EventMessage takes these values in read order as scheme id, value, duration and id.
        // copyOfRange from the current position to the limit gives an empty array when no bytes
        // are left.
        return new Metadata(new EventMessage(str, str2, parsableByteArray.readLong(), parsableByteArray.readLong(), Arrays.copyOfRange(parsableByteArray.getData(), parsableByteArray.getPosition(), parsableByteArray.limit())));
    }
}
