package unnamed;

/**
 * Page-load error event of the privacy pages (ChinaLicenseViewModel.reduce), one shared instance.
 */
public final class DefaultSingleton2 extends AppInfoConverter {

    public static final DefaultSingleton2 INSTANCE = new DefaultSingleton2();
}
