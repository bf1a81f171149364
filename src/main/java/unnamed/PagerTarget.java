package unnamed;

/**
 * Type that ViewPagerWrapper implements; written from it: no file calls a member of its own.
 */
public interface PagerTarget {
}
