/*
 * A shape style named "circle" that carries start, end and centre handle values.
 */
package unnamed;

public final class CircleShapeStyle extends ShapeStyle {
    @Override
    public final String getShapeName() {
        return "circle";
    }

    public FontSize startHandle;
    public FontSize endHandle;
    public FontSize centerHandle;
}
