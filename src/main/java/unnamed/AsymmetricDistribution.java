/*
 * Piecewise rational distribution whose two pieces meet at skew, with sharpness shaping each side;
 * pdf is the derivative of cdf on each side.
 */
package unnamed;

public final class AsymmetricDistribution extends Distribution {
    public double sharpness;
    public double skew;

    @Override
    public final double cdf(double d) {
        double d2 = this.skew;
        double d3 = this.sharpness;
        // Both branches give skew at d = skew, so the curve is continuous there. For skew 0.3, the
        // left gives (0.3*0.3)/0.3 and the right gives 1 + (-0.7*0.7)/0.7, both 0.3.
        return d < d2 ? (d2 * d) / (((d2 - d) * d3) + d) : 1.0d + ((d - 1.0d) * (1.0d - d2)) / ((1.0d - d) - ((d2 - d) * d3));
    }

    @Override
    public final double pdf(double d) {
        double d2 = this.skew;
        double d3 = this.sharpness;
        if (d < d2) {
            double d4 = ((d2 - d) * d3) + d;
            return (d3 * d2 * d2) / (d4 * d4);
        }
        double d5 = d2 - 1.0d;
        double d6 = -d3;
        double d7 = ((d2 - d) * d6) - d;
        double d8 = 1.0d + d7;
        return ((d5 * d3) * d5) / (d8 * d8);
    }
}
