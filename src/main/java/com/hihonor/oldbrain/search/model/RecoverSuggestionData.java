/*
 * A SuggestionData variant that adds a package name, an APK path and an integer priority. Unlike
 * LauncherSuggestionData, pkgName here is set directly rather than parsed from intent data, and it
 * starts as null.
 */
package com.hihonor.oldbrain.search.model;

public class RecoverSuggestionData extends SuggestionData {
    private String pkgName;

    private String apkPath;

    /**
     * Defaults to 0 until it is set.
     */
    private int priority;

    public String getApkPath() {
        return apkPath;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getPriority() {
        return priority;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
