/*
 * FlaggedBase subclass that carries a single text value.
 */
package unnamed;

public final class TextPayload extends FlaggedBase {
    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }
}
