/*
 * Seek map that wraps another one and shifts every byte position it returns by timeOffset.offset.
 * Times, seekability and duration pass through unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public final class TimeOffsetSeekMap implements SeekMap {
   public final SeekMap delegate;
     /**
      * Its offset is added to byte positions, not to times.
      */
     public final OffsetHolder timeOffset;

   public TimeOffsetSeekMap(OffsetHolder timeOffset, SeekMap delegate) {
      this.timeOffset = timeOffset;
      this.delegate = delegate;
   }

   public final boolean b() {
      return this.delegate.b();
   }

   public final SeekPoints e(long timeUs) {
      SeekPoints seekPoints = this.delegate.e(timeUs);
       SeekPoint first = seekPoints.a;
      // The offset is read on each call, so a change to the holder applies to the next seek. For
      // example, a position of 1000 with an offset of 200 gives 1200.
      first = new SeekPoint(first.timeUs, first.position + this.timeOffset.offset);
       SeekPoint second = seekPoints.b;
      // Both points shift, keeping the distance between them.
      second = new SeekPoint(second.timeUs, second.position + this.timeOffset.offset);
      return new SeekPoints(first, second);
   }

   public final long f() {
      return this.delegate.f();
   }
}
