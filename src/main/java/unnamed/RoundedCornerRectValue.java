/*
 * Image effect that turns a list of four corner radii into a Glide GranularRoundedCorners
 * transformation. Equality, hashing and toString all follow the radii list, so two effects with
 * equal lists compare equal and hash alike.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedCornerRectValue implements ImageEffect {

    public final ArrayList values;

    public RoundedCornerRectValue(ArrayList arrayList) {
        this.values = arrayList;
    }

    @Override
    public final Transformation<Bitmap> createResult(EffectParams palette, ArrayList colors) {
        GranularRoundedCorners roundedCornerRect = null;
        ArrayList arrayList = this.values;
        // Exactly four values are required; any other count, including an empty list, yields null
        // instead of a transformation.
        if (arrayList.size() == 4) {
            Object obj = arrayList.get(0);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            // Each element may be any Number and is read as a float; a null element fails the
            // not-null check with an exception.
            float floatValue = ((Number) obj).floatValue();
            Object obj2 = arrayList.get(1);
            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            float floatValue2 = ((Number) obj2).floatValue();
            Object obj3 = arrayList.get(2);
            Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
            float floatValue3 = ((Number) obj3).floatValue();
            Object obj4 = arrayList.get(3);
            Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
            // The values map in order to top-left, top-right, bottom-right and bottom-left radii,
            // so for example [8, 8, 0, 0] rounds only the top corners.
            roundedCornerRect = new GranularRoundedCorners(floatValue, floatValue2, floatValue3, ((Number) obj4).floatValue());
        }
        return roundedCornerRect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundedCornerRectValue)) {
            return false;
        }
        if (Intrinsics.areEqual(this.values, ((RoundedCornerRectValue) obj).values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "TfRoundedCornerRect(recRoundCornersRadius=" + this.values + ")";
    }
}
