/*
 * Scales the bounds of a wrapped Measurable by per-side ratios, each taken from a requested width
 * or height resolved through Spacer for the given args.
 */
package unnamed;

public final class ResizeTransform extends Measurable {
    public Measurable source;
    public float widthValue;
    public int widthType;
    public float heightValue;
    public int heightType;
    public boolean keepAspectRatio;

    @Override public final Bounds transform(RequestArgs args) {
        final Bounds source = this.source.transform(args);
        final int heightType = this.heightType;
        final int widthType = this.widthType;
        // -1 keeps the original size on that side
        if (widthType == -1 && heightType == -1) return source;
        final float widthValue = this.widthValue;
        final float heightValue = this.heightValue;
        double widthRatio, heightRatio;
        if (widthType == -1 || heightType == -1) {
            // Only one side given: both sides use its ratio
            if (widthType != -1 && heightType == -1) {
                // The ratio is the resolved value times the requested value over the source size;
                // for example, a resolve result of 2, widthValue 50 and source width 200 give 0.5
                // for both sides, which keeps proportions.
                widthRatio = heightRatio = Spacer.resolve(widthType, args) * widthValue / source.width;
            } else {
                widthRatio = heightRatio = Spacer.resolve(heightType, args) * heightValue / source.height;
            }
        } else {
            // Both sides given
            widthRatio = Spacer.resolve(widthType, args) * widthValue / source.width;
            heightRatio = Spacer.resolve(heightType, args) * heightValue / source.height;

            if (keepAspectRatio) {
                // Retain smaller ratio
                widthRatio = heightRatio = Math.min(widthRatio, heightRatio);
            }
        }

        return new ScaledBounds(source, widthRatio, heightRatio);
    }

    /**
     * Reports the unscaled source size; scaling applies only to the bounds returned by transform.
     */
    @Override public final int getWidth() {
        return source.getWidth();
    }
    @Override public final int getHeight() {
        return source.getHeight();
    }
}
