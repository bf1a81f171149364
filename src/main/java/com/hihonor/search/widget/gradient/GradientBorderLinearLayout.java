/*
 * The constructor reads gradient colors, stop positions, corner radius, stroke settings, angle and
 * two state colors from styled attributes, and builds one border paint plus two fill paints.
 * dispatchDraw paints a left and a right half-capsule fill from the clip bounds, lets the children
 * draw, then draws a rounded rectangle with the border paint on top. That paint is shaded by a
 * gradient rebuilt on each pass. updateBgColors recolors the two fills for a chosen side and posts
 * a redraw.
 */
package com.hihonor.search.widget.gradient;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hihonor.search.R;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AttrIds2;

public final class GradientBorderLinearLayout extends LinearLayout {
    /**
     * Degrees by which the gradient is rotated; 0 leaves it unrotated.
     */
    public float angle;
    public Paint gradientPaint;
    public LinearGradient gradient;
    public int startColor;
    public int centerColor;
    /**
     * Stays null unless both the start and end colors are non-zero or a color array resource is
     * given; while it is null, no gradient is built.
     */
    public int[] colors;
    /**
     * May stay null, in which case LinearGradient spaces the colors evenly; when it is set,
     * LinearGradient needs it to be as long as colors.
     */
    public float[] positions;
    public float cornerRadius;
    public int strokeColor;
    public float strokeWidth;
    /**
     * Reused on every draw and reset before each rotation, so angles do not accumulate.
     */
    public Matrix gradientMatrix = new Matrix();
    public int activeColor;
    public int inactiveColor;
    public Paint leftBgPaint;
    public Paint rightBgPaint;
    /**
     * midRight is the right edge of the left fill rectangle and midLeft the left edge of the right
     * one; both default to 0.
     */
    public float midLeft;
    public float midRight;

    public GradientBorderLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds2.roundedAttrIds);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes,
                "context.obtainStyledAttr\u2026R.styleable.GradientView)");
        startColor = obtainStyledAttributes.getColor(9, 0);
        centerColor = obtainStyledAttributes.getColor(3, 0);
        int color = obtainStyledAttributes.getColor(6, 0);
        // Builds a two-stop gradient from start and end, widened to three stops only when the
        // center color is also non-zero; for example, red, 0, blue gives {red, blue}.
        if (startColor != 0) {
            if (color != 0) {
                colors = new int[]{startColor, color};
                if (centerColor != 0) {
                    colors = new int[]{startColor, centerColor, color};
                }
            }
        }
        cornerRadius = obtainStyledAttributes.getDimension(5, 0.0f);
        strokeColor = obtainStyledAttributes.getColor(8, 0);
        obtainStyledAttributes.getColor(11, 0);
        strokeWidth = obtainStyledAttributes.getDimension(12, 0.0f);
        angle = obtainStyledAttributes.getFloat(0, 0.0f);
        int colorArrayId = obtainStyledAttributes.getResourceId(4, 0);
        // A color array resource replaces any colors built above; zero entries are skipped, so an
        // array of red, 0, blue yields {red, blue}.
        if (colorArrayId != 0) {
            TypedArray obtainTypedArray = getResources().obtainTypedArray(colorArrayId);
            Intrinsics.checkNotNullExpressionValue(obtainTypedArray, "resources.obtainTypedArray(colorArrayId)");
            ArrayList<Integer> arrayList = new ArrayList<>();
            int length = obtainTypedArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                int color3 = obtainTypedArray.getColor(i2, 0);
                if (color3 != 0) {
                    arrayList.add(Integer.valueOf(color3));
                }
            }
            colors = ArraysKt.toIntArray(arrayList.toArray(new Integer[0]));
            obtainTypedArray.recycle();
        }
        int resourceId = obtainStyledAttributes.getResourceId(7, 0);
        // Negative entries are skipped, while a missing entry reads as 0 and is kept.
        if (resourceId != 0) {
            TypedArray obtainTypedArray2 = getResources().obtainTypedArray(resourceId);
            Intrinsics.checkNotNullExpressionValue(obtainTypedArray2, "resources.obtainTypedArray(positionArrayId)");
            ArrayList<Float> arrayList2 = new ArrayList<>();
            int length2 = obtainTypedArray2.length();
            for (int i4 = 0; i4 < length2; i4++) {
                float f = obtainTypedArray2.getFloat(i4, 0.0f);
                if (f >= 0.0f) {
                    arrayList2.add(Float.valueOf(f));
                }
            }
            positions = ArraysKt.toFloatArray(arrayList2.toArray(new Float[0]));
            obtainTypedArray2.recycle();
        }
        activeColor = obtainStyledAttributes.getColor(2, 0);
        inactiveColor = obtainStyledAttributes.getColor(1, 0);
        // Every attribute read happens before this recycle; the array must not be used after it.
        obtainStyledAttributes.recycle();
        Paint BorderPaint = new Paint();
        BorderPaint.setAntiAlias(true);
        gradientPaint = BorderPaint;
        // Only a positive width switches the paint to STROKE; otherwise it keeps the default FILL
        // style, so the final round rect is filled over the children.
        if (strokeWidth > 0.0f) {
            BorderPaint.setStyle(Paint.Style.STROKE);
            Paint BorderPaint2 = gradientPaint;
            if (BorderPaint2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gradientPaint");
                BorderPaint2 = null;
            }
            BorderPaint2.setStrokeWidth(strokeWidth);
        }
        // This color shows as the border color whenever no gradient shader is set on the paint.
        if (strokeColor != 0) {
            Paint BorderPaint3 = gradientPaint;
            if (BorderPaint3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gradientPaint");
                BorderPaint3 = null;
            }
            BorderPaint3.setColor(strokeColor);
        }
        // Both fill paints start translucent, and updateBgColors later swaps their colors.
        Paint BorderPaint4 = new Paint();
        BorderPaint4.setAntiAlias(true);
        BorderPaint4.setStyle(Paint.Style.FILL);
        BorderPaint4.setColor(getContext().getResources().getColor(R.color.color_translucent));
        leftBgPaint = BorderPaint4;
        Paint BorderPaint5 = new Paint();
        BorderPaint5.setAntiAlias(true);
        BorderPaint5.setStyle(Paint.Style.FILL);
        BorderPaint5.setColor(getContext().getResources().getColor(R.color.color_translucent));
        rightBgPaint = BorderPaint5;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // With a null canvas the rect stays empty, height is 0 and the canvas drawing below is
        // skipped.
        Rect rect = new Rect();
        if (canvas != null) {
            canvas.getClipBounds(rect);
        }
        // The clip height doubles as the rotation pivot: a 300 by 100 clip rotates the gradient
        // about (100, 100).
        float height = new RectF(rect).height();
        if (colors != null) {
            // Rebuilt from colors on each pass, running from the top-left to the bottom-right of
            // the measured size; if colors is null, any earlier gradient stays in place.
            gradient = new LinearGradient(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(),
                    colors, positions, Shader.TileMode.CLAMP);
            if (angle != 0.0f) {
                gradientMatrix.reset();
                gradientMatrix.postRotate(angle, height, height);
                Shader shader = gradient;
                if (shader != null) {
                    shader.setLocalMatrix(gradientMatrix);
                }
            }
        }
        if (gradient != null) {
            Paint gradientPaint2 = gradientPaint;
            if (gradientPaint2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gradientPaint");
                gradientPaint2 = null;
            }
            gradientPaint2.setShader(gradient);
        }
        // Left half-capsule: the box is made as wide as it is tall, so a 180 degree arc from 90
        // degrees fills its left half-disk. With a 300 by 100 clip and a stroke of 4, the box
        // spans 2..96 by 2..96.
        if (canvas != null && canvas.getWidth() > 0) {
            Rect clipBounds = new Rect();
            canvas.getClipBounds(clipBounds);
            RectF rectF = new RectF(clipBounds);
            rectF.left += strokeWidth / 2.0f;
            rectF.top += strokeWidth / 2.0f;
            rectF.bottom -= strokeWidth;
            rectF.right = rectF.left + rectF.height();
            Paint paint = leftBgPaint;
            if (paint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("leftBgPaint");
                paint = null;
            }
            canvas.drawArc(rectF, 90.0f, 180.0f, false, paint);
            RectF rectF2 = new RectF(clipBounds);
            rectF2.top += strokeWidth / 2.0f;
            rectF2.bottom -= strokeWidth;
            rectF2.right = midRight;
            // Starts at the arc's horizontal center (49 in the example) and runs to midRight,
            // joining the half-disk into one shape.
            rectF2.left = (rectF.left + ((rectF.right - rectF.left) / 2.0f));
            Paint paint2 = leftBgPaint;
            if (paint2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("leftBgPaint");
                paint2 = null;
            }
            canvas.drawRect(rectF2, paint2);
            Rect clipBounds2 = new Rect();
            canvas.getClipBounds(clipBounds2);
            RectF rectF3 = new RectF(clipBounds2);
            // Right half-capsule: the box is squared against the clip's right edge, and the arc
            // from 270 degrees fills its right half-disk. With the same clip, it spans 204..298 by
            // 2..98.
            rectF3.right = (rectF3.right - (strokeWidth / 2.0f));
            rectF3.top = (rectF3.top + (strokeWidth / 2.0f));
            rectF3.bottom = (rectF3.bottom - (strokeWidth / 2.0f));
            rectF3.left = ((((float) clipBounds2.right) - rectF3.height()));
            Paint paint3 = rightBgPaint;
            if (paint3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rightBgPaint");
                paint3 = null;
            }
            canvas.drawArc(rectF3, 270.0f, 180.0f, false, paint3);
            RectF rectF4 = new RectF(clipBounds2);
            rectF4.top += strokeWidth / 2.0f;
            rectF4.bottom -= strokeWidth / 2.0f;
            // Runs from midLeft to the right arc's center, which is 251 in the example.
            rectF4.right = (rectF3.right - ((rectF3.right - rectF3.left) / 2.0f));
            rectF4.left = midLeft;
            Paint paint4 = rightBgPaint;
            if (paint4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rightBgPaint");
                paint4 = null;
            }
            canvas.drawRect(rectF4, paint4);
        }
        // The fills are drawn before the children and the border after them, so the children sit
        // between the two layers.
        super.dispatchDraw(canvas);
        if (!(canvas == null || canvas.getWidth() <= 0)) {
            Rect clipBounds3 = new Rect();
            canvas.getClipBounds(clipBounds3);
            RectF rectF5 = new RectF(clipBounds3);
            // Inset by half the stroke width because a stroke is centered on its path; this keeps
            // the whole border inside the clip.
            rectF5.left += strokeWidth / 2.0f;
            rectF5.right -= strokeWidth / 2.0f;
            rectF5.top += strokeWidth / 2.0f;
            rectF5.bottom -= strokeWidth / 2.0f;
            float rx = cornerRadius;
            Paint paint5 = gradientPaint;
            if (paint5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gradientPaint");
                paint5 = null;
            }
            canvas.drawRoundRect(rectF5, rx, rx, paint5);
        }
    }

    /**
     * With z true, an i of 1 lights the left fill and an i of 2 the right, and any other value
     * leaves both inactive; with z false, both return to translucent. postInvalidate lets this be
     * called off the UI thread.
     */
    public final void updateBgColors(boolean z, int i) {
        Paint paint;
        if (z) {
            Paint paint3 = leftBgPaint;
            if (paint3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("leftBgPaint");
                paint3 = null;
            }
            paint3.setColor(i == 1 ? activeColor : inactiveColor);
            Paint paint4 = rightBgPaint;
            if (paint4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rightBgPaint");
                paint = null;
            } else {
                paint = paint4;
            }
            paint.setColor(i == 2 ? activeColor : inactiveColor);
        } else {
            Paint paint5 = leftBgPaint;
            if (paint5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("leftBgPaint");
                paint5 = null;
            }
            paint5.setColor(getContext().getResources().getColor(R.color.color_translucent));
            Paint paint6 = rightBgPaint;
            if (paint6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rightBgPaint");
                paint6 = null;
            }
            paint6.setColor(getContext().getResources().getColor(R.color.color_translucent));
        }
        postInvalidate();
    }
}
