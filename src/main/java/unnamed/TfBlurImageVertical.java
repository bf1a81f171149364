/*
 * Image effect that yields a blur transformation sized to a fixed 300 by 480 view. createResult
 * ignores both of its arguments and builds a new transformation on each call from the stored
 * context and size. equals, hashCode and toString all use the same three fields, so two effects
 * with the same context compare and hash alike.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TfBlurImageVertical implements ImageEffect {
    public final Context context;
    public final int viewHeight;
    public final int viewWidth;

    public TfBlurImageVertical(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The size is set here rather than taken from arguments, so instances differ only by
        // context.
        this.viewWidth = 300;
        this.viewHeight = 480;
    }

    @Override // unnamed.ImageEffect
    public final Transformation<Bitmap> createResult(EffectParams params, ArrayList list) {
        return new BlurTransformation2(this.context, this.viewWidth, this.viewHeight);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TfBlurImageVertical)) {
            return false;
        }
        TfBlurImageVertical tfBlurImageVertical = (TfBlurImageVertical) obj;
        return Intrinsics.areEqual(this.context, tfBlurImageVertical.context) && this.viewWidth == tfBlurImageVertical.viewWidth && this.viewHeight == tfBlurImageVertical.viewHeight;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // All three fields that equals compares are mixed in, so equal instances get equal hashes.
        return Integer.hashCode(this.viewHeight) + MapFactory.hashCombine(this.viewWidth, this.context.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TfBlurImageVertical(context=");
        sb.append(this.context);
        sb.append(", viewWidth=");
        sb.append(this.viewWidth);
        sb.append(", viewHeight=");
        return StringUtils3.appendIntAndBuild(sb, this.viewHeight, ")");
    }
}
