package unnamed;

/**
 * One corner of a smooth rounded rectangle (RoundedCornerCalculator): a cubic curve through
 * points 1 to 4, an arc on the oval from startAngle over sweepAngle, and a cubic through points 5
 * to 8. Point 1 starts the first curve and point 5 the second; 2, 3 and 6, 7 are their control
 * points, 4 and 8 their ends.
 */
public final class CornerSegment {
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float x3;
    public float y3;
    public float x4;
    public float y4;
    public float x5;
    public float y5;
    public float x6;
    public float y6;
    public float x7;
    public float y7;
    public float x8;
    public float y8;
    public float ovalLeft;
    public float ovalTop;
    public float ovalRight;
    public float ovalBottom;
    public float startAngle;
    public float sweepAngle;
}
