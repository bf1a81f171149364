package unnamed;

/**
 * The privacy pages' view-model events (DefaultPlaceholder loading, DefaultInstance no network,
 * DefaultSingleton2 load error, ClearedStateEvent page shown), reduced by ChinaLicenseViewModel.
 */
public abstract class AppInfoConverter implements ScalerItem {
}
