/*
 * Applies a big-picture notification style to the platform builder, with a null big content title.
 * On API 31 and above, a non-null icon is passed as a platform Icon, the picture is not shown when
 * collapsed and the content description is null. Below 31, only an icon whose type resolves to 1
 * is turned into a Bitmap and set as the picture. A null icon leaves the style without a picture.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureIconStyle extends CompatStyle {
    public IconCompat icon;

    @Override
    public final void setBuilder(NotificationBuilder builder) {
        int i = Build.VERSION.SDK_INT;
        Notification.BigPictureStyle bpStyle = NotificationStyleHelper.setBigContentTitle(NotificationStyleHelper.createBigPictureStyle(builder.platformBuilder), null);
        IconCompat iconCompat = this.icon;
        if (iconCompat != null) {
            if (i >= 31) {
                NotificationApi31Helper.setBigPicture(bpStyle, IconCompatIconHelper.toIcon(iconCompat, builder.context));
            } else {
                int type = iconCompat.mType;
                // A stored type of -1 is not yet known, so it is resolved from mObj1 through
                // IconTypeHelper.getType.
                if ((type == -1 ? IconTypeHelper.getType(iconCompat.mObj1) : type) == 1) {
                    IconCompat current = this.icon;
                    int currentType = current.mType;
                    Bitmap bitmap;
                    if (currentType == -1) {
                        Object obj = current.mObj1;
                        // An unresolved icon yields its object only if it really is a Bitmap;
                        // otherwise the picture is null.
                        bitmap = obj instanceof Bitmap ? (Bitmap) obj : null;
                    } else if (currentType == 1) {
                        bitmap = (Bitmap) current.mObj1;
                    } else {
                        if (currentType != 5) {
                            throw new IllegalStateException("called getBitmap() on " + current);
                        }
                        // Adaptive bitmap: crop it into a circle drawn over a drop shadow
                        Bitmap source = (Bitmap) current.mObj1;
                        // For a 300×200 source, size is (int)(200 × 0.6666667) = 133, center is
                        // 66.5, radius is about 60.96 and blur is about 1.39.
                        int size = (int) (Math.min(source.getWidth(), source.getHeight()) * 0.6666667F);
                        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(3);
                        float sizeF = size;
                        float center = 0.5F * sizeF;
                        float radius = 0.9166667F * center;
                        float blur = 0.010416667F * sizeF;
                        paint.setColor(0);
                        // The circle is drawn twice with a transparent fill, first with a shadow
                        // shifted down by about 2.77 for size 133, then with a centered shadow, so
                        // only the shadows show.
                        paint.setShadowLayer(blur, 0.0F, sizeF * 0.020833334F, 1023410176);
                        canvas.drawCircle(center, center, radius, paint);
                        paint.setShadowLayer(blur, 0.0F, 0.0F, 503316480);
                        canvas.drawCircle(center, center, radius, paint);
                        paint.clearShadowLayer();
                        paint.setColor(-16777216);
                        Shader.TileMode mode;
                        Shader shader = new BitmapShader(source, mode = Shader.TileMode.CLAMP, mode);
                        Matrix matrix = new Matrix();
                        // Shifts the shader so the middle of the source lands in the square; for
                        // 300×200 and size 133 the offset is (-83.5, -33.5).
                        matrix.setTranslate(-(source.getWidth() - size) / 2.0F, -(source.getHeight() - size) / 2.0F);
                        shader.setLocalMatrix(matrix);
                        paint.setShader(shader);
                        canvas.drawCircle(center, center, radius, paint);
                        // Detaches the finished bitmap from the canvas before the bitmap is used.
                        canvas.setBitmap(null);
                    }
                    bpStyle = NotificationStyleHelper.bigPicture(bpStyle, bitmap);
                }
            }
        }
        if (i >= 31) {
            NotificationApi31Helper.setBigPictureWhenCollapsed(bpStyle, false);
            NotificationApi31Helper.setContentDescription(bpStyle, null);
        }
    }

    /**
     * Names the compat style class this style stands for.
     */
    @Override
    public final String getCompatTemplate() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
