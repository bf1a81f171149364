/*
 * Describes a Lottie shape fill: a name, an enable flag, a path fill type, animatable color and
 * opacity values, and a hidden flag. Its create method turns this description into a ShapeContent
 * bound to the given drawable and layer, passing itself in as the model.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.Path;

public final class ShapeFill implements ViewCreator {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final AnimatableValue color;
    public final AnimatableValue opacity;
    public final boolean hidden;

    public ShapeFill(String str, boolean z, Path.FillType fillType, AnimatableValue bladeAnimatableIntegerValue, AnimatableValue bladeAnimatableIntegerValue2, boolean z2) {
        this.name = str;
        this.fillEnabled = z;
        this.fillType = fillType;
        this.color = bladeAnimatableIntegerValue;
        this.opacity = bladeAnimatableIntegerValue2;
        this.hidden = z2;
    }

    public String toString() {
        // Only fillEnabled is handed to the helper, with a closing brace. The color label is
        // written with no value, and name, fillType, opacity and hidden never appear.
        return StringHelpers.appendAndClose(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }

    @Override
    public ItemsDiffListener create(LottieDrawable lottieDrawable, ParseWarnings bladeLayer, BaseLayer baseLayer) {
        return new ShapeContent(lottieDrawable, baseLayer, this);
    }
}
