/*
 * An immutable value key built from an int rank and a boolean flag. Two keys are equal only when
 * both fields match and both objects are of exactly this class, and equal keys always produce
 * equal hashes.
 */
package unnamed;

public final class CacheKey2 {
  public final boolean active;
  public final int rank;
  public CacheKey2(final int rank, final boolean active) {
    this.rank = rank;
    this.active = active;
  }
  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class<CacheKey2> test = CacheKey2.class;
      if (test == other.getClass()) {
        CacheKey2 ref = (CacheKey2) other;
        if (rank != ref.rank || active != ref.active) {
          return false;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  public int hashCode() {
    // The rank is scaled by 31 and the flag adds 0 or 1. For example, rank 2 with active true
    // gives 63, and rank 2 with active false gives 62.
    return rank * 31 + (active ? 1 : 0);
  }
}
