/*
 * A Lottie layer that draws nothing and reports empty bounds. The override that takes a canvas is
 * empty. getBounds lets the base layer compute first and then overwrites the result with a zero
 * rectangle, so the layer adds no area to its parents.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

public final class ZeroBoundsDrawable extends BaseLayer {

    public ZeroBoundsDrawable(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public final void j(
            Canvas canvas,
            Matrix parentMatrix,
            int parentAlpha
    ) {
        // No-op
    }

    @Override
    public final void getBounds(
            RectF outBounds,
            Matrix parentMatrix,
            boolean applyParents
    ) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        outBounds.set(0, 0, 0, 0);
    }
}
