/*
 * Computes the geometry of a smooth rounded rectangle, one segment per corner, for a caller to
 * turn into a path. Each corner gets eight points: three on one straight edge, two inset points
 * where the outline bends, and three on the next edge. Each also gets a 2r-square oval and a
 * 36-degree arc centred on that corner's diagonal. The only state is a static flag that limits the
 * banner log to once per process.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Log;

import java.util.HashMap;

public final class RoundedCornerCalculator {
    /** Whether the formula's banner has been logged in this process. */
    private static boolean welcomeLogged;

    public RoundedCornerCalculator() {
        new HashMap<>();
    }

    // Builds the four corner segments (curve points, arc oval and angles) of a smooth rounded rectangle.
    public static CornerSegment[] computeCornerPaths(RectF rectF, float f) {
        float width = rectF.width();
        float height = rectF.height();
        // The banner is logged on the first call only; the flag is a plain static field and is
        // never reset.
        if (!welcomeLogged) {
            welcomeLogged = true;
            Log.i("MAGE", "Welcome to use MAGEAlgorithm Rounder Corner Formula \nApi Version:20250526\n");
        }
        float min = Math.min(width, height);
        float cornerRadius = min / 2.0f;
        // Clamps the radius to half the shorter side: f 80 on a 100x60 rect gives 30. A smaller f,
        // including 0, is used as it is.
        if (!(f > cornerRadius)) {
            cornerRadius = f;
        }
        // The corner span along each edge is the smaller of 0.6545454 times the short side and 1.6
        // radii.
        float cornerLength = Math.min(min * 0.6545454f, 1.6f * cornerRadius);
        double angle = 27.000002f;
        float tanAngle = (float) Math.tan(Math.toRadians(angle));
        double sin = Math.sin(Math.toRadians(17.999998f));
        double radiusValue = cornerRadius;
        float arcOffset = (float) (Math.sqrt(2.0d) * (sin * radiusValue));
        double halfTan = (float) (Math.tan(Math.toRadians(13.500001f)) * radiusValue);
        float offsetX = (float) (Math.cos(Math.toRadians(angle)) * halfTan);
        float offsetY = tanAngle * offsetX;
        // Worked for a 100x100 rect with f 20: r is 20 and cornerLength is min(65.45, 32) = 32.
        // arcOffset is 8.74, offsetX 4.28 and offsetY 2.18, so step is (32 - 8.74 - 4.28 - 2.18) /
        // 3 = 5.60 and doubleStep is 11.20. For r >= 0 the subtracted terms total about 0.76 r,
        // which stays below cornerLength, so step is never negative.
        float step = (cornerLength - arcOffset - offsetX - offsetY) / 3.0f;
        float doubleStep = step * 2.0f;
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right;
        float bottom = rectF.bottom;
        float rectWidth = rectF.width();
        CornerSegment[] corners = new CornerSegment[4];
        CornerSegment topLeft = new CornerSegment();
        CornerSegment topRight = new CornerSegment();
        CornerSegment bottomLeft = new CornerSegment();
        CornerSegment bottomRight = new CornerSegment();
        // Arc angles use Android's clockwise-from-+x convention. Each corner sweeps 36 degrees
        // centred on its diagonal: 297 to 333 around 315 here, and around 45, 135 and 225 for the
        // other corners.
        topRight.startAngle = 297.0f;
        topRight.sweepAngle = 35.999996f;
        // The top-edge points sit cornerLength, cornerLength - 2*step and cornerLength - 3*step
        // left of the right edge; the right-edge points mirror them downward from the top.
        float rightX1 = right - cornerLength;
        topRight.x1 = rightX1;
        topRight.y1 = top;
        float rightX2 = rightX1 + doubleStep;
        topRight.x2 = rightX2;
        topRight.y2 = top;
        float rightX3 = rightX2 + step;
        topRight.x3 = rightX3;
        topRight.y3 = top;
        // The inset points bend off the edges. (x4,y4) lies offsetX along and offsetY down from
        // the last top point, and (x5,y5) lies offsetY in from the right and offsetX above the
        // first right-edge point.
        float rightCurveX = topRight.x4 = rightX3 + offsetX;
        float topInsetY = topRight.y4 = top + offsetY;
        float rightInsetX = topRight.x5 = right - offsetY;
        float topY1 = top + cornerLength;
        float topY2 = topY1 - doubleStep;
        float topY3 = topY2 - step;
        float topCurveY = topRight.y5 = topY3 - offsetX;
        topRight.x6 = right;
        topRight.y6 = topY3;
        topRight.x7 = right;
        topRight.y7 = topY2;
        topRight.x8 = right;
        topRight.y8 = topY1;
        // left plus width equals right, so the oval is the 2r square in the top-right corner.
        float rightOvalRight = rectWidth + left;
        float diameter = cornerRadius * 2.0f;
        float rightOvalLeft = topRight.ovalLeft = rightOvalRight - diameter;
        topRight.ovalTop = top;
        topRight.ovalRight = rightOvalRight;
        float topOvalBottom = topRight.ovalBottom = top + diameter;
        bottomRight.startAngle = 27.000004f;
        bottomRight.sweepAngle = 35.999996f;
        // Bottom-right reuses the top-right x values and mirrors y about the bottom edge. Its
        // points are stored so that 5..8 and then 1..4 trace clockwise, whereas top-right runs
        // 1..8.
        bottomRight.x5 = right;
        float bottomY1 = bottom - cornerLength;
        bottomRight.y5 = bottomY1;
        bottomRight.x6 = right;
        float bottomY2 = bottomY1 + doubleStep;
        bottomRight.y6 = bottomY2;
        bottomRight.x7 = right;
        float bottomY3 = bottomY2 + step;
        bottomRight.y7 = bottomY3;
        bottomRight.x8 = rightInsetX;
        float bottomCurveY = bottomRight.y8 = bottomY3 + offsetX;
        bottomRight.x1 = rightCurveX;
        float bottomInsetY = bottomRight.y1 = bottom - offsetY;
        bottomRight.x2 = rightX3;
        bottomRight.y2 = bottom;
        bottomRight.x3 = rightX2;
        bottomRight.y3 = bottom;
        bottomRight.x4 = rightX1;
        bottomRight.y4 = bottom;
        bottomRight.ovalLeft = rightOvalLeft;
        // height plus top equals bottom, so this oval fills the bottom-right corner.
        bottomRight.ovalTop = rectF.height() + top - diameter;
        bottomRight.ovalRight = rightOvalRight;
        bottomRight.ovalBottom = rectF.height() + top;
        bottomLeft.startAngle = 117.0f;
        bottomLeft.sweepAngle = 35.999996f;
        // Bottom-left mirrors x about the left edge and reuses the bottom-side y values; as with
        // top-right, its points 1..8 run clockwise.
        float leftX1 = cornerLength + left;
        bottomLeft.x1 = leftX1;
        bottomLeft.y1 = bottom;
        float leftX2 = leftX1 - doubleStep;
        bottomLeft.x2 = leftX2;
        bottomLeft.y2 = bottom;
        float leftX3 = leftX2 - step;
        bottomLeft.x3 = leftX3;
        bottomLeft.y3 = bottom;
        float leftCurveX = bottomLeft.x4 = leftX3 - offsetX;
        bottomLeft.y4 = bottomInsetY;
        float leftInsetX = bottomLeft.x5 = left + offsetY;
        bottomLeft.y5 = bottomCurveY;
        bottomLeft.x6 = left;
        bottomLeft.y6 = bottomY3;
        bottomLeft.x7 = left;
        bottomLeft.y7 = bottomY2;
        bottomLeft.x8 = left;
        bottomLeft.y8 = bottomY1;
        bottomLeft.ovalLeft = left;
        bottomLeft.ovalTop = rectF.height() + top - diameter;
        float leftOvalRight = bottomLeft.ovalRight = diameter + left;
        bottomLeft.ovalBottom = rectF.height() + top;
        topLeft.startAngle = 207.0f;
        topLeft.sweepAngle = 35.999996f;
        // Top-left reuses values already computed for the other corners; as with bottom-right, the
        // clockwise order is 5..8 and then 1..4.
        topLeft.x5 = left;
        topLeft.y5 = topY1;
        topLeft.x6 = left;
        topLeft.y6 = topY2;
        topLeft.x7 = left;
        topLeft.y7 = topY3;
        topLeft.x8 = leftInsetX;
        topLeft.y8 = topCurveY;
        topLeft.x1 = leftCurveX;
        topLeft.y1 = topInsetY;
        topLeft.x2 = leftX3;
        topLeft.y2 = top;
        topLeft.x3 = leftX2;
        topLeft.y3 = top;
        topLeft.x4 = leftX1;
        topLeft.y4 = top;
        topLeft.ovalLeft = left;
        topLeft.ovalTop = top;
        topLeft.ovalRight = leftOvalRight;
        topLeft.ovalBottom = topOvalBottom;
        // The array runs clockwise from top-left: 0 top-left, 1 top-right, 2 bottom-right, 3
        // bottom-left.
        corners[0] = topLeft;
        corners[1] = topRight;
        corners[2] = bottomRight;
        corners[3] = bottomLeft;
        return corners;
    }
}
