package unnamed;

/** A cache that TimedReferenceClearer empties when its time is up; written from that call. */
public interface Clearable {
    void clear();
}
