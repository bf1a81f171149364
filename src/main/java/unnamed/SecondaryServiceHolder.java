package unnamed;

/**
 * The one PrivacyJumpManager (ServiceLocator2.getPrivacyJumpManager, DispatchSupplier kind 6),
 * held like ServiceHolder holds the PrivacySignWithoutLoginManager.
 */
public abstract class SecondaryServiceHolder {
    public static final PrivacyJumpManager instance = new PrivacyJumpManager();
}
