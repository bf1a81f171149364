/*
 * Fixed-size object pool that hands back the most recently released object first; size counts the
 * leading slots of items that hold pooled objects.
 */
package unnamed;

import androidx.core.util.Pools;

public class BoundedQueue implements Pools.Pool<Object> {
  public int size;
  public final Object[] items;

  public BoundedQueue(int paramInt) {
    // A capacity of zero or less is rejected, so items always has at least one slot.
    if (paramInt > 0) {
      this.items = new Object[paramInt];
      return;
    } 
    throw new IllegalArgumentException("The max pool size must be > 0");
  }

  @Override
  public boolean release(Object instance) {
    // Identity scan of the filled slots: releasing the same object twice throws rather than
    // pooling it twice.
    for (int i = 0; i < this.size; i++) {
      if (items[i] == instance) {
        throw new IllegalStateException("Already in the pool!");
      }
    } 
    if (size < items.length) {
      items[size] = instance;
      size++;
      return true;
    } 
    // When all slots are full, the object is not kept and false tells the caller so.
    return false;
  }

  @Override
  public Object acquire() {
    if (this.size > 0) {
      int itemIndex = this.size - 1;
      Object[] items = this.items;
      Object item = items[itemIndex];
      // Clearing the slot stops the pool from holding on to an object it has handed out.
      items[itemIndex] = null;
      this.size = this.size - 1;
      return item;
    } 
    return null;
  }
}
