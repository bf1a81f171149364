// Stand-in for the device maker's uikit HnMAGETransparencySenseEngineProxy (the device transparency-sense render engine), which no registry serves: it draws the highlight stroke along the path with a linear gradient of the stroke colours; the inner shadows, a device render effect, are kept but not drawn.
package com.hihonor.uikit.hntransmode.wrapper;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import java.util.ArrayList;
import java.util.List;

public class HnMAGETransparencySenseEngineProxy {
    /** One inner shadow: its gradient start and end points (scaled to the bounds by the caller). */
    public static class HnMAGEInnerShadowParameter {
        private float[] gradientStart;
        private float[] gradientEnd;

        public float[] getGradientStart() {
            return gradientStart;
        }

        public void setGradientStart(float[] start) {
            this.gradientStart = start;
        }

        public float[] getGradientEnd() {
            return gradientEnd;
        }

        public void setGradientEnd(float[] end) {
            this.gradientEnd = end;
        }
    }

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<HnMAGEInnerShadowParameter> innerShadows = new ArrayList<>();

    public HnMAGETransparencySenseEngineProxy() {
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void configInnerShadows(List<HnMAGEInnerShadowParameter> shadows) {
        this.innerShadows = shadows == null ? new ArrayList<>() : shadows;
    }

    /** A stroke whose gradient runs from the top to the bottom of the bounds. */
    public void configHighLightStroke(int width, float radius, Rect bounds, long[] colors, float[] positions) {
        strokePaint.setStrokeWidth(width);
        strokePaint.setShader(gradient(bounds.left, bounds.top, bounds.left, bounds.bottom, colors, positions));
    }

    /** A stroke whose gradient runs through the centre at the rotation angle (degrees). */
    public void configHighLightStroke(int width, int rotation, float centerX, float centerY, long[] colors,
            float[] positions) {
        strokePaint.setStrokeWidth(width);
        double angle = Math.toRadians(rotation);
        float dx = (float) Math.cos(angle) * centerX;
        float dy = (float) Math.sin(angle) * centerY;
        strokePaint.setShader(gradient(centerX - dx, centerY - dy, centerX + dx, centerY + dy, colors, positions));
    }

    private static LinearGradient gradient(float x0, float y0, float x1, float y1, long[] colors, float[] positions) {
        if (colors == null || colors.length < 2) {
            int color = colors != null && colors.length == 1 ? Color.toArgb(colors[0]) : Color.WHITE;
            return new LinearGradient(x0, y0, x1, y1, color, color, Shader.TileMode.CLAMP);
        }
        float[] stops = positions != null && positions.length == colors.length ? positions : null;
        return new LinearGradient(x0, y0, x1, y1, colors, stops, Shader.TileMode.CLAMP);
    }

    public void configHighLightStrokeBlendMode(BlendMode mode) {
        strokePaint.setBlendMode(mode);
    }

    public void drawInnerShadows(Canvas canvas, Rect bounds, Path path) {
    }

    public void drawHighLightStroke(Canvas canvas, Path path) {
        if (canvas != null && path != null && strokePaint.getStrokeWidth() > 0f) {
            canvas.drawPath(path, strokePaint);
        }
    }
}
