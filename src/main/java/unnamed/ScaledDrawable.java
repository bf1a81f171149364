/*
 * Drawable that measures a text line from a LineStyle once, in its constructor. It fixes its
 * intrinsic size from the measured bounds, scale and insets. In draw it shrinks that content to
 * fit the current bounds, centers it vertically and places it horizontally by gravity. A single
 * DrawContext is reused across draws and receives the canvas before ScaleLayout draws into it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ScaledDrawable extends Drawable {
    public static final int DEFAULT_VALUE;
    public final ScaleLayout layout;
    public final int gravity;
    public final Drawable innerDrawable;
    public final DrawContext drawContext;
    public final int intrinsicWidth;
    public final int intrinsicHeight;

    static {
        DEFAULT_VALUE = 0;
    }

    public ScaledDrawable(LineStyle lineStyle) {
        TextBuilder builder = new TextBuilder(lineStyle.name);
        TextColor color = new TextColor(lineStyle.color);
        Float size = lineStyle.width;
        Integer style = 0;
        if (style == null) {
            throw new IllegalStateException("A style is required. Use setStyle()");
        }
        // A null line width ends construction with IllegalStateException.
        if (size == null) {
            throw new IllegalStateException("A size is required. Use setStyle()");
        }
        TextSize textSize = new TextSize(size.floatValue());
        RequestArgs requestArgs = new RequestArgs(style.intValue(), textSize);
        Measurable measurable = builder.measurable;
        Bounds bounds;
        // Without a measurable the bounds are all zero, so only the insets give the drawable any
        // size.
        if (measurable == null) {
            bounds = new FixedSegment(0.0f, 0.0f, 0.0f, 0.0f);
        } else {
            bounds = measurable.measure(requestArgs);
        }
        ScaleLayout scaleLayout = new ScaleLayout(bounds, size);
        scaleLayout.color = color;
        this.layout = scaleLayout;
        this.gravity = lineStyle.style;
        this.innerDrawable = null;
        this.drawContext = new DrawContext();
        float width = bounds.width;
        float scale = layout.scale;
        Insets insets = layout.insets;
        // Adding 0.99 before truncating rounds fractions up: width 10.3 at scale 1 with no insets
        // gives 11.29, so 11.
        this.intrinsicWidth = (int) (width * scale + 0.99 + insets.left + insets.right);
        // The top and bottom parts are each rounded up on their own before the two are added.
        this.intrinsicHeight = (int) (bounds.top * scale + 0.99 + insets.top)
                + (int) (bounds.bottom * scale + 0.99 + insets.bottom);
        // Bounds start at the intrinsic size, so a drawable that is never resized draws at scale 1
        // with no offset.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int saveCount = canvas.save();
        try {
            Drawable drawable = this.innerDrawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            int width = bounds.width();
            int height = bounds.height();
            int intrinsicWidth = this.intrinsicWidth;
            int intrinsicHeight = this.intrinsicHeight;
            float min;
            // Content is only ever shrunk: 200x50 in 100x100 bounds gives min(0.5, 2.0) = 0.5, a
            // 100x25 result and top = (100 - 25) / 2 = 37.
            if (intrinsicWidth <= width && intrinsicHeight <= height) {
                min = 1.0f;
            } else {
                min = Math.min((float) width / intrinsicWidth, (float) height / intrinsicHeight);
            }
            int scaledWidth = (int) (intrinsicWidth * min + 0.5f);
            int top = (height - (int) (intrinsicHeight * min + 0.5f)) / 2;
            // 1 centers horizontally, 2 aligns to the right, anything else to the left
            int left;
            if (gravity == 1) {
                left = (width - scaledWidth) / 2;
            } else if (gravity == 2) {
                left = width - scaledWidth;
            } else {
                left = 0;
            }
            // Translate and scale are skipped when they would change nothing; restoreToCount
            // undoes them either way.
            if (top != 0 || left != 0) {
                canvas.translate(left, top);
            }
            if (Float.compare(min, 1.0f) != 0) {
                canvas.scale(min, min);
            }
            DrawContext context = this.drawContext;
            context.canvas = canvas;
            // The reused context gets this draw's canvas and a new CanvasState before the layout
            // draws.
            context.state = new CanvasState(null, canvas);
            this.layout.draw(context);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent, so the view behind is always drawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        Drawable drawable = this.innerDrawable;
        // Any inner drawable follows this drawable's bounds.
        if (drawable != null) {
            drawable.setBounds(rect);
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
