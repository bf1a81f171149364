/*
 * Static entry point that gives callers the shared AppInstaller through AppInstaller.getInstance.
 */
package com.huawei.search.agd.api;

public class HiSearchAgdApi {
    public static final HiSearchAgdApi INSTANCE = new HiSearchAgdApi();

    public static HiSearchAgdApi getInstance() {
        return INSTANCE;
    }

    public AppInstaller getAppInstaller() {
        return AppInstaller.getInstance();
    }
}
