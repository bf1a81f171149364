/*
 * AppException subclass that carries only a message.
 */
package unnamed;

public final class StringException extends AppException {

    private static final long serialVersionUID = 7660105446051204466L;

    public StringException(String message) {
        super(message);
    }
}
