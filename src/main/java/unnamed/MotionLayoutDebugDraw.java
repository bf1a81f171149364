/*
 * Draws a debug overlay for a motion path on a canvas. It draws the segments in points, circles at
 * the first and last point pairs, diamond markers at interior key frames taken from positions, and
 * per-frame labels in one of three coordinate styles chosen by mode, or in mode 4 by types. draw
 * reads points, positions, types, pointCount and path, which callers fill or assign beforehand.
 * The constructor only allocates types and positions and leaves points and path unset.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionController;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionLayoutDebugDraw {
    /**
     * x,y pairs per key frame, with frame k at [2k] and [2k+1]; 100 floats give 50 pairs, matching
     * the 50 entries of types.
     */
    public final float[] positions;
    public final Paint circlePaint;
    public final Rect textBounds;
    public final Paint linePaint;
    public final float[] arrowPoints;
    public final MotionLayout layout;
    public final Paint pathPaint;
    public final Paint cyclePaint;
    /**
     * In mode 4, entry k-1 picks the label style for key frame k: 1 selects drawProjectedLabel, 0
     * drawCartesianLabels and 2 drawAbsoluteLabels.
     */
    public final int[] types;
    public final int textSize;
    /**
     * Flattened coordinates whose first pair is the start and last pair the end; Canvas.drawLines
     * treats each group of four floats as a separate segment.
     */
    public float[] points;
    public final Paint textPaint;
    public Path path;
    /**
     * Number of entries of types that draw scans in mode 4.
     */
    public int pointCount;

    public MotionLayoutDebugDraw(MotionLayout layout) {
        types = new int[50];
        this.layout = layout;
        textBounds = new Rect();
        textSize = 1;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(-21965);
        linePaint.setStrokeWidth(2.0f);
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(-2067046);
        circlePaint.setStrokeWidth(2.0f);
        circlePaint.setStyle(Paint.Style.STROKE);
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setColor(-13391360);
        pathPaint.setStrokeWidth(2.0f);
        pathPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(-13391360);
        // 12 density-independent pixels converted to pixels; for example, a density of 2.0 gives
        // 24 px text.
        textPaint.setTextSize(layout.getContext().getResources().getDisplayMetrics().density * 12.0f);
        arrowPoints = new float[8];
        cyclePaint = new Paint();
        cyclePaint.setAntiAlias(true);
        // The dash effect is set on pathPaint, so every guide line drawn with it is dashed 4 px on
        // and 8 px off.
        pathPaint.setPathEffect(new DashPathEffect(new float[]{4.0f, 8.0f}, 0.0f));
        positions = new float[100];
    }

    /**
     * keyFrameCount bounds the marker loop, target supplies the view size for absolute labels, and
     * mode decides which guides and labels are drawn.
     */
    public final void draw(Canvas canvas, int mode, int keyFrameCount, MotionController target) {
        int width;
        int height;
        boolean hasPathMode = false;
        boolean hasCartesianMode = false;
        int[] modes = types;
        // Mode 4 scans the first pointCount types. Any 1 draws the straight start-to-end line, and
        // any 0 draws the bounds guides; both can appear together.
        if (mode == 4) {
            int index = 0;
            while (index < pointCount) {
                if (modes[index] == 1) {
                    hasPathMode = true;
                }
                if (modes[index] == 0) {
                    hasCartesianMode = true;
                }
                index++;
            }
            if (hasPathMode) {
                canvas.drawLine(points[0], points[1], points[points.length - 2], points[points.length - 1], pathPaint);
            }
            if (hasCartesianMode) {
                drawBounds(canvas);
            }
        }
        if (mode == 2) {
            canvas.drawLine(points[0], points[1], points[points.length - 2], points[points.length - 1], pathPaint);
        }
        if (mode == 3) {
            drawBounds(canvas);
        }
        // The motion segments are drawn in every mode, after the guides, so they appear on top of
        // them.
        canvas.drawLines(points, linePaint);
        // The view size only feeds drawAbsoluteLabels; without a view both are 0.
        if (target.getView() != null) {
            width = target.getView().getWidth();
            height = target.getView().getHeight();
        } else {
            width = 0;
            height = 0;
        }
        int keyFrame = 1;
        // The first and last key frames get no marker, since keyFrame runs from 1 to keyFrameCount
        // - 2. For example, a keyFrameCount of 4 marks frames 1 and 2.
        while (keyFrame < keyFrameCount - 1) {
            // In mode 4, frames whose type is 0 get neither a marker nor a label.
            if (mode != 4 || modes[keyFrame - 1] != 0) {
                float[] framePositions = positions;
                float x = framePositions[keyFrame * 2];
                float y = framePositions[(keyFrame * 2) + 1];
                // Rebuilds the shared path as a diamond reaching 10 px up, down, left and right of
                // the key frame.
                path.reset();
                path.moveTo(x, 10.0f + y);
                path.lineTo(x + 10.0f, y);
                path.lineTo(x, y - 10.0f);
                path.lineTo(x - 10.0f, y);
                path.close();
                int previous = keyFrame - 1;
                target.pathPoints.get(previous);
                Paint paint = cyclePaint;
                if (mode == 4) {
                    if (modes[previous] == 1) {
                        drawProjectedLabel(canvas, x - 0.0f, y - 0.0f);
                    } else if (modes[previous] == 0) {
                        drawCartesianLabels(canvas, x - 0.0f, y - 0.0f);
                    } else if (modes[previous] == 2) {
                        drawAbsoluteLabels(canvas, x - 0.0f, y - 0.0f, width, height);
                    }
                    canvas.drawPath(path, paint);
                }
                if (mode == 2) {
                    drawProjectedLabel(canvas, x - 0.0f, y - 0.0f);
                }
                if (mode == 3) {
                    drawCartesianLabels(canvas, x - 0.0f, y - 0.0f);
                }
                if (mode == 6) {
                    drawAbsoluteLabels(canvas, x - 0.0f, y - 0.0f, width, height);
                }
                canvas.drawPath(path, paint);
            }
            keyFrame++;
        }
        float[] allPoints = points;
        // Circles of radius 8 mark the first and last point pairs, drawn only when points holds at
        // least two floats.
        if (allPoints.length > 1) {
            canvas.drawCircle(allPoints[0], allPoints[1], 8.0f, circlePaint);
            float[] endPoints = points;
            canvas.drawCircle(endPoints[endPoints.length - 2], endPoints[endPoints.length - 1], 8.0f, circlePaint);
        }
    }

    /**
     * Each axis shows the view's centre offset as a fraction of the layout's free space, rounded
     * to two decimals. For example, with a layout width of 1000, a view width of 200 and x = 500:
     * (500 - 100) * 100 / 800 + 0.5 = 50.5, which truncates to 50 and prints 0.5. Integer division
     * halves the view size.
     */
    public final void drawAbsoluteLabels(Canvas canvas, float x, float y, int width, int height) {
        StringBuilder sb = new StringBuilder();
        sb.append(((float) ((int) ((((x - (width / 2)) * 100.0f) / (this.layout.getWidth() - width)) + 0.5d))) / 100.0f);
        String text = sb.toString();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, (x / 2.0f) - (((float) (textBounds.width() / 2)) - 0.0f), y - 20.0f, textPaint);
        canvas.drawLine(x, y, Math.min(0.0f, 1.0f), y, pathPaint);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(((float) ((int) ((((y - (height / 2)) * 100.0f) / (this.layout.getHeight() - height)) + 0.5d))) / 100.0f);
        String text2 = sb2.toString();
        textPaint.getTextBounds(text2, 0, text2.length(), textBounds);
        canvas.drawText(text2, x + 5.0f, 0.0f - ((y / 2.0f) - ((float) (textBounds.height() / 2))), textPaint);
        canvas.drawLine(x, y, x, Math.max(0.0f, 1.0f), pathPaint);
    }

    /**
     * Draws an L of guides: a horizontal line at the larger y from the smaller to the larger x,
     * and a vertical line at the smaller x spanning both y values.
     */
    public final void drawBounds(Canvas canvas) {
        float startX = points[0];
        float startY = points[1];
        float endX = points[points.length - 2];
        float endY = points[points.length - 1];
        float min = Math.min(startX, endX);
        float max = Math.max(startY, endY);
        float max2 = Math.max(startX, endX);
        float max3 = Math.max(startY, endY);
        Paint paint = pathPaint;
        canvas.drawLine(min, max, max2, max3, paint);
        canvas.drawLine(Math.min(startX, endX), Math.min(startY, endY), Math.min(startX, endX), Math.max(startY, endY), paint);
    }

    /**
     * Labels the frame with its fraction across the start-to-end box, with x measured from the
     * left edge and y measured upward from the larger y. For example, with start (100,400), end
     * (300,200) and frame (150,300): dx = 50, so the x label is int(25 + 0.5) / 100 = 0.25; dy =
     * 100, so the y label is 0.5.
     */
    public final void drawCartesianLabels(Canvas canvas, float x, float y) {
        float startX = points[0];
        float startY = points[1];
        float endX = points[points.length - 2];
        float endY = points[points.length - 1];
        float left = Math.min(startX, endX);
        float bottom = Math.max(startY, endY);
        float dx = x - Math.min(startX, endX);
        float dy = Math.max(startY, endY) - y;
        float xPercent = (float) ((int) (((100.0f * dx) / Math.abs(endX - startX)) + 0.5d));
        StringBuilder sb = new StringBuilder();
        sb.append(xPercent / 100.0f);
        String text = sb.toString();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, (dx / 2.0f) - (((float) (textBounds.width() / 2)) - left), y - 20.0f, textPaint);
        canvas.drawLine(x, y, Math.min(startX, endX), y, pathPaint);
        float yPercent = (float) ((int) (((100.0f * dy) / Math.abs(endY - startY)) + 0.5d));
        StringBuilder sb2 = new StringBuilder();
        sb2.append(yPercent / 100.0f);
        String text2 = sb2.toString();
        textPaint.getTextBounds(text2, 0, text2.length(), textBounds);
        canvas.drawText(text2, x + 5.0f, bottom - ((dy / 2.0f) - ((float) (textBounds.height() / 2))), textPaint);
        canvas.drawLine(x, y, x, Math.max(startY, endY), pathPaint);
    }

    /**
     * Projects the frame onto the start-to-end line (t is the dot product over the squared length)
     * and labels the perpendicular distance as a fraction of the line length. The value is
     * truncated, not rounded, to two decimals and drawn along the perpendicular. For example, with
     * start (0,0), end (100,0) and point (50,20): t = 0.5, the projection is (50,0), the distance
     * is 20, and the label is 0.2.
     */
    public final void drawProjectedLabel(Canvas canvas, float x, float y) {
        float startX = points[0];
        float startY = points[1];
        float endX = points[points.length - 2];
        float endY = points[points.length - 1];
        float hypot = (float) Math.hypot(startX - endX, startY - endY);
        float dx = endX - startX;
        float dy = endY - startY;
        float t = (((x - startX) * dx) + ((y - startY) * dy)) / (hypot * hypot);
        float projectedX = startX + (dx * t);
        float projectedY = startY + (t * dy);
        Path path2 = new Path();
        path2.moveTo(x, y);
        path2.lineTo(projectedX, projectedY);
        float hypot2 = (float) Math.hypot(projectedX - x, projectedY - y);
        StringBuilder sb = new StringBuilder();
        sb.append(((float) ((int) ((hypot2 * 100.0f) / hypot))) / 100.0f);
        String text = sb.toString();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawTextOnPath(text, path2, (hypot2 / 2.0f) - ((float) (textBounds.width() / 2)), -20.0f, textPaint);
        canvas.drawLine(x, y, projectedX, projectedY, pathPaint);
    }
}
