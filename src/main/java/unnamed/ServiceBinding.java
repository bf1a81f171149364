/*
 * Immutable link from a service type to its implementation class and the DataSource5 factory
 * supplied with it.
 */
package unnamed;

public final class ServiceBinding {
    public final Class implClass;
    public final DataSource5 factory;
    public final Class serviceClass;

    public ServiceBinding(Class serviceClass, Class implClass, DataSource5 factory) {
        this.serviceClass = serviceClass;
        this.implClass = implClass;
        this.factory = factory;
    }
}
