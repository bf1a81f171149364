// Stand-in for the device maker's app market download-install SDK DlInstallReportConfig (com.hihonor.dlinstall), which no registry serves: the report URLs of a download task.
package com.hihonor.dlinstall.report;

import java.util.HashMap;
import java.util.Map;

public class DlInstallReportConfig {
    private final Map<String, String> urls;

    private DlInstallReportConfig(Map<String, String> urls) {
        this.urls = urls;
    }

    public String getReportUrl(String event) {
        return urls.get(event);
    }

    public static class Builder {
        private final Map<String, String> urls = new HashMap<>();

        public Builder addClickReportUrl(String url) {
            if (url != null) {
                urls.put("ClickReportUrl", url);
            }
            return this;
        }

        public Builder addDownloadStartReportUrl(String url) {
            if (url != null) {
                urls.put("DownloadStartReportUrl", url);
            }
            return this;
        }

        public Builder addDownloadSuccessReportUrl(String url) {
            if (url != null) {
                urls.put("DownloadSuccessReportUrl", url);
            }
            return this;
        }

        public Builder addDownloadFailReportUrl(String url) {
            if (url != null) {
                urls.put("DownloadFailReportUrl", url);
            }
            return this;
        }

        public Builder addInstallStartReportUrl(String url) {
            if (url != null) {
                urls.put("InstallStartReportUrl", url);
            }
            return this;
        }

        public Builder addInstallSuccessReportUrl(String url) {
            if (url != null) {
                urls.put("InstallSuccessReportUrl", url);
            }
            return this;
        }

        public Builder addInstallFailReportUrl(String url) {
            if (url != null) {
                urls.put("InstallFailReportUrl", url);
            }
            return this;
        }

        public DlInstallReportConfig build() {
            return new DlInstallReportConfig(urls);
        }
    }
}
