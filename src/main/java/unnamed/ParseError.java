/*
 * Application exception for parse failures that carries only a message.
 */
package unnamed;

public final class ParseError extends AppException {

    private static final long serialVersionUID = 2659192520874275262L;


    public ParseError(String s) {
        super(s);
    }
}
