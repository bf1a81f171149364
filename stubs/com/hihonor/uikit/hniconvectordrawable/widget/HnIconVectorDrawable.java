// Stand-in for the device maker's uikit layered icon drawable HnIconVectorDrawable, which no registry serves: a platform LayerDrawable.
package com.hihonor.uikit.hniconvectordrawable.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** An icon made of layers; a layer can be tinted on its own. */
public class HnIconVectorDrawable extends LayerDrawable {
    public HnIconVectorDrawable(Drawable[] layers) {
        super(layers);
    }

    /** Tints the layer at layerIndex with color; an index past the last layer changes nothing. */
    public void setLayerColor(int color, int layerIndex) {
        if (layerIndex >= 0 && layerIndex < getNumberOfLayers()) {
            getDrawable(layerIndex).setTint(color);
        }
    }
}
