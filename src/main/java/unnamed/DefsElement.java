/*
 * SVG container element whose tag name is "defs", marked as not rendered.
 */
package unnamed;

public final class DefsElement extends SvgContainer implements NonRenderedElement {
    @Override
    public final String getTagName() {
        return "defs";
    }
}
