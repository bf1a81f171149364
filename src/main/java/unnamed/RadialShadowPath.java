/*
 * Paints a shadow for an arc edge with a radial gradient, using buffers and paints borrowed from a
 * ShadowRenderer. A negative sweep draws the inner shadow straight from the arc bounds; a positive
 * sweep first builds a wedge path, widens the bounds by the elevation and clips the wedge out so
 * only the outer ring is shaded.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * Draws a radial shadow along an arc.
 */
public final class RadialShadowPath extends ShapePath {

  public final ArcEdge arcEdge;

  public RadialShadowPath(ArcEdge arcEdge) {
    this.arcEdge = arcEdge;
  }

  @Override
  public final void applyToPath(
          Matrix transform,
          ShadowRenderer shadowRenderer,
          int shadowElevation,
          Canvas canvas) {
    float angle = this.arcEdge.startAngle;
    float sweepAngle = this.arcEdge.sweepAngle;

    RectF arcBounds = new RectF(arcEdge.left, arcEdge.top, arcEdge.right, arcEdge.bottom);

    boolean drawInsideEdge = sweepAngle < 0;

    Path path = shadowRenderer.path;
    // colors and stops are shared static arrays, so each call overwrites the values left by the
    // previous one.
    int[] colors = ShadowRenderer.sideColors;
    if (drawInsideEdge) {
      // The inner edge runs end, mid, start outward from a transparent center, the reverse of the
      // outer edge.
      colors[0] = 0;
      colors[1] = shadowRenderer.endColor;
      colors[2] = shadowRenderer.midColor;
      colors[3] = shadowRenderer.startColor;
    } else {
      path.rewind();
      // The wedge from the center along the arc is later clipped out so the outer shadow does not
      // cover the shape.
      path.moveTo(arcBounds.centerX(), arcBounds.centerY());
      path.arcTo(arcBounds, angle, sweepAngle);
      path.close();
      colors[0] = 0;
      colors[1] = shadowRenderer.startColor;
      colors[2] = shadowRenderer.midColor;
      colors[3] = shadowRenderer.endColor;

      // Expand the arc bounds by the shadow elevation.
      arcBounds.inset(-shadowElevation, -shadowElevation);
    }

    float radius = arcBounds.width()/2f;
    if (radius <= 0) {
      // Nothing to draw without a radius.
      return;
    }

    // With radius 50 and elevation 10, stops[1] is 0.8 and stops[2] is 0.9, halfway to the edge.
    float initialFullRadiusStop = 1f - shadowElevation / radius;
    float[] stops = ShadowRenderer.sideStops;
    stops[1] = initialFullRadiusStop;
    stops[2] = initialFullRadiusStop + ((1f - initialFullRadiusStop) / 2f);

    RadialGradient shadowGradient =
        new RadialGradient(
            arcBounds.centerX(),
            arcBounds.centerY(),
            radius,
            colors,
            stops,
            Shader.TileMode.CLAMP);

    Paint shadowPaint = shadowRenderer.blurPaint;
    shadowPaint.setShader(shadowGradient);

    canvas.save();
    canvas.concat(transform);
    // Scaling by height over width stretches the circular gradient to the arc's aspect ratio.
    canvas.scale(1f, arcBounds.height() / arcBounds.width());
    if (!drawInsideEdge) {
      canvas.clipPath(path, Region.Op.DIFFERENCE);
      canvas.drawPath(path, shadowRenderer.strokePaint);
    }
    canvas.drawArc(arcBounds, angle, sweepAngle, true, shadowPaint);
    canvas.restore();
  }
}
