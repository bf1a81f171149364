/*
 * Describes CAM16 viewing conditions. The static block derives one shared DEFAULT from the
 * CacheUtils white point, mid-gray Y and RGB matrix. The constructor only stores its ten
 * precomputed values in argument order.
 */
package unnamed;

public final class CamViewingConditions {
    public static final CamViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float surround;
    public final float discountFactor;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    // Viewing conditions derived from the default white point and adapting luminance.
    static {
        float[] whitePoint = CacheUtils.whitePointD65;
        float adaptingLuminance = (float) (CacheUtils.yForMidGray() * 63.66197723675813 / 100.0);
        float[][] matrix = CacheUtils.cam16RgbMatrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // Each channel of the white point is the dot product of one matrix row with the white XYZ.
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        // The compared value is the constant 1.0, so surround is always 0.69.
        float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        // Clamps the degree of adaptation D into [0, 1].
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel blends full adaptation with none: D = 1 gives 100/rW, and D = 0 gives 1.
        float[] rgbD = {100.0F / rW * degree + 1.0F - degree, 100.0F / gW * degree + 1.0F - degree, 100.0F / bW * degree + 1.0F - degree};
        float factor = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float factor4 = factor * factor * factor * factor;
        float factor4F = 1.0F - factor4;
        // Built from k = 1/(5La + 1): the cube-root term dominates when k^4 is small, and La
        // dominates as k^4 nears 1.
        float flValue = 0.1F * factor4F * factor4F * (float) Math.cbrt(adaptingLuminance * 5.0) + factor4 * adaptingLuminance;
        float backgroundRatio = CacheUtils.yForMidGray() / whitePoint[1];
        double ratio = backgroundRatio;
        // With backgroundRatio n = 0.25, z = 0.5 + 1.48 = 1.98, and nbb = 0.725 / 0.25^0.2 ≈
        // 0.957.
        float zValue = (float) Math.sqrt(ratio) + 1.48F;
        float nbbValue = 0.725F / (float) Math.pow(ratio, 0.2);
        float[] rgbAFactors = new float[3];
        rgbAFactors[0] = (float) Math.pow(rgbD[0] * flValue * rW / 100.0, 0.42);
        rgbAFactors[1] = (float) Math.pow(rgbD[1] * flValue * gW / 100.0, 0.42);
        float bA = (float) Math.pow(rgbD[2] * flValue * bW / 100.0, 0.42);
        rgbAFactors[2] = bA;
        float rA = rgbAFactors[0];
        float gA = rgbAFactors[1];
        // The achromatic response weights the compressed channels 2 : 1 : 0.05 and scales by nbb.
        // nbb also fills ncb, discountFactor is 1.0 and flRoot is fl^0.25.
        DEFAULT = new CamViewingConditions(backgroundRatio,
                (400.0F * bA / (bA + 27.13F) * 0.05F
                + (rA * 400.0F / (rA + 27.13F) * 2.0F + gA * 400.0F / (gA + 27.13F))) * nbbValue, nbbValue, nbbValue, surround, 1.0F,
                rgbD, flValue, (float) Math.pow(flValue, 0.25), zValue);
    }

    public CamViewingConditions(float f, float f2, float f3, float f4, float f5, float f6, float[] fArr, float f7, float f8, float f9) {
        this.backgroundRatio = f;
        this.achromaticResponse = f2;
        this.nbb = f3;
        this.ncb = f4;
        this.surround = f5;
        this.discountFactor = f6;
        this.rgbD = fArr;
        this.fl = f7;
        this.flRoot = f8;
        this.z = f9;
    }
}
