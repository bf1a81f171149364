/*
 * Renders a tree of VPathGroup and path nodes onto a Canvas, scaled from the viewport to the
 * requested pixel size. drawGroupTree walks the tree depth-first, stacking each group's local
 * matrix onto its parent's. Along the way it clips with clip paths and fills or strokes full
 * paths, using paints it creates on first use. One renderPath, renderClipPath, PathMeasure and
 * finalPathMatrix are reused for every path, so draw calls must not overlap. rootAlpha is stored
 * as an integer from 0 to 255 and exposed as a float through getAlpha and setAlpha.
 */
package unnamed;

import androidx.collection.ArrayMap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public final class VPathRenderer {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public float baseWidth = 0.0f, baseHeight = 0.0f;
    /**
     * The path coordinate space. drawGroupTree divides the target pixel width and height by these
     * values to get its scale.
     */
    public float viewportWidth = 0.0f, viewportHeight = 0.0f;
    public int rootAlpha = 255;
    public String rootName = null;
    /**
     * Scratch paths reused for every node. renderPath holds the untransformed path, and
     * renderClipPath holds the transformed path that is clipped to or drawn.
     */
    public final Path renderPath, renderClipPath;
    public Paint fillPaint, strokePaint;
    public PathMeasure pathMeasure;
    public Boolean isStateful = null;
    public final VPathGroup rootGroup;
    /**
     * Maps names to targets. The copy constructor registers the new renderer here under rootName.
     */
    public final ArrayMap targetsByName;
    public final Matrix finalPathMatrix;

    public VPathRenderer() {
        targetsByName = new ArrayMap();
        finalPathMatrix = new Matrix();
        rootGroup = new VPathGroup();
        renderPath = new Path();
        renderClipPath = new Path();
    }

    /**
     * Copies sizes, alpha, name and the stateful flag, and builds a new group tree from
     * copy.rootGroup against this renderer's own targetsByName map. Paints and pathMeasure are not
     * copied; they are created on the first draw.
     */
    public VPathRenderer(VPathRenderer copy) {
        targetsByName = new ArrayMap();
        finalPathMatrix = new Matrix();
        rootGroup = new VPathGroup(copy.rootGroup, targetsByName);
        renderPath = new Path(copy.renderPath);
        renderClipPath = new Path(copy.renderClipPath);
        baseWidth = copy.baseWidth;
        baseHeight = copy.baseHeight;
        viewportWidth = copy.viewportWidth;
        viewportHeight = copy.viewportHeight;
        rootAlpha = copy.rootAlpha;
        rootName = copy.rootName;
        if (copy.rootName != null) {
            targetsByName.put(copy.rootName, this);
        }
        isStateful = copy.isStateful;
    }

    /**
     * currentMatrix is the parent transform. width and height are the target pixel size and serve
     * only to scale paths.
     */
    public final void drawGroupTree(VPathGroup group, Matrix currentMatrix, Canvas canvas, int width, int height) {
        // The group's own matrix becomes the parent transform combined with its local transform
        group.stackedMatrix.set(currentMatrix);
        Matrix stackedMatrix = group.stackedMatrix;
        stackedMatrix.preConcat(group.localMatrix);
        // save and restore bracket the group, so the clips its clip paths set affect only later
        // siblings, and their subtrees, inside this group.
        canvas.save();
        for (int i = 0; i < group.children.size(); i++) {
            AbstractCapabilities child = (AbstractCapabilities) group.children.get(i);
            if (child instanceof VPathGroup) {
                drawGroupTree((VPathGroup) child, stackedMatrix, canvas, width, height);
            } else if (child instanceof PathHolder) {
                Path path;
                PathHolder path2 = (PathHolder) child;
                // This is the viewport-to-pixel scale. For example, a 24 by 24 viewport drawn at
                // 96 by 48 gives scaleX 4, scaleY 2 and minScale 2.
                float scaleX = ((float) width) / viewportWidth;
                float scaleY = ((float) height) / viewportHeight;
                float minScale = Math.min(scaleX, scaleY);
                Matrix m = finalPathMatrix;
                m.set(stackedMatrix);
                // The pixel scale is applied after the group transforms, so groups work in
                // viewport units.
                m.postScale(scaleX, scaleY);
                // Maps the unit vectors (0,1) and (1,0) through the group matrix to measure how it
                // scales strokes.
                float[] unitVectors = new float[]{0.0f, 1.0f, 1.0f, 0.0f};
                stackedMatrix.mapVectors(unitVectors);
                float scaleFactorX = (float) Math.hypot((double) unitVectors[0], (double) unitVectors[1]);
                float scaleFactorY = (float) Math.hypot((double) unitVectors[2], (double) unitVectors[3]);
                float angle = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                float maxScale = Math.max(scaleFactorX, scaleFactorY);
                // scale is the absolute determinant divided by the longer mapped vector. For a
                // uniform scale of 2, the vectors map to (0,2) and (2,0), the determinant is -4,
                // and 4 / 2 gives 2. A 3 by 1 scale gives 3 / 3 = 1. A zero determinant skips the
                // path entirely.
                float scale = maxScale > 0.0f ? Math.abs(angle) / maxScale : 0.0f;
                if (scale != 0.0f) {
                    path = renderPath;
                    path.reset();
                    PathDataNode[] pathDataNodeArr = path2.pathData;
                    if (pathDataNodeArr != null) {
                        // A node without pathData leaves the path empty, but it still goes through
                        // the clip or draw steps.
                        PathDataNode.toPath(pathDataNodeArr, path);
                    }
                    Path clipPath = renderClipPath;
                    clipPath.reset();
                    // A clip path narrows the canvas clip for the rest of this group instead of
                    // drawing anything.
                    if (path2 instanceof ClipPathData) {
                        clipPath.setFillType(path2.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        clipPath.addPath(path, m);
                        canvas.clipPath(clipPath);
                    } else {
                        float length;
                        FullPathHolder fullPath = (FullPathHolder) path2;
                        // Trimming runs only when the range is not the full 0 to 1.
                        if (!(fullPath.trimStart == 0.0f && fullPath.trimEnd == 1.0f)) {
                            // Start and end are shifted by trimOffset and wrapped with % 1. For
                            // example, trimStart 0.25, trimEnd 0.75 and trimOffset 0.5 give start
                            // 0.75 and end 0.25.
                            float start = (fullPath.trimStart + fullPath.trimOffset) % 1.0f;
                            float end = (fullPath.trimEnd + fullPath.trimOffset) % 1.0f;
                            if (pathMeasure == null) {
                                pathMeasure = new PathMeasure();
                            }
                            pathMeasure.setPath(path, false);
                            length = pathMeasure.getLength();
                            start *= length;
                            end *= length;
                            path.reset();
                            // When start lies past end, the kept range wraps through the path's
                            // beginning. With the values above and a length of 100, it keeps 75 to
                            // 100 and then 0 to 25.
                            if (start > end) {
                                pathMeasure.getSegment(start, length, path, true);
                                pathMeasure.getSegment(0.0f, end, path, true);
                            } else {
                                pathMeasure.getSegment(start, end, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        // The path is transformed into pixel space while it is copied, so the
                        // canvas itself needs no transform.
                        clipPath.addPath(path, m);
                        ExecutorPool state = fullPath.fillColor;
                        // The fill is drawn only when there is a shader or a non-zero color int.
                        if (((Shader) state.value) != null || state.state != 0) {
                            float fullAlpha;
                            if (fillPaint == null) {
                                fillPaint = new Paint(1);
                                fillPaint.setStyle(Paint.Style.FILL);
                            }
                            Paint p = fillPaint;
                            if (state.value != null) {
                                ((Shader) state.value).setLocalMatrix(m);
                                p.setShader((Shader) state.value);
                                p.setAlpha(Math.round(fullPath.fillAlpha * 255.0f));
                            } else {
                                int color;
                                p.setShader(null);
                                p.setAlpha(255);
                                int alpha = state.state;
                                fullAlpha = fullPath.fillAlpha;
                                PorterDuff.Mode vectorDrawableCompat = VPathDefaults.DEFAULT_TINT_MODE;
                                // Without a shader, fillAlpha scales the color's own alpha. For
                                // example, 0x80FF0000 with fillAlpha 0.5 becomes 0x40FF0000.
                                color = ((int) (((float) Color.alpha(alpha)) * fullAlpha)) << 24;
                                p.setColor((alpha & 16777215) | color);
                            }
                            p.setColorFilter(null);
                            // fillType 0 selects WINDING, and any other value selects EVEN_ODD.
                            clipPath.setFillType(fullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(clipPath, p);
                        }
                        ExecutorPool colorState = fullPath.strokeColor;
                        // The stroke follows the same shader-or-color rule as the fill and draws
                        // the same transformed path.
                        if (((Shader) colorState.value) != null || colorState.state != 0) {
                            float fullAlpha;
                            int color;
                            if (strokePaint == null) {
                                strokePaint = new Paint(1);
                                strokePaint.setStyle(Paint.Style.STROKE);
                            }
                            Paint p2 = strokePaint;
                            Paint.Join join = fullPath.join;
                            if (join != null) {
                                p2.setStrokeJoin(join);
                            }
                            Paint.Cap cap = fullPath.cap;
                            if (cap != null) {
                                p2.setStrokeCap(cap);
                            }
                            p2.setStrokeMiter(fullPath.strokeMiter);
                            if (colorState.value != null) {
                                ((Shader) colorState.value).setLocalMatrix(m);
                                p2.setShader((Shader) colorState.value);
                                p2.setAlpha(Math.round(fullPath.strokeAlpha * 255.0f));
                            } else {
                                p2.setShader(null);
                                p2.setAlpha(255);
                                color = colorState.state;
                                fullAlpha = fullPath.strokeAlpha;
                                PorterDuff.Mode vectorDrawableCompat2 = VPathDefaults.DEFAULT_TINT_MODE;
                                p2.setColor((color & 16777215) | ((((int) (((float) Color.alpha(color)) * fullAlpha)) << 24)));
                            }
                            p2.setColorFilter(null);
                            float f = minScale * scale;
                            length = fullPath.strokeWidth;
                            p2.setStrokeWidth(length * f);
                            canvas.drawPath(clipPath, p2);
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    public float getAlpha() {
        // A rootAlpha of 255 reads as 1.0, and 128 reads as about 0.502.
        return ((float) getRootAlpha()) / 255.0f;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setAlpha(float alpha) {
        // The conversion truncates, so 0.5 becomes 127, not 128.
        setRootAlpha((int) (255.0f * alpha));
    }

    public void setRootAlpha(int alpha) {
        // The value is stored as given, with no clamping to the range 0 to 255.
        rootAlpha = alpha;
    }
}
