/*
 * Builds the Glide transformation that rounds all four image corners by one radius. Before that,
 * it appends a scaling transformation to the caller's list, chosen from the target ImageView's
 * scale type. Instances with the same radius are equal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import java.util.ArrayList;

public final class CornerRadiusEffect implements ImageTransform {
    public final float roundRadius;

    public CornerRadiusEffect(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public final Transformation<Bitmap> createResult(EffectParams params, ArrayList list) {
        ImageView imageView = params.imageView;
        ImageView.ScaleType scaleType = imageView != null ? imageView.getScaleType() : null;
        // FIT_CENTER, CENTER and CENTER_CROP all map to CenterCrop, and CENTER_INSIDE maps to
        // CenterInside. A missing ImageView or any other scale type adds nothing to the list.
        if (scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.CENTER_CROP) {
            list.add(new CenterCrop());
        }
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            list.add(new CenterInside());
        }
        // The rounding is returned rather than added to the list, and the same radius is used for
        // every corner.
        return new GranularRoundedCorners(this.roundRadius, this.roundRadius, this.roundRadius, this.roundRadius);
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
        // Float.compare makes NaN radii equal and 0.0 and -0.0 unequal, which matches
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
