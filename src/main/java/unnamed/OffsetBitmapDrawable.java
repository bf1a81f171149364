/*
 * BitmapDrawable that draws its bitmap shifted by offsetX and offsetY, both 0 by default; for
 * example, offsetX 10 draws it 10 px to the right.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

public final class OffsetBitmapDrawable extends BitmapDrawable {
    public int offsetX = 0;
    public int offsetY = 0;

    public OffsetBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        if (canvas == null) {
            HnLogger.error("DefaultItemAnimator", "draw: canvas is null");
            return;
        }
        // Save and restore bracket the translate, so the offset does not carry over into later
        // drawing on the same canvas.
        canvas.save();
        canvas.translate(this.offsetX, this.offsetY);
        super.draw(canvas);
        canvas.restore();
    }
}
