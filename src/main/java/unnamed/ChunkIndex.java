/*
 * Maps a playback time to byte offsets in a chunked stream, using parallel arrays of each chunk's
 * size, offset, duration and start time. getSeekPoints finds the last chunk starting at or before
 * the time. It pairs that chunk with the next one when the time falls between them.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

/**
 * Seek map over a list of chunks, given their sizes, offsets, durations and start times.
 */
public final class ChunkIndex implements SeekMap {
   /**
    * Chunk count, taken from sizes; the other arrays are indexed with the same positions.
    */
   public final int length;
   public final long durationUs;
   public final long[] offsets;

   /** The size of each chunk. */
   public final int[] sizes;
   public final long[] durationsUs;

   /** The start time of each chunk, in microseconds. */
   public final long[] timesUs;

   public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
      this.sizes = sizes;
      this.offsets = offsets;
      this.durationsUs = durationsUs;
      this.timesUs = timesUs;
      this.length = sizes.length;
      if (length > 0) {
         // Total duration is the last chunk's start plus its duration, e.g. start 8000000 and
         // duration 2000000 give 10000000; with no chunks it is 0.
         durationUs = durationsUs[length - 1] + timesUs[length - 1];
      } else {
         durationUs = 0;
      }
   }

   @Override
   public boolean isSeekable() {
      return true;
   }

   @Override
   public SeekPoints2 getSeekPoints(long timeUs) {
      // Index of the last start time at or before timeUs; times before the first chunk are clamped
      // to index 0.
      int index =
         Util.binarySearchFloor(timesUs, timeUs, true, true);
      SeekPoint seekPoint =
         new SeekPoint(timesUs[index], offsets[index]);
      // An exact hit, a time before the first chunk, or the last chunk gives a single point. For
      // example, times {0, 5000} with timeUs 3000 give index 0 and the pair (0, 5000).
      if (timesUs[index] >= timeUs || index == length - 1) {
         return new SeekPoints2(seekPoint, seekPoint);
      } else {
         SeekPoint nextSeekPoint =
            new SeekPoint(timesUs[index + 1], offsets[index + 1]);
         return new SeekPoints2(seekPoint, nextSeekPoint);
      }
   }

   @Override
   public long getDurationUs() {
      return durationUs;
   }

   @Override
   public String toString() {
      return "ChunkIndex(length="
         + length
         + ", sizes="
         + Arrays.toString(sizes)
         + ", offsets="
         + Arrays.toString(offsets)
         + ", timeUs="
         + Arrays.toString(timesUs)
         + ", durationsUs="
         + Arrays.toString(durationsUs)
         + ")";
   }
}
