/*
 * Base of a comparison chain: each compare step returns the chain to continue with, and result()
 * yields the final ordering value. ABSENT, LESS and GREATER are shared instances; LESS is built
 * with -1 and GREATER with 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class CompareChain {
  public static final ComparisonResultEmpty ABSENT = new ComparisonResultEmpty();
  public static final EmptyCollectionState LESS = new EmptyCollectionState(-1);
  public static final EmptyCollectionState GREATER = new EmptyCollectionState(1);

  public abstract CompareChain compareInt(int left, int right);

  public abstract CompareChain compareObject(Object left, Object right, Comparator comparator);

  public abstract CompareChain compareFalseFirst(boolean left, boolean right);

  public abstract CompareChain compareTrueFirst(boolean left, boolean right);

  public abstract int result();
}
