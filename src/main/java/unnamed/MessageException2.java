/*
 * Subclass of AiSoAppInfo that only passes its string argument to the parent constructor.
 */
package unnamed;

public final class MessageException2 extends AiSoAppInfo {
    public MessageException2(String str) {
        super(str);
    }
}
