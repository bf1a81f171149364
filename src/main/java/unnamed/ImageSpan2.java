package unnamed;

/**
 * The block span of one markdown image in the answer text: it reserves the image's width and
 * line height (LayoutParamsBase) over the characters start..end; an indented image (inside a list
 * or quote) is shifted right by indentWidth.
 */
public class ImageSpan2 extends LayoutParamsBase {
    public boolean isIndented;
    public int indentWidth;
    /** A compact image sits with no top margin (RichSpanCallback reads it; nothing in the tree sets it). */
    public boolean isCompact;

    public ImageSpan2() {
        super(0, 0, 0, 0, 0);
    }
}
