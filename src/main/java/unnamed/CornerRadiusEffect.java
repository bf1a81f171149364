package unnamed;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adds scaling transforms to the caller's list and returns the corner-rounding transform, so the
 * rounding runs after any crop or inset step.
 */
public final class CornerRadiusEffect implements ImageEffect {
    public final float roundRadius;

    public CornerRadiusEffect(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public final ResourceTransformer createResult(EffectParams params, ArrayList list) {
        ImageView imageView = params.imageView;
        ImageView.ScaleType scaleType = imageView != null ? imageView.getScaleType() : null;
        // FIT_CENTER and CENTER are cropped here as well, so rounded corners fall on the image
        // edge and not on letterbox space.
        if (scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.CENTER_CROP) {
            list.add(new CenterCropTransform());
        }
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            list.add(new CenterInsideTransform());
        }
        return new RoundedCornerTransform(this.roundRadius);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadiusEffect)) {
            return false;
        }
        CornerRadiusEffect cornerRadiusEffect = (CornerRadiusEffect) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode below.
        return Float.compare(this.roundRadius, cornerRadiusEffect.roundRadius) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.roundRadius);
    }

    @Override
    public final String toString() {
        return "TfRoundedCornerFloat(roundRadius=" + this.roundRadius + ")";
    }
}
