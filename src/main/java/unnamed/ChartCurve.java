/*
 * Turns a list of daily forecasts into two smoothed paths for a temperature chart, one through the
 * highs and one through the lows. updateData finds the lowest low and the span up to the highest
 * high. mapToPoints scales each forecast to a PointF whose x comes from the caller's x-axis array.
 * buildSmoothPath then joins the points with cubic segments. Highs end up in points/curvePath and
 * lows in mirrorPoints/mirrorPath, and when reversed is set the x positions are used back to
 * front.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;

import com.hihonor.search.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class ChartCurve {
    public List points;
    public List mirrorPoints;
    public Path curvePath;
    public Path mirrorPath;
    public final float chartWidth;
    public float valueRange;
    public float minValue;
    public final float padding;
    public final boolean reversed;
    public ChartCurve(Context context, boolean z) {
        EmptyList emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        this.points = emptyList;
        this.mirrorPoints = emptyList;
        this.curvePath = new Path();
        this.mirrorPath = new Path();
        float chartWidth = context.getResources().getDimensionPixelOffset(R.dimen.ui_100_dip);
        this.reversed = z;
        float dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip);
        float dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.magic_text_size_body3);
        float dimensionPixelSize3 = context.getResources().getDimensionPixelSize(R.dimen.ui_3_dip) + dimensionPixelSize2;
        // Padding is the 4dp gap plus the 3dp gap plus the body3 text size; chartWidth is the
        // 100dp dimension minus padding on both sides, and mapToPoints uses it as the vertical
        // span.
        this.padding = dimensionPixelSize + dimensionPixelSize3;
        this.chartWidth = chartWidth - (this.padding * 2);
        updateData(emptyList, null);
    }
    /**
     * Returns an empty Path for an empty list. Each later point gets a cubic segment with two
     * control points: the first sits at the previous point plus 0.15 × (current − the point two
     * back), the second at the current point minus 0.15 × (next − previous). At the start, "two
     * back" is the first point, and at the end "next" is the current point. For example, with
     * previous points both at (0,0), current (10,10) and next (20,0), the control points are
     * (1.5,1.5) and (7,10).
     */
    public static Path buildSmoothPath(List list) {
        Path path = new Path();
        if (!list.isEmpty()) {
            PointF first = (PointF) CollectionsKt.firstOrNull(list);
            if (first == null) {
                return path;
            }
            path.reset();
            path.moveTo(first.x, first.y);
            PointF pointF = (PointF) list.get(0);
            PointF pointF2 = (PointF) list.get(0);
            path.moveTo(((PointF) list.get(0)).x, ((PointF) list.get(0)).y);
            int size = list.size();
            int i = 1;
            while (i < size) {
                PointF pointF3 = (PointF) list.get(i);
                // the following point is the next one, or the current one at the end
                int next = i + 1;
                if (list.size() > next) {
                    i = next;
                }
                PointF pointF4 = (PointF) list.get(i);
                float f = 0.15f;
                float f2 = pointF3.x;
                float f3 = pointF2.x;
                float f4 = pointF3.y;
                float f5 = pointF2.y;
                float f6 = pointF4.x;
                float f7 = pointF4.y;
                path.cubicTo(f3 + (f * (f2 - pointF.x)), f5 + (f * (f4 - pointF.y)), f2 - (f * (f6 - f3)), f4 - (f * (f7 - f5)), f2, f4);
                pointF = pointF2;
                pointF2 = pointF3;
                i = next;
            }
        }
        return path;
    }
    public final List mapToPoints(boolean z, List list, float[] fArr) {
        Intrinsics.checkNotNullParameter(fArr, "xAxis");
        // A zero span would divide by zero below, so it becomes 1 and stays 1 in the field.
        if (this.valueRange == 0.0f) {
            this.valueRange = 1.0f;
        }
        int size = list.size();
        float f = this.valueRange;
        float f2 = this.chartWidth;
        float f3 = f2 / f;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < size; i++) {
            DayForecastData forecast = (DayForecastData) list.get(i);
            float yTemperaturePt = (z ? forecast.lowTemperature : forecast.highTemperature) - this.minValue;
            // Higher temperatures get smaller y and plot nearer the top. For example, with
            // chartWidth 200, padding 20, min 10 and range 20, a value of 30 maps to y 20 and a
            // value of 10 maps to y 220.
            float f4 = f2 - (yTemperaturePt * f3);
            float f5 = this.padding;
            arrayList.add(new PointF(fArr[i], f4 + f5));
        }
        return arrayList;
    }
    public final void updateData(List list, float[] fArr) {
        if (!list.isEmpty()) {
            // A non-empty list without x positions is ignored, and the previous points and paths
            // stay.
            if (fArr == null || fArr.length == 0) {
                return;
            }
            int size = list.size();
            this.minValue = ((DayForecastData) list.get(0)).lowTemperature;
            this.valueRange = ((DayForecastData) list.get(0)).highTemperature;
            for (int i = 0; i < size; i++) {
                DayForecastData forecast = (DayForecastData) list.get(i);
                // valueRange starts from the first high, so only this call's forecasts count
                // toward the range.
                this.valueRange = Math.max(this.valueRange, forecast.highTemperature);
                this.minValue = Math.min(this.minValue, forecast.lowTemperature);
            }
            // For example, lows 5..8 and highs 12..20 give minValue 5 and valueRange 15.
            this.valueRange -= this.minValue;
            if (this.reversed) {
                float[] fArr2 = new float[fArr.length];
                int length = fArr.length;
                for (int i2 = 0; i2 < length; i2++) {
                    // The first forecast takes the last x position.
                    fArr2[(fArr.length - 1) - i2] = fArr[i2];
                }
                this.points = mapToPoints(false, list, fArr2);
                this.curvePath = buildSmoothPath(this.points);
                this.mirrorPoints = mapToPoints(true, list, fArr2);
                this.mirrorPath = buildSmoothPath(this.mirrorPoints);
                return;
            }
            this.points = mapToPoints(false, list, fArr);
            this.curvePath = buildSmoothPath(this.points);
            this.mirrorPoints = mapToPoints(true, list, fArr);
            this.mirrorPath = buildSmoothPath(this.mirrorPoints);
        }
    }
}
