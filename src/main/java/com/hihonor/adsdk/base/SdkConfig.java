/*
 * Defines shared configuration constants: a version string, a package string, three byte arrays
 * and six ConfigOption entries. Each ConfigOption is built once, when the interface is
 * initialized, from a string key, a default value of its type argument and a boolean whose effect
 * lies in ConfigOption.
 */
package com.hihonor.adsdk.base;

import com.hihonor.adsdk.common.config.ConfigOption;

public interface SdkConfig {

    String sdkVersion = "20240813";

    String sdkPackage = "com.hihonor.adsdk";

    byte[] encodedPrimary = new byte[]{6, 28, 13, 31, 42, 99, 39, 62, 25, 127, 44, 103, 33, 112, 123, 12,
            17, 24, 11, 43, 39, 123, 33, 25, 0, 121, 6, 1, 5, 49, 29, 18, 62, 12, 10, 57, 33, 125, 36, 6,
            99, 99, 112, 117};

    byte[] encodedSecondary = new byte[]{43, 12, 36, 6, 31, 6, 46, 39, 9, 44, 27, 5, 34, 59, 4, 25, 13,
            18, 24};

    byte[] encodedTertiary = new byte[]{99, 27, 15, 99, 61, 15, 3, 39, 61, 120, 123, 47, 18, 122, 12, 10,
            27, 27, 16, 12, 12, 126, 27, 59, 117};

    ConfigOption<Integer> rewardPeriodValidity = new ConfigOption<>(
            "reward_period_validity", 1800000, false);
    ConfigOption<Boolean> enableTimeoutOpt = new ConfigOption<>("enable_timeout_opt",
            true, true);
    ConfigOption<Boolean> enablePrintUrl = new ConfigOption<>("enable_print_url",
            false, false);
    ConfigOption<Integer> trackReportMaxCount = new ConfigOption<>(
            "track_report_max_count", 130, true);
    /**
     * The L suffix makes the whole product a long, 7,200,000, matching the Long type argument; the
     * next entry likewise gives 86,400,000.
     */
    ConfigOption<Long> autoLaunchCheckInterval = new ConfigOption<>(
            "auto_launch_check_interval", 2 * 3600 * 1000L, true);
    ConfigOption<Long> autoLaunchDataTimeout = new ConfigOption<>(
            "auto_launch_data_timeout", 24 * 3600 * 1000L, true);

}
