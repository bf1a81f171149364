/*
 * Paint subclass that clamps alpha to 0–255 and ignores text-locale changes. One constructor
 * enables anti-aliasing and installs a PorterDuff transfer mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class XfermodePaint extends Paint {
    public XfermodePaint() {
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int i) {
        // Below API 30 alpha is written into the colour's top byte and the RGB bits are kept. A
        // request of 300 clamps to 255 and becomes 255 << 24.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            PointF pointF = GeometryUtils.SCRATCH;
            setColor((color & 16777215) | (Math.max(0, Math.min(255, i)) << 24));
            return;
        }
        PointF pointF2 = GeometryUtils.SCRATCH;
        super.setAlpha(Math.max(0, Math.min(255, i)));
    }

    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList localeList) {
    }

    public XfermodePaint(int i) {
        super(i);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this(1);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
