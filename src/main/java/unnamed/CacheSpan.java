package unnamed;

import java.io.File;

/** The base class for cache spans. */
public abstract class CacheSpan implements Comparable<CacheSpan> {

  /** The key of the resource corresponding to the span. */
  public final String key;
  /** The position of the span within the underlying resource. */
  public final long position;
  /** The length of the span. */
  public final long length;
  /** Whether the span is cached. */
  public final boolean isCached;
  /**
   * The file corresponding to this {@link CacheSpan} if {@link #isCached} is true. Null otherwise.
   */
  public final File file;

  /** The last touch timestamp. */
  public final long lastTouchTimestamp;

  /**
   * The span counts as cached exactly when the file is non-null.
   */
  public CacheSpan(
      String key,
      long position,
      long length,
      long lastTouchTimestamp,
      File file) {
    this.key = key;
    this.position = position;
    this.length = length;
    this.isCached = file != null;
    this.file = file;
    this.lastTouchTimestamp = lastTouchTimestamp;
  }

  /**
   * Orders spans by key, then by start position; length and timestamp never affect ordering.
   */
  public final int compareSpan(CacheSpan another) {
    if (!key.equals(another.key)) {
      return key.compareTo(another.key);
    }
    // The sign is taken rather than narrowing the long, which could overflow an int; a difference
    // of -5 gives -1.
    long startOffsetDiff = position - another.position;
    return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
  }

  @Override
  public final int compareTo(CacheSpan another) {
    return compareSpan(another);
  }

  @Override
  public final String toString() {
    // Shows only position and length, for example "[0, 100]".
    return "[" + position + ", " + length + "]";
  }
}
