package unnamed;

/**
 * Base that AsymmetricDistribution extends; written from it: the methods it overrides.
 */
public abstract class Distribution {
    public abstract double cdf(double d);
    public abstract double pdf(double d);
}
