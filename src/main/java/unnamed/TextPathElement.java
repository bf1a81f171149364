/*
 * Text-only element with tag name textPath; getSession returns pathStyle, alongside text content
 * and a FontSize start offset.
 */
package unnamed;

public final class TextPathElement extends TextOnlyElement implements Provider2 {
    public TextTransformLayer pathStyle;
    public String textContent;
    public FontSize startOffset;

    @Override
    public TextTransformLayer getSession() {
        return this.pathStyle;
    }

    @Override
    public String getTagName() {
        return "textPath";
    }
}
