/*
 * Maps an exact package name to a new rescorer instance and returns empty for any other name; a
 * null name would throw in the string switch.
 */
package com.hihonor.oldbrain.search.core;

import java.util.Optional;

/**
 * 用来获取排序接口的工具
 */
public class RescorerFactory {
    /**
     * 根据包名获取结果重排序器
     *
     * @param pkgName 各个业务对应的packageName
     * @return 对应业务的重排序器，不支持的业务为空
     */
    public static Optional<Rescorer> getRescore(String pkgName) {
        switch (pkgName) {
            case "com.hihonor.android.launcher":
                return Optional.of(new LauncherRescorer());
            case "com.android.settings":
                return Optional.of(new SettingsRescorer());
            case "com.hihonor.android.recovery_apps":
                return Optional.of(new RecoverRescorer());
            default:
                return Optional.empty();
        }
    }
}
