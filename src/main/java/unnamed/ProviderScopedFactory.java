/*
 * Creates sessions through a shared registry, giving every session for the same provider id the
 * same provider list, created on first use and kept in the registry afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProviderScopedFactory extends ProviderSessionBase {
    public final ProviderRegistry2 registry;

    public ProviderScopedFactory(
            ProviderRegistry2 service,
            MemberSignature resources) {
        super(service, resources);
        this.registry = service;
    }

    public final SessionHandle2 createSession(
            int providerId,
            ControllerConfig controllerConfig,
            AnnotationHolder initiationReason) {
        // The key combines the inherited signature with the provider id, so equal ids under other
        // signatures get separate lists.
        MemberSignature idKey = SettingsStoreImpl.withIndex(signature, providerId);
        List providerList =
                (List) registry.providerLists.get(idKey);
        if (providerList == null) {
            providerList = new ArrayList<>();
            registry.providerLists.put(idKey, providerList);
        }
        return registry.sessionFactory.create(
                controllerConfig, initiationReason, providerList);
    }
}
