/*
 * Collects keyed three-component points, sorts them by key into a spline, and maps a phase
 * position to a periodic wave shape. addPoint fills the arrays and buildSpline then reads them.
 * buildSpline sorts keys and values in place, keeps one point per distinct key and scales keys by
 * 0.01 into spline times. The wave shape is the highest waveType passed to addPoint.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;

public abstract class KeyCycle {
   /**
    * Parallel to values: keys[i] belongs to values[i] for the first count entries, and sorting
    * moves each pair together.
    */
   public int[] keys;
   public int count;
   /**
    * Highest waveType added so far; it picks the waveValue shape, and 0 or any unlisted number
    * gives sine.
    */
   public int type;
   public float[][] values;
   public boolean dirty;
   public float progress;
   public CurveBase spline;
   public String tag;
   public long timeStamp;
   public float[] phases;

   /**
    * Writes at index count without growing the arrays, so a point beyond their length throws
    * ArrayIndexOutOfBoundsException.
    */
   public void addPoint(float x, float y, float z, int key, int waveType) {
      int index = this.count;
      this.keys[index] = key;
      float[] point = this.values[index];
      point[0] = x;
      point[1] = y;
      point[2] = z;
      this.type = Math.max(this.type, waveType);
      this.count++;
   }

   public void buildSpline(int curveType) {
      int size = this.count;
      // With no points there is nothing to fit, so any existing spline is kept.
      if (size == 0) {
         System.err.println("Error no points added to " + this.tag);
         return;
      }
      int[] keys = this.keys;
      float[][] values = this.values;
      // iterative quicksort of keys and values; the stack holds (high, low) pairs
      int[] stack = new int[keys.length + 10];
      // The initial pair covers the whole used range, with high at the even slot and low at the
      // odd one.
      stack[0] = size - 1;
      stack[1] = 0;
      int top = 2;
      while (top > 0) {
         int low = stack[top - 1];
         int high = stack[top - 2];
         if (low < high) {
            // Lomuto partition: the last key is the pivot, and keys less than or equal to it are
            // moved in front of store.
            int pivot = keys[high];
            int store = low;
            for (int i = low; i < high; i++) {
               int key = keys[i];
               if (key <= pivot) {
                  int swapKey = keys[store];
                  keys[store] = key;
                  keys[i] = swapKey;
                  float[] swapValue = values[store];
                  values[store] = values[i];
                  values[i] = swapValue;
                  store++;
               }
            }
            int swapKey = keys[store];
            keys[store] = keys[high];
            keys[high] = swapKey;
            float[] swapValue = values[store];
            values[store] = values[high];
            values[high] = swapValue;
            // Replaces the current pair with the left part (low to store-1) and pushes the right
            // part (store+1 to high); a part with fewer than two entries is popped without work.
            stack[top - 2] = store - 1;
            stack[top - 1] = low;
            stack[top] = high;
            stack[top + 1] = store + 1;
            top += 2;
         } else {
            top -= 2;
         }
      }

      int unique = 1;
      // Counts distinct keys among the first count entries: the first key plus each key change.
      // The count is never below 1, which keeps the arrays non-empty.
      for (int i = 1; i < size; i++) {
         if (keys[i] != keys[i - 1]) {
            unique++;
         }
      }

      double[] times = new double[unique];
      double[][] points = new double[unique][3];
      int next = 0;
      for (int i = 0; i < this.count; i++) {
         // Takes the first entry of each run of equal keys; for example, sorted keys 0, 50, 50,
         // 100 give times 0.0, 0.5, 1.0.
         if (i <= 0 || keys[i] != keys[i - 1]) {
            times[next] = keys[i] * 0.01;
            double[] point = points[next];
            float[] value = values[i];
            point[0] = value[0];
            point[1] = value[1];
            point[2] = value[2];
            next++;
         }
      }

      // Replaces any previous spline.
      this.spline = CurveBase.create(curveType, times, points);
   }

   /**
    * position is measured in cycles, and the sine and cosine shapes use 6.2831855, which is 2π as
    * a float.
    */
   public final float waveValue(float position) {
      switch (this.type) {
      case 1:
         // Square wave: +1 or -1, and 0 exactly where the sine is 0.
         return (float) Math.signum(Math.sin(position * 6.2831855F));
      case 2:
         // Peaks at 1 when position is 0 and falls linearly on both sides; it does not repeat.
         return 1.0F - Math.abs(position);
      case 3:
         // Sawtooth; for example, position 0.25 gives (1.5 % 2) - 1 = 0.5.
         return (1.0F + position * 2.0F) % 2.0F - 1.0F;
      case 4:
         return 1.0F - (1.0F + position * 2.0F) % 2.0F;
      case 5:
         return (float) Math.cos(position * 6.2831855F);
      case 6:
         // At position 0 this gives triangle -1 and a result of 0; at 0.25 it gives triangle 0 and
         // a result of 1.
         float triangle = 1.0F - Math.abs(position * 4.0F % 4.0F - 2.0F);
         return 1.0F - triangle * triangle;
      default:
         return (float) Math.sin(position * 6.2831855F);
      }
   }

   @Override
   public final String toString() {
      // Starts from tag and appends one "[key , x y z] " group for each point, with at most two
      // decimals per component.
      String result = this.tag;
      Format format = new DecimalFormat("##.##");

      for (int i = 0; i < this.count; ++i) {
         StringBuilder builder = CommonUtils.builderOf(result, "[");
         builder.append(this.keys[i]);
         builder.append(" , ");
         float[] value = this.values[i];
         builder.append(format.format(value[0])).append(' ').append(format.format(value[1]))
               .append(' ').append(format.format(value[2]));
         builder.append("] ");
         result = builder.toString();
      }

      return result;
   }
}
