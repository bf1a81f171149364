/*
 * Shape model for a rectangle: each corner has a treatment and a size measurer, and each side has
 * an edge object. fromAttributes reads a style ID and an overlay ID from view attributes and hands
 * them to createFromStyle. createFromStyle layers the two as themes and reads a shared corner
 * family and size, then per-corner overrides that fall back to the shared values. isRoundRect
 * checks whether the model reduces to a uniform rounded rectangle for given bounds, and toBuilder
 * moves every field into a ShapeAppearanceBuilder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class DrawableResources {
  /**
   * Shared ShortSideScale instance built with the factor 0.5.
   */
  public static final ShortSideScale HALF_SIZE = new ShortSideScale(0.5f);
  public RectMeasurer bottomLeftCornerSize;
  public TextBindingAdapter bottomLeftCorner;
  public RectMeasurer bottomRightCornerSize;
  public TextBindingAdapter bottomRightCorner;
  public AnalyticsHolder bottomEdge;
  public AnalyticsHolder leftEdge;
  public AnalyticsHolder rightEdge;
  public RectMeasurer topLeftCornerSize;
  public TextBindingAdapter topLeftCorner;
  public RectMeasurer topRightCornerSize;
  public TextBindingAdapter topRightCorner;
  public AnalyticsHolder topEdge;

  /**
   * Defaults: every corner is rounded with an absolute size of zero, so the shape starts with
   * square corners, and every edge comes from createDefaultEdge.
   */
  public DrawableResources() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = DefaultCoroutineContext.createDefaultEdge();
        this.rightEdge = DefaultCoroutineContext.createDefaultEdge();
        this.bottomEdge = DefaultCoroutineContext.createDefaultEdge();
        this.leftEdge = DefaultCoroutineContext.createDefaultEdge();
    }

  public static ShapeAppearanceBuilder createFromStyle(Context context, int resId, int defaultResId, RectMeasurer resources) {
        // The overlay theme, when given, wraps the base style, so attributes it defines take
        // precedence over the base style's.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, resId);
        // Zero means no overlay.
        if (defaultResId != 0) {
            themedContext = new ContextThemeWrapper(themedContext, defaultResId);
        }
        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        TypedArray shapeAppearance = themedContext.obtainStyledAttributes(Styleables.shapeAppearance);

        try {
            // Index 0 holds the shared corner family, and each corner's own family (indexes 3, 4,
            // 2, 1) falls back to it. Example: shared family 1 with no per-corner values gives all
            // four corners family 1.
            int defaultValue = shapeAppearance.getInt(0, 0);
            int topLeftCornerResId = shapeAppearance.getInt(3, defaultValue);
            int topRightCornerResId = shapeAppearance.getInt(4, defaultValue);
            int bottomRightCornerResId = shapeAppearance.getInt(2, defaultValue);
            int bottomLeftCornerResId = shapeAppearance.getInt(1, defaultValue);
            // Size lookup has two levels. Index 5 gives a shared size that falls back to the
            // passed-in default. Indexes 8, 9, 7 and 6 give per-corner sizes that fall back to
            // that shared size.
            RectMeasurer cornerSize = readCornerSize(shapeAppearance, 5, resources);
            RectMeasurer topLeftCornerSize = readCornerSize(shapeAppearance, 8, cornerSize);
            RectMeasurer topRightCornerSize = readCornerSize(shapeAppearance, 9, cornerSize);
            RectMeasurer bottomRightCornerSize = readCornerSize(shapeAppearance, 7, cornerSize);
            RectMeasurer bottomLeftCornerSize = readCornerSize(shapeAppearance, 6, cornerSize);

          ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            // Each treatment is built from its family value by createStrategy, stored on the
            // builder, and then passed to validateCorner.
            TextBindingAdapter topLeftTreatment = DefaultCoroutineContext.createStrategy(topLeftCornerResId);
            builder.topLeftCorner = topLeftTreatment;
            ShapeAppearanceBuilder.validateCorner(topLeftTreatment);
            builder.topLeftCornerSize = topLeftCornerSize;
            TextBindingAdapter topRightTreatment = DefaultCoroutineContext.createStrategy(topRightCornerResId);
            builder.topRightCorner = topRightTreatment;
            ShapeAppearanceBuilder.validateCorner(topRightTreatment);
            builder.topRightCornerSize = topRightCornerSize;
            TextBindingAdapter bottomRightTreatment = DefaultCoroutineContext.createStrategy(bottomRightCornerResId);
            builder.bottomRightCorner = bottomRightTreatment;
            ShapeAppearanceBuilder.validateCorner(bottomRightTreatment);
            builder.bottomRightCornerSize = bottomRightCornerSize;
            TextBindingAdapter bottomLeftTreatment = DefaultCoroutineContext.createStrategy(bottomLeftCornerResId);
            builder.bottomLeftCorner = bottomLeftTreatment;
            ShapeAppearanceBuilder.validateCorner(bottomLeftTreatment);
            builder.bottomLeftCornerSize = bottomLeftCornerSize;
            return builder;
        } finally {
            shapeAppearance.recycle();
        }
    }

  /**
   * Only the style ID (index 0) and overlay ID (index 1) are needed, so the TypedArray is recycled
   * before building. A missing ID reads as 0. A zero absolute size is the final fallback when
   * neither style sets a size.
   */
  public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0);
        TypedArray attributes = context.obtainStyledAttributes(set, Styleables.shapeAppearanceSource, defStyleAttr, defStyleRes);
        int resourceId = attributes.getResourceId(0, 0);
        int overlayResourceId = attributes.getResourceId(1, 0);
        attributes.recycle();
        return createFromStyle(context, resourceId, overlayResourceId, defaultCornerSize);
    }

  /**
   * The raw TypedValue type decides the measurer. Type 5 (TYPE_DIMENSION) becomes an
   * AbsoluteCornerSize in whole pixels, for example 8dp at density 2 gives 16. Type 6
   * (TYPE_FRACTION) becomes a ShortSideScale of the fraction, so "50%" gives 0.5. A missing value
   * or any other type returns defaultSize.
   */
  public static RectMeasurer readCornerSize(TypedArray attributes, int index, RectMeasurer defaultSize) {
        TypedValue peekValue = attributes.peekValue(index);
        if (peekValue == null) {
            return defaultSize;
        }
        int type = peekValue.type;
        if (type == 5) {
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, attributes.getResources().getDisplayMetrics()));
        } else if (type == 6) {
            return new ShortSideScale(peekValue.getFraction(1.0f, 1.0f));
        } else {
            return defaultSize;
        }
    }

  public final boolean isRoundRect(RectF bounds) {
        // Uses an exact class match, so a subclass of AnalyticsHolder on any edge makes the result
        // false.
        boolean edgesAreDefault = this.leftEdge.getClass().equals(AnalyticsHolder.class)
                && this.rightEdge.getClass().equals(AnalyticsHolder.class)
                && this.topEdge.getClass().equals(AnalyticsHolder.class)
                && this.bottomEdge.getClass().equals(AnalyticsHolder.class);
        // Sizes are measured against these bounds and compared with float ==. Example: 8, 8, 8, 8
        // with default edges and rounded corners gives true; 8, 8, 8, 0 gives false.
        float topLeftSize = topLeftCornerSize.computeRatio(bounds);
        boolean cornerSizesAreEqual = topRightCornerSize.computeRatio(bounds) == topLeftSize && bottomLeftCornerSize.computeRatio(bounds) == topLeftSize && bottomRightCornerSize.computeRatio(bounds) == topLeftSize;
        boolean cornersAreRound = (this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment);
        return edgesAreDefault && cornerSizesAreEqual && cornersAreRound;
    }

  public final ShapeAppearanceBuilder toBuilder() {
        // The defaults set here are all overwritten below, so the builder ends up holding the same
        // corner, size and edge objects as this model, not copies.
        ShapeAppearanceBuilder model = new ShapeAppearanceBuilder(0);
        model.topLeftCorner = new RoundedCornerTreatment();
        model.topRightCorner = new RoundedCornerTreatment();
        model.bottomRightCorner = new RoundedCornerTreatment();
        model.bottomLeftCorner = new RoundedCornerTreatment();
        model.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        model.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        model.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        model.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        model.topEdge = DefaultCoroutineContext.createDefaultEdge();
        model.rightEdge = DefaultCoroutineContext.createDefaultEdge();
        model.bottomEdge = DefaultCoroutineContext.createDefaultEdge();
        model.topLeftCorner = this.topLeftCorner;
        model.topRightCorner = this.topRightCorner;
        model.bottomRightCorner = this.bottomRightCorner;
        model.bottomLeftCorner = this.bottomLeftCorner;
        model.topLeftCornerSize = this.topLeftCornerSize;
        model.topRightCornerSize = this.topRightCornerSize;
        model.bottomRightCornerSize = this.bottomRightCornerSize;
        model.bottomLeftCornerSize = this.bottomLeftCornerSize;
        model.topEdge = this.topEdge;
        model.rightEdge = this.rightEdge;
        model.bottomEdge = this.bottomEdge;
        model.leftEdge = this.leftEdge;
        return model;
    }

  /**
   * Leaves every field null; callers must assign all of them before isRoundRect, which
   * dereferences the edges, sizes and corners.
   */
  public DrawableResources(int unused) {}
}
