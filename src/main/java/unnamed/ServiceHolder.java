package unnamed;

/**
 * 单例
 *
 */
public abstract class ServiceHolder {

    /**
     * 单例
     */
    public static final PrivacySignWithoutLoginManager instance =
            new PrivacySignWithoutLoginManager();
}
