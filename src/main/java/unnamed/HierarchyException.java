package unnamed;

/** Thrown when a document element is given a child its kind cannot hold. */
public class HierarchyException extends Exception {
    public HierarchyException(String message) {
        super(message);
    }
}
