/*
 * Carries two collaborators as one value. Both references are final and set once in the
 * constructor.
 */
package unnamed;

public final class ServicePair {
    public final AppConfigSupplierImpl sessionProvider;
    public final SearchConfigSaverImpl callbackHandler;


    public ServicePair(AppConfigSupplierImpl sessionProvider, SearchConfigSaverImpl callbackHandler) {
        this.sessionProvider=sessionProvider;
        this.callbackHandler=callbackHandler;
    }
}
