/*
 * Adds each instance to the shared InstanceRegistry.registry as it is constructed.
 */
package unnamed;

public final class RegistryEntry extends InstanceRegistry {
    {
        InstanceRegistry.registry.add(this);
    }
}
