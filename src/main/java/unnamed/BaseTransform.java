package unnamed;

/**
 * Used by DelegatingTransform: a two-way transform of a double; the subclass
 * overrides both directions.
 */
public abstract class BaseTransform {
    public abstract double forward(double d);

    public abstract double backward(double d);
}
