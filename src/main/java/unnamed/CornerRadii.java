package unnamed;

/**
 * The four corner radii of a smooth rounded rectangle (HnCurvatureRoundUtils), and per corner the
 * ratio of the shorter side to the edge the corner shares, which sets how far its curve runs.
 */
public final class CornerRadii {
    public float topLeft;
    public float topRight;
    public float bottomRight;
    public float bottomLeft;
    public float topLeftRatio;
    public float topRightRatio;
    public float bottomRightRatio;
    public float bottomLeftRatio;
}
