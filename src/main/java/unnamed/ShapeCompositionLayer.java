/*
 * Layer that draws a shape list through a single container group built from the layer's shapes.
 * Bounds, drawing and key-path lookups are handed to that group. Drop shadow and blur come from
 * this layer's model, falling back to the owning composition's layer when it has none.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class ShapeCompositionLayer extends DrawingLayerBase
{
    public final ShapeContentGroup containerLayer;
    public final PrecompositionLayer composition;
    
    public ShapeCompositionLayer(final ParseWarnings parseWarnings, final AnimationDrawableHost drawableHost, final PrecompositionLayer composition, final LayerModel layer) {
        super(drawableHost, layer);
        this.composition = composition;
        this.containerLayer = new ShapeContentGroup(drawableHost, this, new ShapeGroupModel("__container", layer.shapes, false), parseWarnings);
        // Passing empty before and after lists sets up the group's contents with nothing from
        // surrounding layers.
        this.containerLayer.onItemsChanged(Collections.emptyList(), Collections.emptyList());
    }
    
    @Override
    public final void getBounds(final RectF rectF, final Matrix matrix, final boolean b) {
        // Base bounds are computed first; the container then transforms its shape bounds into the
        // same rect using this layer's boundsMatrix.
        super.getBounds(rectF, matrix, b);
        this.containerLayer.transformBounds(rectF, this.boundsMatrix, b);
    }
    
    @Override
    public final void drawLayer(final Canvas canvas, final Matrix matrix, final int n) {
        this.containerLayer.drawWithMatrix(canvas, matrix, n);
    }
    
    @Override
    public final GestureListenerDetector getDropShadowEffect() {
        Object o;
        // The layer's own effect wins. The composition's effect is used only when the layer sets
        // none, and the result may still be null.
        if ((o = this.layerModel.dropShadowEffect) == null) {
            o = this.composition.layerModel.dropShadowEffect;
        }
        return (GestureListenerDetector)o;
    }
    
    @Override
    public final VoiceControlImpl2 getBlurEffect() {
        Object o;
        if ((o = this.layerModel.blurEffect) == null) {
            o = this.composition.layerModel.blurEffect;
        }
        return (VoiceControlImpl2)o;
    }
    
    @Override
    public final void resolveKeyPath(final KeyPathRef keyPath, final int depth, final ArrayList accumulator, final KeyPathRef currentPartialKeyPath) {
        this.containerLayer.onDispatch(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
