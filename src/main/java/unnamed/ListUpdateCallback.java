/*
 * Receiver for list change events: changed ranges with a payload, inserted ranges, removed ranges,
 * and single-item moves.
 */
package unnamed;

public interface ListUpdateCallback {
  void onChanged(int position, int count, Object payload);

  void onInserted(int position, int count);

  void onMoved(int fromPosition, int toPosition);

  void onRemoved(int position, int count);
}
