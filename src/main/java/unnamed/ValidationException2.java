/*
 * An AppException subtype that carries only a message and adds no fields or behavior.
 */
package unnamed;

public final class ValidationException2 extends AppException {
    private static final long serialVersionUID = 6679471054726869590L;

    public ValidationException2(String message) {
        super(message);
    }
}
