/*
 * Lookup between timestamps and positions, plus the items stored at a timestamp.
 */
package unnamed;

import java.util.List;

public interface TimeIndex {
  int indexForTimestamp(long timestamp);
  long timestampAt(int index);
  int size();
  List itemsForTimestamp(long timestamp);
}
