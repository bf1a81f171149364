/*
 * Implements hasNext and next for a lazy filtering iterator that looks ahead one element. hasNext
 * pulls from the source iterator until an element passes the filter, parks it in nextValue and
 * marks the state ready. next hands that element out and resets the state so the following hasNext
 * searches again. The search reads mode, filter and iterator from this object cast to
 * FilteringIterator, so only that subclass can run it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// States: 1 = ready, 2 = not ready, 3 = done, 4 = failed.
public abstract class AbstractFilterIterator extends BaseIterator {
  /**
   * The element found by the last search, held until next returns it; null once the source is
   * exhausted.
   */
  public Object nextValue;
  /**
   * Starts at 2 so the first hasNext call runs a search.
   */
  public int state = 2;

  public AbstractFilterIterator() {
    super(1);
  }

  @Override
  public final boolean hasNext() {
    int state = this.state;
    if (state == 4) {
      throw new IllegalStateException();
    }
    // Ordinal 0 returns true without searching, ordinal 2 returns false, and any other ordinal
    // starts a search.
    int ordinal = EnumUtils.ordinal(state);
    boolean hasNext = true;
    if (ordinal != 0) {
      if (ordinal != 2) {
        // If apply or contains throws, the state stays 4 and every later hasNext throws
        // IllegalStateException.
        this.state = 4; // In case we are called back by the predicate
        FilteringIterator filtering = (FilteringIterator) this;
        int mode = filtering.mode;
        Object found = null;
        Object filter = filtering.filter;
        Iterator iterator = filtering.iterator;
        Object candidate;
        search:
        switch (mode) {
          // Mode 0 keeps the first element the ElementPredicate accepts; any other mode keeps the
          // first element found in the ContainmentFilter's collection.
          case 0:
            do {
              if (!iterator.hasNext()) {
                filtering.state = 3;
                break search;
              }
              candidate = iterator.next();
            } while (!((ElementPredicate) filter).apply(candidate));
            found = candidate;
            break;
          default:
            do {
              if (!iterator.hasNext()) {
                filtering.state = 3;
                break search;
              }
              candidate = iterator.next();
            } while (!((ContainmentFilter) filter).elements.contains(candidate));
            found = candidate;
            break;
        }
        nextValue = found;
        if (this.state != 3) {
          this.state = 1;
        } else {
          hasNext = false;
        }
        return hasNext;
      }
      return false;
    }
    return true;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Resetting to 2 makes the next hasNext search again rather than return the same element.
    state = 2;
    Object result = nextValue;
    // Clearing nextValue means the iterator keeps no reference to an element it has already
    // returned.
    nextValue = null;
    return result;
  }
}
