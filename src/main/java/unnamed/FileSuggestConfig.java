package unnamed;

import kotlin.Lazy;

/**
 * Package that file suggestions come from, fixed once when the class loads.
 */
public abstract class FileSuggestConfig {
    public static final String FILE_SUGGEST_PACKAGE;

    static {
        String str;
        Lazy tagsLazy = LocalTagStore.tags;
        // Read only once, so a later change of the AI search switch has no effect on this value.
        if (SearchCallbackHub.isAiSearchSwitchOn()) {
            str = "com.hihonor.searchservice.file";
        } else {
            str = DeviceHelperDelegate.instance.helper.getFileSuggestPackageName();
        }
        FILE_SUGGEST_PACKAGE = str;
    }
}
