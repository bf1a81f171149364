/*
 * Animates a point along the path held by a CurvedLinePath keyframe, where f is how far along the
 * path to go. getValue returns the keyframe's start value when it has no path. Otherwise a value
 * callback may supply the point, and if it does not, the position at fraction f of the path length
 * is read through a shared PathMeasure. The same PointF is returned on every call, so callers must
 * copy it if they keep it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathPointInterpolator extends FrameAnimationBase {
    public final PathMeasure pathMeasure;
    public final float[] pointBuffer;
    public CurvedLinePath lastPath;
    public final PointF point = new PointF();

    public PathPointInterpolator(List list) {
        super(list);
        float[] fArr = new float[2];
        this.pointBuffer = fArr;
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object getValue(BaseConnector atomicActionTrackCreator, float f) {
        CurvedLinePath curveKeyframe = (CurvedLinePath) atomicActionTrackCreator;
        Path path = curveKeyframe.path;
        if (path == null) {
            return (PointF) atomicActionTrackCreator.startValue;
        }
        FrameValueCallback callback = this.valueCallback;
        if (callback != null) {
            PointF pointF = (PointF) callback.getValueInternal(curveKeyframe.startFrame, curveKeyframe.endFrame, (PointF) curveKeyframe.startValue, (PointF) curveKeyframe.endValue, getProgress(), f, interpolator);
            if (pointF != null) {
                return pointF;
            }
        }
        CurvedLinePath lastPath = this.lastPath;
        PathMeasure pathMeasure = this.pathMeasure;
        // The keyframe is compared by identity and the path is re-measured only when it changes,
        // not on every frame.
        if (lastPath != curveKeyframe) {
            pathMeasure.setPath(path, false);
            this.lastPath = curveKeyframe;
        }
        // For example, a path 200 units long with f = 0.25 is sampled at distance 50.
        float length = pathMeasure.getLength() * f;
        float[] fArr = this.pointBuffer;
        pathMeasure.getPosTan(length, fArr, null);
        PointF pointF2 = this.point;
        pointF2.set(fArr[0], fArr[1]);
        return pointF2;
    }
}
