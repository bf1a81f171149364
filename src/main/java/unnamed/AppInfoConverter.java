package unnamed;

import org.brivirel.card.api.AppInfo;

/**
 * The privacy pages' view-model events (DefaultPlaceholder loading, DefaultInstance no network,
 * DefaultSingleton2 load error, ClearedStateEvent page shown), reduced by ChinaLicenseViewModel.
 */
public abstract class AppInfoConverter implements ScalerItem {

    /**
     * The card engine's app record (CardListenerHandler's all-apps answer) as the SDK's AppInfo: its
     * five public fields read by name; a field the object lacks keeps AppInfo's default.
     */
    public static AppInfo toAppInfo(Object item) {
        AppInfo info = new AppInfo();
        info.packageName = (String) readField(item, "packageName");
        info.appName = (String) readField(item, "appName");
        info.versionName = (String) readField(item, "versionName");
        Object versionCode = readField(item, "versionCode");
        info.versionCode = versionCode instanceof Integer ? (Integer) versionCode : 0;
        Object status = readField(item, "status");
        info.status = status instanceof Integer ? (Integer) status : 0;
        return info;
    }

    private static Object readField(Object item, String name) {
        try {
            return item.getClass().getField(name).get(item);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
