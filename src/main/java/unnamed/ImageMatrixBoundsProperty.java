/*
 * Property adapters for animation, with the variant chosen by the constructor. Variant 0 reads and
 * moves a Drawable's bounds origin as a PointF, and variant 1 reads and writes an ImageView's
 * image matrix. value is a scratch Rect or Matrix reused by every call, so a Matrix returned by
 * get is overwritten by the next get.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixBoundsProperty extends Property {
    public final Object value;
    public final int variant;

    public ImageMatrixBoundsProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.variant = 1;
        this.value = new Matrix();
    }

    // The argument only selects this constructor; the variant is always the bounds one.
    public ImageMatrixBoundsProperty(int mode) {
        super(PointF.class, "boundsOrigin");
        variant = 0;
        value = new Rect();
    }

    @Override
    public final Object get(Object object) {
        switch (variant) {
            case 0:
                Drawable drawable = (Drawable) object;
                drawable.copyBounds((Rect) value);
                // A new PointF is made each time, so the caller may keep it.
                return new PointF(((Rect) value).left, ((Rect) value).top);
            default:
                ImageView imageView = (ImageView) object;
                ((Matrix) value).set(imageView.getImageMatrix());
                return (Matrix) value;
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (variant) {
            case 0:
                Drawable drawable = (Drawable) object;
                PointF pointF = (PointF) value;
                drawable.copyBounds((Rect) this.value);
                ((Rect) this.value).offsetTo(Math.round(pointF.x), Math.round(pointF.y));
                drawable.setBounds((Rect) this.value);
                return;
            default:
                ImageView imageView = (ImageView) object;
                // Here value is the parameter, not the scratch field.
                imageView.setImageMatrix((Matrix) value);
                return;
        }
    }
}
