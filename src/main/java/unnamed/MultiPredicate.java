/*
 * Adapts three tests to java.util.function.Predicate, chosen by classId, with value holding the
 * object each test compares against or works on. Kind 1 matches two state nodes, kind 2 checks
 * whether the input plugin's installed package has a split named "nlu", and any other kind runs
 * the input command against a connection's service and answers true.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.hihonor.hos_sdk_base.ipc.model.RequestCommand;

import java.util.Arrays;
import java.util.function.Predicate;

public final class MultiPredicate implements Predicate {
    public final int classId;
    public final Object value;

    /**
     * value comes first and classId second, the reverse of ClickHandler5's argument order.
     */
    public MultiPredicate(Object value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object input) {
        // Stays false unless kind 2 finds the "nlu" split, so every earlier failure ends in a
        // false result.
        boolean matched = false;
        Object captured = this.value;
        switch (this.classId) {
            // Kind 0 (RecoverAppSearcher's apk-name check; no file creates it, RecoverAppSearcher
            // filters with its own lambdas) is in MultiPredicateLibraryCopies.
            case 1:
                return HandlerBridge.isSameNode((StateNode) captured, (StateNode) input);
            case 2:
                NluServiceManager nluServiceManager = (NluServiceManager) captured;
                PluginEngine pluginEngine = (PluginEngine) input;
                Context context = nluServiceManager.context;
                String packageName = pluginEngine.packageName;
                // A null context, a null PackageManager, a package that is not installed or no
                // split names all leave this null, and each case is logged before false is
                // returned.
                String[] splitNames = null;
                if (context == null) {
                    Logger3.warn("PluginDataUtil", "getPluginNames: context is null.");
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager == null) {
                        Logger3.warn("PluginDataUtil", "getMetaData: packageManager is null.");
                    } else {
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = packageManager.getPackageInfo(packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            Logger3.warn("PluginDataUtil", "getPluginNames: NameNotFoundException.");
                        }
                        if (packageInfo != null) {
                            splitNames = packageInfo.splitNames;
                        }
                    }
                }
                if (splitNames != null && splitNames.length != 0) {
                    // For example, split names {"base", "nlu"} give true, while {"asr"} logs that
                    // the service is missing and gives false.
                    if (!Arrays.asList(splitNames).contains("nlu")) {
                        Logger3.info("PluginDataUtil", "nlu service is not exist");
                    } else {
                        matched = true;
                    }
                } else {
                    Logger3.info("PluginDataUtil", "plugin name list is empty");
                }
                return matched;
            // Runs the command for its side effect and returns true whatever happens, so a filter
            // using this kind keeps every element.
            default:
                ((RequestCommand) input).executeCommand(((AidlServiceConnection) captured).owner.service);
                return true;
        }
    }
}
