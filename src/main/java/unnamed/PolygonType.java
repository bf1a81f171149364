/*
 * Shape type reporting "polygon" as its tag name; all other behaviour comes from PolylineShape.
 */
package unnamed;

public final class PolygonType extends PolylineShape {

    @Override
    public final String getTagName() {
        return "polygon";
    }
}
