/*
 * Holds one recommended app's type, display name and package name, filled either from parsed JSON
 * or by the recommendation filtering.
 */
package com.hihonor.brain.searchkit.client.appreco.model;

import java.util.Objects;

/**
 * 推荐应用中间结果
 */
public class AppInfo {
    /**
     * Copied unchanged from the recommendation response into filtered results; its values are not
     * interpreted here.
     */
    private int type;

    private String appName;

    private String packageName;

    /**
     * 获取应用类型
     *
     * @return int
     */
    public int getType() {
        return type;
    }

    /**
     * 设置应用类型
     *
     * @param type 应用类型
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取应用名称
     *
     * @return String
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 设置应用名称
     *
     * @param appName 应用名称
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 获取app包名
     *
     * @return String
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 设置应用包名
     *
     * @param packageName 应用包名
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Equality uses only the package name, so two entries for the same package with different
     * types or names are equal. hashCode hashes that same single field to stay consistent with
     * equals in hash-based collections.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof AppInfo) {
            AppInfo otherAppInfo = (AppInfo) object;
            return this.getPackageName().equals(otherAppInfo.getPackageName());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getPackageName());
    }
}
