/*
 * Lottie trim-path model with final fields holding the animated start, end and offset values plus
 * a type and a multiple flag. create turns it into runtime trim-path content for a layer, and that
 * content receives this model. toString prints only the three animated values.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class TrimPathContent implements ViewCreator {

    public final AnimatableFloatValue start;

    public final AnimatableFloatValue end;

    public final AnimatableFloatValue offset;

    public final boolean isMultiple;

    public final int type;

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("Trim Path: {start: ").append(start).append(", end: ").append(end).append(", offset: ").append(offset);
        append.append("}");
        return append.toString();
    }

    public TrimPathContent(String keypath, int mode, AnimatableFloatValue start, AnimatableFloatValue end, AnimatableFloatValue offset, boolean multiple) {
        type = mode;
        this.start = start;
        this.end = end;
        this.offset = offset;
        isMultiple = multiple;
    }

    @Override
    public final ItemsDiffListener create(LottieDrawable drawable, ParseWarnings parseWarnings, BaseLayer layer) {
        // The fully qualified name is required because the runtime content class has the same
        // simple name as this class.
        return new com.airbnb.lottie.animation.content.TrimPathContent(layer, this);
    }
}
