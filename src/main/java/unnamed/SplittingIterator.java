package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the parts of a character sequence, split by the separator strategy of
 * {@link StrategySplittingIterator}.
 */
public abstract class SplittingIterator implements Iterator {
  // 1 = next value ready, 2 = not computed yet, 3 = done, 4 = failed
  public int state = 2;
  /**
   * Number of parts still allowed. When it reaches 1, the rest of the input is returned as one
   * final part; it is decremented once per emitted part.
   */
  public int limit;

  /* The character position where the next search starts, or -1 when done */
  public int searchPosition = 0;

  public final CharClassMatcher trimmer;
  public final boolean omitEmptyStrings;
  public final CharSequence input;

  public SplittingIterator(CharSplitter splitter, CharSequence input) {
    this.trimmer = splitter.trimmer;
    this.omitEmptyStrings = splitter.omitEmptyStrings;
    this.limit = splitter.limit;
    this.input = input;
  }

  public String nextValue; // null when no next element (possibly because iteration is finished)

  @Override
  public final boolean hasNext() {
    return computeNext();
  }

  public final boolean computeNext() {
    if (state == 4) {
      throw new IllegalStateException();
    }

    switch (CommonUtils.decrementNonZero(state)) {
      case 2:
        return false;

      case 0:
        return true;

      default:

    }
    // Marked failed before searching, so if the search throws, every later call throws
    // IllegalStateException instead of resuming from a half-updated position.
    state = 4;

    String separatorPositionIterator = this.nextToSplitTo();

    nextValue = separatorPositionIterator;
    // nextToSplitTo sets state 3 once no further part exists; nextValue is then null.
    if (state == 3) {
      return false;
    } else {
      state = 1;
      return true;
    }
  }

  private String nextToSplitTo() {
    int start = searchPosition;
    String result;
    while (true) {
      int position = searchPosition;
      if (position == -1) {
        state = 3;
        result = null;
        break;
      }
      // The separator search is decided by the concrete subclass and its strategy.
      StrategySplittingIterator iterator = (StrategySplittingIterator) this;
      int strategy = iterator.strategy;
      CharSequence toSplit = iterator.input;
      SeparatorStrategy separator = iterator.separator;
      int end;
      // Strategy 0 cuts at the next matching character and skips it, so the separator is one
      // character wide. Other strategies cut fixed-length chunks without consuming anything, e.g.
      // length 3 on "abcdefg" gives "abc", "def", "g".
      switch (strategy) {
        case 0:
          end = ((CharClassMatcher) ((MatcherSeparator) separator).matcher).indexIn(position, toSplit);
          break;
        default:
          end = position + ((FixedLengthSeparator) separator).length;
          if (end < toSplit.length()) {
            break;
          }
          end = -1;
          break;
      }

      CharSequence in2 = input;
      if (end == -1) {
        end = in2.length();
        searchPosition = -1;
      } else {
        switch (strategy) {
          case 0:
            searchPosition = end + 1;
            break;
          default:
            searchPosition = end;
            break;
        }
      }

      // Guards against a search that does not advance, such as a fixed length of 0, which would
      // otherwise loop forever on the same position.
      if (searchPosition == start) {
        // Advance past the last character if there are more characters.
        searchPosition++;
        if (searchPosition > in2.length()) {
          searchPosition = -1;
        }
        continue;
      }

      CharClassMatcher trimmer2 = this.trimmer;
      while (start < end && trimmer2.matches(in2.charAt(start))) {
        start++;
      }
      while (end > start && trimmer2.matches(in2.charAt(end - 1))) {
        end--;
      }

      // A skipped empty part does not decrement limit.
      if (omitEmptyStrings && start == end) {
        // Entire string was whitespace or empty, so ignore this string. Return next element of
        // iterator.
        start = searchPosition;
        continue;
      }

      // The start is already trimmed here, so only the tail of the remaining input needs trimming.
      if (this.limit == 1) {
        // The limit has been reached, return the rest of the sequence as this item. This is tested
        // after empty string removal so that empty strings do not count towards the limit.
        end = in2.length();
        searchPosition = -1;
        while (end > start && trimmer2.matches(in2.charAt(end - 1))) {
          end--;
        }
      } else {
        limit--;
      }
      result = in2.subSequence(start, end).toString();
      break;
    }
    return result;
  }

  @Override
  public final Object next() {
    return takeNext();
  }

  public final Object takeNext() {
    if (!computeNext()) {
      throw new NoSuchElementException();
    }
    // Back to "not computed" so the following hasNext searches again; the reference is dropped so
    // the iterator does not hold the returned string.
    state = 2;
    String result = nextValue;
    nextValue = null;
    return result;
  }


public final void throwUnsupportedOperation() {

    throw new UnsupportedOperationException();

}

  /**
   * Removal is never supported; this always throws UnsupportedOperationException.
   */
  @Override
  public final void remove() {
    throwUnsupportedOperation();
    throw null;
  }


}
