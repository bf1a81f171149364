// Stand-in for the device maker's app market download-install SDK DlInstallReportConfig (com.hihonor.dlinstall), which no registry serves: the report URLs of a download task.
package com.hihonor.dlinstall.report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DlInstallReportConfig {
    private final Map<String, List<String>> urls;

    private DlInstallReportConfig(Map<String, List<String>> urls) {
        this.urls = urls;
    }

    public List<String> getReportUrls(String event) {
        return urls.get(event);
    }

    public static class Builder {
        private final Map<String, List<String>> urls = new HashMap<>();

        public Builder addClickReportUrl(List<String> list) {
            if (list != null) {
                urls.put("ClickReportUrl", list);
            }
            return this;
        }

        public Builder addDownloadStartReportUrl(List<String> list) {
            if (list != null) {
                urls.put("DownloadStartReportUrl", list);
            }
            return this;
        }

        public Builder addDownloadSuccessReportUrl(List<String> list) {
            if (list != null) {
                urls.put("DownloadSuccessReportUrl", list);
            }
            return this;
        }

        public Builder addDownloadFailReportUrl(List<String> list) {
            if (list != null) {
                urls.put("DownloadFailReportUrl", list);
            }
            return this;
        }

        public Builder addInstallStartReportUrl(List<String> list) {
            if (list != null) {
                urls.put("InstallStartReportUrl", list);
            }
            return this;
        }

        public Builder addInstallSuccessReportUrl(List<String> list) {
            if (list != null) {
                urls.put("InstallSuccessReportUrl", list);
            }
            return this;
        }

        public Builder addInstallFailReportUrl(List<String> list) {
            if (list != null) {
                urls.put("InstallFailReportUrl", list);
            }
            return this;
        }

        public DlInstallReportConfig build() {
            return new DlInstallReportConfig(urls);
        }
    }
}
