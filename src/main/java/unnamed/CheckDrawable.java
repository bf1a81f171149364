/*
 * Draws a checkbox: a rounded square, stroked in one color when unchecked and filled in another
 * with a check-mark stroke when checked. onBoundsChange sizes the square, stroke widths and check
 * path from the bounds. draw centers the square inside the bounds. onStateChange flips the checked
 * flag whenever the state_checked presence differs from it and schedules a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CheckDrawable extends Drawable {
  /**
   * Each point's width value is used as the x fraction and its miterLimit value as the y fraction
   * of the box side. onBoundsChange scales them into the start, corner and end of the check mark.
   */
  public static final StrokeStyle START_POINT  = new StrokeStyle(0.15277777777777778f, 0.4583333333333333f, 1);
  public static final StrokeStyle MIDDLE_POINT = new StrokeStyle(0.3888888888888889f, 0.6944444444444444f, 1);
  public static final StrokeStyle END_POINT    = new StrokeStyle(0.8472222222222222f, 0.2638888888888889f, 1);
  public final RectF boxBounds;
  public final Paint boxPaint;
  public final Path  checkPath;
  public final Paint checkPaint;
  public final int uncheckedColor;
  public final int checkedColor;
  public boolean checked;
  public CheckDrawable(final int checkedColor, final int uncheckedColor, final int checkColor) {
    boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boxBounds = new RectF();
    checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    checkPath = new Path();
    this.checkedColor = checkedColor;
    this.uncheckedColor = uncheckedColor;
    checkPaint.setColor(checkColor);
    checkPaint.setStyle(Paint.Style.STROKE);
  }
  @Override
  public void draw(final Canvas canvas) {
    final Paint.Style paintStyle;
    final int      paintColor;
    if (checked) {
      paintStyle = Paint.Style.FILL_AND_STROKE;
      paintColor = checkedColor;
    } else {
      paintStyle = Paint.Style.STROKE;
      paintColor = uncheckedColor;
    }
    final Paint paint = boxPaint;
    paint.setStyle(paintStyle);
    paint.setColor(paintColor);
    Rect  bounds  = getBounds();
    // These offsets center the box inside the bounds. For example, 48x48 bounds give a 42 box, so
    // both offsets are (48 - 42) / 2 = 3.
    float centerX = (bounds.width() - boxBounds.width()) / 2;
    float centerY = (bounds.height() - boxBounds.height()) / 2;
    // The corner radius is an eighth of the box side, so for a 42 box it is 5.25.
    float radius  = boxBounds.width() / 8f;
    // The translate is undone by restoreToCount in the finally block, so it never leaks into later
    // drawing on the same canvas, even if a draw call throws.
    int   count   = canvas.save();
    try {
      canvas.translate(centerX, centerY);
      canvas.drawRoundRect(boxBounds, radius, radius, paint);
      if (checked) {
        canvas.drawPath(checkPath, checkPaint);
      }
    } finally {
      canvas.restoreToCount(count);
    }
  }
  @Override
  public void setAlpha(final int alpha) {
    // Alpha and the color filter only reach the box paint. The check-mark paint keeps its own
    // alpha and has no filter.
    boxPaint.setAlpha(alpha);
  }
  @Override
  public void setColorFilter(final ColorFilter colorFilter) {
    boxPaint.setColorFilter(colorFilter);
  }
  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
  @Override
  public boolean isStateful() {
    return true;
  }
  @Override
  public void onBoundsChange(final Rect bounds) {
    super.onBoundsChange(bounds);
    // Padding is an eighth of the shorter side and is taken off the box side. For example, 48x40
    // bounds give size 40, padding 5 and a 35 box. The padding doubles as the stroke width for
    // both the box and the check mark.
    float size    = Math.min(bounds.width(), bounds.height());
    float padding = size / 8f;
    size -= padding;
    boxBounds.set(0, 0, size, size);
    boxPaint.setStrokeWidth(padding);
    checkPaint.setStrokeWidth(padding);
    final Path path = checkPath;
    // The path is cleared first so that repeated bounds changes don't stack old check marks onto
    // the new one.
    path.reset();
    StrokeStyle startPoint = START_POINT;
    path.moveTo(startPoint.width * size, startPoint.miterLimit * size);
    StrokeStyle middlePoint = MIDDLE_POINT;
    path.lineTo(middlePoint.width * size, middlePoint.miterLimit * size);
    StrokeStyle endPoint = END_POINT;
    path.lineTo(endPoint.width * size, endPoint.miterLimit * size);
  }
  @Override
  public boolean onStateChange(final int[] stateSet) {
    // A null state set counts as empty, which means not checked.
    int     suffix  = stateSet != null ? stateSet.length : 0;
    boolean checked = false;
    if (suffix > 0) {
      for (int temp : stateSet) {
        if (android.R.attr.state_checked == temp) {
          checked = true;
          break;
        }
      }
    }
    // This compares the found state with the current flag. Only a change flips the flag and
    // invalidates. The return value tells the caller whether the appearance changed.
    checked = checked != this.checked;
    if (checked) {
      invalidateSelf();
      this.checked = !this.checked;
    }
    return checked;
  }
}
