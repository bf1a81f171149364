/*
 * Shape that reports the tag name "polyline" and keeps its points as a float array.
 */
package unnamed;

public class PolylineShape extends Shape {
    public float[] points;

    @Override
    public String getTagName() {
        return "polyline";
    }

}
