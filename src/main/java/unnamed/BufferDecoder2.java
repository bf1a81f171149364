/*
 * Decodes each queued input buffer in a single decodeBuffer call that subclasses supply, using two
 * input and two output buffers from PollingWorker. decode reports a failure by returning the
 * DecoderException instead of throwing it.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;
import androidx.media3.decoder.Decoder;

/** Base class for a {@link Decoder} that decodes the bytes of each input buffer in one call. */
public abstract class BufferDecoder2 extends PollingWorker implements Decoder {

  public BufferDecoder2() {
    // The check below requires every input slot to be free at this point, and each input then gets
    // ensureCapacity(1024) before any decoding.
    super(new TimedBuffer[2], new DecoderOutputBuffer[2]);
    Preconditions.checkState(this.availableInputCount == this.availableInputs.length);
    for (DecoderInputBase inputBuffer : this.availableInputs) {
      inputBuffer.ensureCapacity(1024);
    }
  }

  public abstract TimeIndex decodeBuffer(boolean insertDiscontinuity, int sz, byte[] buffer)
      throws DecoderException;

  @Override
  public final void onFlush(long currentTimestampUs) {
    // no-op
  }

  @Override
  public final DecoderException decode(
      DecoderInputBase inputBuffer,
      DecoderOutputBase outputBuffer,
      boolean insertDiscontinuity) {
    TimedBuffer timedBuffer = (TimedBuffer) inputBuffer;
    DecoderOutputBuffer fillBuffer = (DecoderOutputBuffer) outputBuffer;
    try {
      ByteBuffer sampleData = timedBuffer.data;
      // The backing array is passed with the limit as its length, so the input data must be
      // array-backed and start at the beginning of that array.
      TimeIndex res = decodeBuffer(insertDiscontinuity, sampleData.limit(), sampleData.array());

      fillBuffer.setContent(
          timedBuffer.timeUs, res, timedBuffer.lastTimestamp);

      // Clears the top (sign) bit of the output flags.
      switch (fillBuffer.type) {
        case 0:
          fillBuffer.flags &= 0x7fffffff;
          break;
        default:
          fillBuffer.flags &= 0x7fffffff;
          break;
      }

      return null;
    } catch (DecoderException e) {
      return e;
    }
  }
}
