/*
 * Image transform that gives Glide a GranularRoundedCorners transformation built from a list of
 * four corner radii. Instances compare and hash by the contents of that list, and toString prints
 * it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TfRoundedCornerRectFix implements ImageTransform {
    public final ArrayList roundCornersRadius;

    /**
     * The list is kept by reference, so later changes to it change equality, the hash and the
     * radii used.
     */
    public TfRoundedCornerRectFix(ArrayList recRoundCornersRadius) {
        Intrinsics.checkNotNullParameter(recRoundCornersRadius, "recRoundCornersRadius");
        this.roundCornersRadius = recRoundCornersRadius;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TfRoundedCornerRectFix)) {
            return false;
        }
        TfRoundedCornerRectFix tfRoundedCornerRectFix = (TfRoundedCornerRectFix) o;
        // Intrinsics.areEqual is a null-aware equals, so lists with the same elements in the same
        // order match, for example [8, 8, 0, 0] and another [8, 8, 0, 0].
        if (!Intrinsics.areEqual(this.roundCornersRadius, tfRoundedCornerRectFix.roundCornersRadius)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.roundCornersRadius.hashCode();
    }

    @Override
    public final String toString() {
        return "TfRoundedCornerRectFix(recRoundCornersRadius=" + this.roundCornersRadius + ")";
    }

    /**
     * effectParams and the passed list do not affect the result; only the stored radii do.
     */
    @Override
    public final Transformation<Bitmap> createResult(EffectParams effectParams, ArrayList arrayList) {
        Transformation<Bitmap> cornerTransform = null;
        // Any size other than four yields a null result rather than an error; the four radii are
        // passed on in list order (top-left, top-right, bottom-right, bottom-left).
        if (this.roundCornersRadius.size() == 4) {
            // Each element must be a Number or the cast throws, and a null element fails the
            // not-null check. Example: [8, 8, 0, 0] rounds only the top corners, by 8.
            Object objGet = this.roundCornersRadius.get(0);
            Intrinsics.checkNotNullExpressionValue(objGet, "get(...)");
            float fFloatValue = ((Number) objGet).floatValue();
            Object objGet2 = this.roundCornersRadius.get(1);
            Intrinsics.checkNotNullExpressionValue(objGet2, "get(...)");
            float fFloatValue2 = ((Number) objGet2).floatValue();
            Object objGet3 = this.roundCornersRadius.get(2);
            Intrinsics.checkNotNullExpressionValue(objGet3, "get(...)");
            float fFloatValue3 = ((Number) objGet3).floatValue();
            Object objGet4 = this.roundCornersRadius.get(3);
            Intrinsics.checkNotNullExpressionValue(objGet4, "get(...)");
            cornerTransform = new GranularRoundedCorners(fFloatValue, fFloatValue2, fFloatValue3, ((Number) objGet4).floatValue());
        }
        return cornerTransform;
    }
}
