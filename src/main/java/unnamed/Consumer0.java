package unnamed;

/**
 * Type that ConsumerAdapter2 names (as a field, parameter or cast); written from its uses: the listener set's queued event
 * (DispatchTask4LibraryCopies) is invoked on each listener, and its implementers override invoke(Object).
 */
public interface Consumer0 {
    void invoke(Object listener);
}
