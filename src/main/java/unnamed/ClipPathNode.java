/*
 * SVG group element whose getName returns clipPath; it implements NonRenderedElement and has a
 * nullable enabled flag.
 */
package unnamed;

public final class ClipPathNode extends SvgGroupElement implements NonRenderedElement {
    public Boolean enabled;

    @Override
    public final String getName() {
        return "clipPath";
    }
}
