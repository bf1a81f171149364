package unnamed;

/**
 * Holds a config supplier together with a config saver.
 */
public final class ServicePair {
    public final AppConfigSupplier sessionProvider;
    public final SearchConfigSaver callbackHandler;


    public ServicePair(AppConfigSupplierImpl sessionProvider, SearchConfigSaverImpl callbackHandler) {
        this.sessionProvider=sessionProvider;
        this.callbackHandler=callbackHandler;
    }
}
