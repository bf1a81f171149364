package unnamed;

/**
 * Mode 2 holds a width and miter limit. The default constructor leaves mode 0 with zero width.
 */
public final class StrokeStyle {
    public int mode;
    public float miterLimit;
    public float width;
    /** The stroke's colour resource id (the round-drawable stroke form below). */
    public int color;

    public StrokeStyle() {
        this.mode = 0;
    }

    public StrokeStyle(float f) {
        // The miter limit defaults to 10.
        this(f, 10.0f);
    }

    public StrokeStyle(float f, float f2) {
        this.mode = 2;
        this.width = f;
        this.miterLimit = f2;
    }

    public StrokeStyle(float f, float f2, int i) {
        this.mode = i;
        // Mode 3 ignores the width and miter arguments, leaving both at 0.
        if (i != 3) {
            this.width = f;
            this.miterLimit = f2;
        }
    }

    /**
     * A round drawable's border: the colour resource id, the width in pixels and the style the
     * card passes (MultiColumnStrategy's play mark uses 9).
     */
    public StrokeStyle(int color, int width, int mode) {
        this.mode = mode;
        this.color = color;
        this.width = width;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 2:
                return "BasicStroke{width=" + this.width + ", miterLimit=" + this.miterLimit + "}";
            default:
                // Only mode 2 gets the descriptive form.
                return super.toString();
        }
    }
}
