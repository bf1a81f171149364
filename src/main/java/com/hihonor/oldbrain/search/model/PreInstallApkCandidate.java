/*
 * Plain holder that describes a preinstalled APK offered as a search candidate: its display name,
 * APK path and a second proxy path, icon, package name, and two pinyin forms of the name used for
 * matching. Every field starts as null. The getters return the stored references as they are, so
 * the pinyin list is shared with whoever set it.
 */
package com.hihonor.oldbrain.search.model;

import com.hihonor.oldbrain.search.utils.SpellUtils;

import java.util.List;

public class PreInstallApkCandidate {
    private String apkName;
    private String apkPath;
    private String proxyApkPath;
    private String icon;
    private String packageName;
    /**
     * This is a flat string, while pinyin keeps a list of SpellUtils.Pinyin. Nothing here derives
     * one from the other, so the caller must fill both.
     */
    private String pinyinInitials;
    private List<SpellUtils.Pinyin> pinyin;

    public String getApkName() {
        return apkName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<SpellUtils.Pinyin> getPinyin() {
        return pinyin;
    }

    public String getPinyinInitials() {
        return pinyinInitials;
    }

    public String getProxyApkPath() {
        return proxyApkPath;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPinyin(List<SpellUtils.Pinyin> pinyin) {
        this.pinyin = pinyin;
    }

    public void setPinyinInitials(String pinyinInitials) {
        this.pinyinInitials = pinyinInitials;
    }

    public void setProxyApkPath(String proxyApkPath) {
        this.proxyApkPath = proxyApkPath;
    }
}
