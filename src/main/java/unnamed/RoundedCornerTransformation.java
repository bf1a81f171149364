/*
 * Image effect that returns a Glide RoundedCorners transformation with a fixed radius. Depending
 * on the target ImageView's scale type, it first appends a crop or fit step to the caller's list.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public final class RoundedCornerTransformation implements ImageEffect {
    public final int radius;

    public RoundedCornerTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public final Transformation<Bitmap> createResult(EffectParams commonParams, ArrayList list) {
        ImageView imageView = commonParams.imageView;
        ImageView.ScaleType scaleType = null;
        if (imageView != null) {
            scaleType = imageView.getScaleType();
        }
        // FIT_CENTER, CENTER and CENTER_CROP all add CenterCrop, and CENTER_INSIDE adds
        // CenterInside. Any other scale type, or a null view, adds nothing, and only the rounded
        // corners apply.
        if (scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.CENTER_CROP) {
            list.add(new CenterCrop());
        }
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            list.add(new CenterInside());
        }
        return new RoundedCorners(this.radius);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend only on radius, so two instances with radius 8 are equal and
        // hash alike.
        return this == obj || ((obj instanceof RoundedCornerTransformation) && this.radius == ((RoundedCornerTransformation) obj).radius);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.radius);
    }

    @Override
    public final String toString() {
        // Note that the label reads TfRoundedCorner, not the class name.
        return "TfRoundedCorner(roundRadius=" + this.radius + ")";
    }
}
