package unnamed;

/**
 * The one PrivacyControlManager (ServiceLocator2.getPrivacyControlManager, DispatchSupplier kind 5),
 * held like ServiceHolder holds the PrivacySignWithoutLoginManager.
 */
public abstract class PrimaryServiceHolder {
    public static final PrivacyControlManager instance = new PrivacyControlManager();
}
