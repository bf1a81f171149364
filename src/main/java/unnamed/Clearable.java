package unnamed;

/** A cache that TimedReferenceClearer empties when its time is up. */
public interface Clearable {
    void clear();
}
