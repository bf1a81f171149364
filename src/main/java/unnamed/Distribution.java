package unnamed;

/**
 * Base that AsymmetricDistribution extends, with the methods it overrides.
 */
public abstract class Distribution {
    public abstract double cdf(double d);
    public abstract double pdf(double d);
}
