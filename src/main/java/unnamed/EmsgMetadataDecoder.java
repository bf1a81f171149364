/*
 * Decodes one event-message metadata sample into a Metadata holding a single EventMessage. The
 * sample is read in order as two null-terminated strings, two big-endian 64-bit values and a
 * trailing byte payload.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmsgMetadataDecoder extends SimpleMetadataDecoder {
  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    Metadata.Entry[] entry = new Metadata.Entry[1];
    // buffer.array() needs an array-backed buffer, otherwise it throws
    // UnsupportedOperationException.
    ParsableByteArray data = new ParsableByteArray(buffer.array(), buffer.limit());

    String schemeIdUri = data.readNullTerminatedString();
    String value = data.readNullTerminatedString();
    long timescale = data.readLong();
    long presentationTimeDelta = data.readLong();
    // Whatever follows the fixed fields up to the limit becomes the message data, an empty array
    // if nothing is left.
    byte[] messageData = Arrays.copyOfRange(data.getData(), data.getPosition(), data.limit());
    entry[0] = new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData);
    return new Metadata(entry);
  }
}
