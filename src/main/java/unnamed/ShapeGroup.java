/*
 * Named group of child shape entries whose create builds a new ContentGroup for the given drawable
 * and layer, handing over this group and the parse warnings. toString lists the children by their
 * own toString.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ViewCreator {
    public final String name;
    public final List<ViewCreator> shapes;
    public final boolean flag;

    public ShapeGroup(String name, List<ViewCreator> shapes, boolean flag) {
        this.name = name;
        this.shapes = shapes;
        this.flag = flag;
    }

    @Override
    public final ItemsDiffListener create(LottieDrawable lottieDrawable, ParseWarnings parseWarnings, BaseLayer baseLayer) {
        return new ContentGroup(lottieDrawable, baseLayer, this, parseWarnings);
    }

    @Override
    public final String toString() {
        // shapes must be non-null here.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }
}
