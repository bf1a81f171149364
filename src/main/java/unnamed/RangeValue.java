/*
 * Holds a current value that can change, beside a minimum and a repeating flag that are fixed at
 * construction.
 */
package unnamed;

public final class RangeValue {
   public final int minValue;
   public final boolean repeating;
   public int currentValue;

   public RangeValue(int minValue, int currentValue, boolean repeating) {
      this.minValue = minValue;
      this.repeating = repeating;
      this.currentValue = currentValue;
   }
}
