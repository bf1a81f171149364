/*
 * Holds one app entry as plain data. Its identity for equals and hashCode is the package name
 * alone, so two entries with different labels or types but the same package compare equal.
 */
package com.hihonor.oldbrain.searchkit.client.appreco.model;

import java.util.Objects;

/**
 * app info
 */
public class AppInfo {

    private String appName;
    private String packageName;
    private int type;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof AppInfo) {
            AppInfo t = (AppInfo) obj;
            return this.getPackageName().equals(t.getPackageName());
        }

        return false;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }

    /**
     * Hashes only the package name to stay consistent with equals. Objects.hash accepts a null
     * package name without error.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getPackageName());
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
