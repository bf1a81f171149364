package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function1;

/**
 * Base of the list diff callbacks that compare by position (androidx DiffUtil.Callback), with the
 * tracking page id of a result module that the app and game card reports put in their channel
 * info.
 */
public abstract class BaseDiffCallback extends DiffUtil.Callback {

    /**
     * The page id of a module: "0" (top card) and "26" give "002", "16" (game tab) "006", any other
     * module "004" (the same table as SearchCallbackHandler's module lookup).
     */
    public static String moduleMapper(String moduleName) {
        if ("0".equals(moduleName) || "26".equals(moduleName)) {
            return "002";
        }
        if ("16".equals(moduleName)) {
            return "006";
        }
        return "004";
    }

    /** The page id that the search head's card reports carry; the module table above. */
    public static String pageTracker(String moduleName) {
        return moduleMapper(moduleName);
    }

    /**
     * Splits a hot-list row's combined click type ("a,b") into the click types the attribution
     * reports send one by one (AttributionReportJob, HotSearchAppReporter, HotSearchReportLambda);
     * a blank one gives null, and no report is sent.
     */
    public static final Function1<String, String[]> wordSplitter = clickTypes -> {
        if (clickTypes == null || clickTypes.trim().isEmpty()) {
            return null;
        }
        return clickTypes.split(",");
    };
}
