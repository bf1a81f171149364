/*
 * Turns a connector's start and end points into an android Path, either a cubic curve or a
 * straight line. The constructor passes the given connector's values, interpolators and frames to
 * the superclass and keeps that connector as the source of the control points. It then builds the
 * path once.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public final class CurvedLinePath extends BaseConnector {
    public final BaseConnector source;
    public Path path;

    public CurvedLinePath(ParseWarnings parseWarnings, BaseConnector baseConnector) {
        super(parseWarnings, (PointF) baseConnector.startValue, (PointF) baseConnector.endValue, baseConnector.interpolator, baseConnector.xInterpolator, baseConnector.yInterpolator, baseConnector.startFrame, baseConnector.endFrame);
        this.source = baseConnector;
        buildPath();
    }

    public final void buildPath() {
        PointF start = (PointF) this.startValue;
        PointF end = (PointF) this.endValue;
        boolean samePoint = end != null && start != null && start.equals(end.x, end.y);
        // When an endpoint is missing or both endpoints coincide, path keeps its previous value,
        // which right after construction is null.
        if (start == null || end == null || samePoint) {
            return;
        }
        PointF controlPoint1 = this.source.startPoint;
        PointF controlPoint2 = this.source.endPoint;
        PathUtilsState sharedState = PathUtils.sharedState;
        Path newPath = new Path();
        newPath.moveTo(start.x, start.y);
        // Curve through the control points unless both are missing or zero-length
        if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0.0F || controlPoint2.length() != 0.0F)) {
            // Control points are offsets: the first is relative to start and the second to end.
            // For example, start (0,0), end (10,0), offsets (2,5) and (-2,5) give controls (2,5)
            // and (8,5).
            newPath.cubicTo(controlPoint1.x + start.x, start.y + controlPoint1.y, end.x + controlPoint2.x, end.y + controlPoint2.y, end.x, end.y);
        } else {
            newPath.lineTo(end.x, end.y);
        }
        this.path = newPath;
    }
}
