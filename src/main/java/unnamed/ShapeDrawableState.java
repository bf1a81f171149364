/*
 * Holds the shared drawing settings behind BaseDrawable2 as a Drawable.ConstantState. One
 * constructor starts from a DrawableResources value with defaults: no tints, SRC_IN mode, scale 1,
 * alpha 255 and FILL_AND_STROKE. The other constructor copies an existing state field by field.
 * newDrawable creates a BaseDrawable2 over this state and marks it dirty.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {
    public DrawableResources shape;
    public ElevationOverlayConfig material;
    public ColorStateList tintList = null;
    public ColorStateList backgroundTint = null;
    public ColorStateList strokeTint = null;
    public ColorStateList rippleTint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float cornerRadius;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Drawable alpha runs from 0 to 255, so the default is fully opaque.
     */
    public int alpha = 255;
    public float shadowDx = 0.0f;
    public float shadowDy = 0.0f;
    public float shadowRadius = 0.0f;
    public int strokeWidth = 0;
    public int insetTop = 0;
    public int insetLeft = 0;
    public int insetRight = 0;
    public boolean dither = false;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public ShapeDrawableState(DrawableResources shapeAppearanceModel) {
        this.shape = shapeAppearanceModel;
        this.material = null;
    }

    /**
     * Shape, material and the four ColorStateLists are copied as references, so both states point
     * at the same objects; padding alone gets a new Rect, so changing one state's padding leaves
     * the other's untouched.
     */
    public ShapeDrawableState(ShapeDrawableState orig) {
        this.shape = orig.shape;
        this.material = orig.material;
        this.cornerRadius = orig.cornerRadius;
        this.tintList = orig.tintList;
        this.backgroundTint = orig.backgroundTint;
        this.tintMode = orig.tintMode;
        this.rippleTint = orig.rippleTint;
        this.alpha = orig.alpha;
        this.scaleX = orig.scaleX;
        this.insetTop = orig.insetTop;
        this.strokeWidth = orig.strokeWidth;
        this.dither = orig.dither;
        this.scaleY = orig.scaleY;
        this.shadowDx = orig.shadowDx;
        this.shadowDy = orig.shadowDy;
        this.shadowRadius = orig.shadowRadius;
        this.insetLeft = orig.insetLeft;
        this.insetRight = orig.insetRight;
        this.strokeTint = orig.strokeTint;
        this.paintStyle = orig.paintStyle;
        // A null padding stays null in the copy.
        if (orig.padding != null) {
            this.padding = new Rect(orig.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // 0 declares that no configuration change affects this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The drawable receives this state object itself and starts with dirty set to true.
        BaseDrawable2 drawable = new BaseDrawable2(this);
        drawable.dirty = true;
        return drawable;
    }
}
