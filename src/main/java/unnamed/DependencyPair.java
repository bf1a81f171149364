/*
 * Implements DependencySource by holding a BooleanHolder and a ServiceCenterActivity, both set
 * once in the constructor.
 */
package unnamed;

public final class DependencyPair implements DependencySource {
    public final BooleanHolder dataSource;
    public final ServiceCenterActivity sessionSource;

    public DependencyPair(BooleanHolder dataSource, ServiceCenterActivity sessionSource) {
        this.dataSource = dataSource;
        this.sessionSource = sessionSource;
    }
}
