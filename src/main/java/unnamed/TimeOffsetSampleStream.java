/*
 * Wraps a SampleStream and shifts its timeline by a fixed number of microseconds. Positions going
 * in have the offset subtracted, and the timestamps of buffers that are read have it added. All
 * other calls pass straight through.
 */
package unnamed;

import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.FormatHolder;

public final class TimeOffsetSampleStream
    implements SampleStream
{
    public final SampleStream source;

    public final long offsetUs;

    public TimeOffsetSampleStream(SampleStream source, long timeOffsetUs) {
        this.source = source;
        this.offsetUs = timeOffsetUs;
    }


    @Override
    public void maybeThrowError()  {
        source.maybeThrowError();
    }

    @Override
    public int skipData(long positionUs) {
        // For example, an offset of 1,000,000 and a position of 3,000,000 skip the source to
        // 2,000,000.
        return source.skipData(positionUs - offsetUs);
    }

    @Override
    public boolean isReady() {
        return source.isReady();
    }

    @Override
    public int readData(
            FormatHolder formatHolder,
            DecoderInputBase buffer,
            int readFlags)
    {
        {
            int result = source.readData(formatHolder, buffer, readFlags);
            // -4 is the buffer-read result, and only then does a timestamp exist to shift. The sum
            // is clamped at 0, so a time of 200 with an offset of -500 gives 0.
            if (result == -4) {
                buffer.timeUs = Math.max(0L, buffer.timeUs + offsetUs);
                return result;
            }
            return result;
        }
    }
}
