/*
 * Abstract subclass of AbstractTaskBase2 that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractBaseModel extends AbstractTaskBase2 {
    public AbstractBaseModel() {
    }
}
