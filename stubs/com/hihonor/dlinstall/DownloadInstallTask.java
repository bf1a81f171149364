// Stand-in for the device maker's app market download-install SDK DownloadInstallTask (com.hihonor.dlinstall), which no registry serves: a download-install request for one app.
package com.hihonor.dlinstall;

import android.content.Context;
import com.hihonor.dlinstall.ability.syncapp.AdAppReport;
import com.hihonor.dlinstall.report.DlInstallReportConfig;

/**
 * Keeps only the package name, Wi-Fi flag, channel and sub-channel from its Builder. The context,
 * dialog tip, caller version and report settings are stored by the Builder but never reach the
 * task, and the channel defaults to -1.
 */
public class DownloadInstallTask {
    public final String pkgName;
    public final boolean wifiRequired;
    public final int channel;
    public final String subChannel;

    private DownloadInstallTask(Builder builder) {
        this.pkgName = builder.pkgName;
        this.wifiRequired = builder.wifiRequired;
        this.channel = builder.channel;
        this.subChannel = builder.subChannel;
    }

    public static class Builder {
        private final Context context;
        private final String pkgName;
        private boolean wifiRequired;
        private boolean useDialogTip;
        private String callerApkVer;
        private int channel = -1;
        private String subChannel = "";
        private AdAppReport adAppReport;
        private DlInstallReportConfig reportConfig;

        public Builder(Context context, String pkgName) {
            this.context = context;
            this.pkgName = pkgName;
        }

        public Builder setWifiRequired(boolean wifiRequired) {
            this.wifiRequired = wifiRequired;
            return this;
        }

        public Builder setUseDialogTip(boolean useDialogTip) {
            this.useDialogTip = useDialogTip;
            return this;
        }

        public Builder setCallerApkVer(String version) {
            this.callerApkVer = version;
            return this;
        }

        public Builder setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSubChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }

        public Builder setAdAppReport(AdAppReport report) {
            this.adAppReport = report;
            return this;
        }

        public Builder setReportConfig(DlInstallReportConfig config) {
            this.reportConfig = config;
            return this;
        }

        public DownloadInstallTask build() {
            return new DownloadInstallTask(this);
        }
    }
}
