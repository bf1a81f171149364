/*
 * Immutable pair of a time in microseconds and a position, compared by value; START is the pair
 * (0, 0).
 */
package unnamed;

public final class SeekPosition {
   public final long position;
   public final long timeUs;
   public static final SeekPosition START = new SeekPosition(0L, 0L);

   /**
    * Arguments come in the order timeUs, then position, which is the reverse of the field
    * declarations.
    */
   public SeekPosition(long timeUs, long position) {
      super();
      this.timeUs = timeUs;
      this.position = position;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && SeekPosition.class == other.getClass()) {
         SeekPosition otherPoint = (SeekPosition)other;
         if(this.timeUs == otherPoint.timeUs && this.position == otherPoint.position) {
            return true;
         }

         return false;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Each long is cut to its low 32 bits before mixing; for example, timeUs=2 and position=5
      // give 2*31+5=67.
      return (int)this.timeUs * 31 + (int)this.position;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[timeUs=");
      builder.append(this.timeUs);
      builder.append(", position=");
      return builder.append(this.position).append("]").toString();
   }
}
