package unnamed;

/**
 * Checked exception that carries only a message and no cause.
 */
public final class MessageException4 extends Exception {
    public MessageException4(String str) {
        super(str);
    }
}
