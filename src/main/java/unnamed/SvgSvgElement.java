/*
 * SVG root element, named "svg", carrying x, y, width and height lengths.
 */
package unnamed;

public final class SvgSvgElement extends BaseBinder {
    public FontSize xLength;
    public FontSize yLength;
    public FontSize widthLength;
    public FontSize heightLength;

    @Override
    public final String getElementName() {
        return "svg";
    }
}
