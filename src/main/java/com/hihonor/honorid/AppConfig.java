/*
 * Process-wide singleton holding app configuration: a weakly held Context, plus a list of package
 * names kept in a string-keyed map under "packageNamesNotUseApk". Callers obtain it through
 * getInstance() and read back whatever was last set.
 */
package com.hihonor.honorid;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppConfig {

    private static AppConfig instance;
    private Map<String, List<String> > stringListValues = new HashMap<String, List<String>>();
    private Map<String, Long> longValues = new HashMap<String, Long>();
    private Map<String, Boolean> booleanValues = new HashMap<String, Boolean>();
    private Map<String, Integer> intValues = new HashMap<String, Integer>();
    /**
     * Held weakly so that storing the Context here does not keep it alive; stays null until
     * setContext is called.
     */
    private WeakReference<Context> contextRef = null;


    public void setContext(final Context context) {
        contextRef = new WeakReference<>(context);
    }

    public Context getContext() {
        // Returns null both before setContext has been called and after the referenced Context has
        // been garbage collected.
        if (null != contextRef && null !=contextRef.get()) {
            return contextRef.get();

        }
        return null;
    }

    public void setPackageNamesNotUseApk(final List<String> packageNamesNotUseApk) {
        stringListValues.put("packageNamesNotUseApk",packageNamesNotUseApk);
    }

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public List<String> getPackageNamesNotUseApk() {
        // Returns null until setPackageNamesNotUseApk has stored a list under this key.
        return stringListValues.get("packageNamesNotUseApk");
    }
}
