/*
 * Abstract base for gradient elements in the SVG tree. Its child list accepts only GradientStop
 * elements, and getChildren returns that list itself, not a copy.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientBase extends LayoutContext implements ElementContainer {
    public List children = new ArrayList();
    public Boolean enabled;
    public String gradientId;
    public Matrix matrix;
    public int units;

    @Override // unnamed.ElementContainer
    public final void addChild(SvgElement svgElement) throws SvgParseException {
        // Any other element throws SvgParseException and leaves the list unchanged.
        if (svgElement instanceof GradientStop) {
            this.children.add(svgElement);
            return;
        }
        throw new SvgParseException("Gradient elements cannot contain " + svgElement + " elements.");
    }

    @Override // unnamed.ElementContainer
    public final List getChildren() {
        return this.children;
    }
}
