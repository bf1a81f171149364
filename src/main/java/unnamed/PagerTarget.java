package unnamed;

/**
 * Type that ViewPagerWrapper implements; no file calls a member of its own.
 */
public interface PagerTarget {
}
