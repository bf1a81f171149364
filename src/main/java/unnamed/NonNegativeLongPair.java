/*
 * An immutable pair of non-negative longs compared by value, with ZERO as a shared (0, 0)
 * instance.
 */
package unnamed;

public final class NonNegativeLongPair {
   public static final NonNegativeLongPair ZERO;
   public final long first;
   public final long second;

   static {
      ZERO = new NonNegativeLongPair(0L, 0L);
      new NonNegativeLongPair(Long.MAX_VALUE, Long.MAX_VALUE);
      new NonNegativeLongPair(Long.MAX_VALUE, 0L);
      new NonNegativeLongPair(0L, Long.MAX_VALUE);
   }

   public NonNegativeLongPair(long first, long second) {
      // A negative value in either field throws IllegalArgumentException from Guava's
      // checkArgument.
      com.google.common.base.Preconditions.checkArgument(first >= 0L);
      com.google.common.base.Preconditions.checkArgument(second >= 0L);
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return o == null || NonNegativeLongPair.class != o.getClass()
            ? false
            : this.first == ((NonNegativeLongPair)o).first && this.second == ((NonNegativeLongPair)o).second;
      }
   }

   @Override
   public final int hashCode() {
      // Each field is cast to int before mixing, which keeps only its low 32 bits. For example,
      // (2, 5) hashes to 2 * 31 + 5 = 67.
      return (int)this.first * 31 + (int)this.second;
   }
}
