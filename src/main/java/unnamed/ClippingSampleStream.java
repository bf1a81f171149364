/*
 * Wraps a sample stream so that its output fits a clipping media period. Reads and skips are held
 * back while the period reports a pending initial discontinuity. Format reads get their encoder
 * delay and padding adjusted for a clipped start or end, and once samples pass the period's end
 * the stream keeps reporting end of stream.
 */
package unnamed;

import androidx.media3.exoplayer.FormatHolder;

public final class ClippingSampleStream implements MediaSampleStream {
   public final MediaSampleStream sampleStream;
   public final ClippingMediaPeriod mediaPeriod;
   /**
    * Set once the clip end is reached; after that, reads return end of stream without calling the
    * wrapped stream.
    */
   public boolean sentEos;

   public ClippingSampleStream(ClippingMediaPeriod clippingMediaPeriod, MediaSampleStream stream) {
      this.mediaPeriod = clippingMediaPeriod;
      this.sampleStream = stream;
   }

   @Override
   public final void maybeThrowError() {
      this.sampleStream.maybeThrowError();
   }

   @Override
   public final int skipData(long positionUs) {
      // While the period still waits for its initial discontinuity, nothing is skipped and -3 is
      // returned.
      return this.mediaPeriod.isPendingInitialDiscontinuity() ? -3 : this.sampleStream.skipData(positionUs);
   }

   @Override
   public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      if (this.mediaPeriod.isPendingInitialDiscontinuity()) {
         return -3;
      } else if (this.sentEos) {
         buffer.setFlags(4);
         return -4;
      } else {
         int result = this.sampleStream.readData(formatHolder, buffer, readFlags);
         if (result == -5) {
            androidx.media3.common.Format format = (androidx.media3.common.Format) formatHolder.format;
            int startTrim = format.encoderDelay;
            int endTrim = format.encoderPadding;
            // Formats without encoder delay or padding pass through unchanged.
            if (startTrim != 0 || endTrim != 0) {
               // Drops the values that no longer match the clipped start or end.
               int newStartTrim = startTrim;
               // A startUs of 0 keeps the delay; an endUs of Long.MIN_VALUE, which this class
               // treats as having no end bound, keeps the padding.
               if (this.mediaPeriod.startUs != 0L) {
                  newStartTrim = 0;
               }

               int newEndTrim = endTrim;
               if (this.mediaPeriod.endUs != Long.MIN_VALUE) {
                  newEndTrim = 0;
               }

               FormatBuilder builder = format.buildUpon();
               builder.encoderDelay = newStartTrim;
               builder.encoderPadding = newEndTrim;
               formatHolder.format = builder.buildFormat();
            }

            return -5;
         } else {
            long endUs = this.mediaPeriod.endUs;
            if (endUs != Long.MIN_VALUE) {
               // End of stream is forced when a read sample starts at or after endUs, or when
               // nothing was read and the period's next load position is Long.MIN_VALUE while the
               // buffer has not already ended; for example, with endUs 5000000 a sample at 5000000
               // is cleared.
               if (result == -4 && buffer.timeUs >= endUs || result == -3 && this.mediaPeriod.getNextLoadPositionUs() == Long.MIN_VALUE && !buffer.endOfStream) {
                  buffer.clearBuffers();
                  buffer.setFlags(4);
                  this.sentEos = true;
                  return -4;
               }
            }

            return result;
         }
      }
   }

   @Override
   public final boolean isReady() {
      // Not ready while the initial discontinuity is pending, whatever the wrapped stream reports.
      return !this.mediaPeriod.isPendingInitialDiscontinuity() && this.sampleStream.isReady();
   }
}
