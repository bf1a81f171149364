/*
 * AiSoAppInfo subtype that adds nothing beyond passing the package name up.
 */
package unnamed;

public final class MessageException5 extends AiSoAppInfo {
    public MessageException5(String packageName) {
        super(packageName);
    }
}
