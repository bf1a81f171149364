/*
 * An AppException subtype that carries only a message and has a fixed serialization id.
 */
package unnamed;

public final class SearchException3 extends AppException {
    private static final long serialVersionUID = 860909774647515072L;

    public SearchException3(String message) {
        super(message);
    }
}
