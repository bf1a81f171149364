// Stand-in for the ad SDK's report helper ReportUtils (com.hihonor.adsdk), which no registry serves: the message
// parameter of a video report is the report record's own message ("" without a record).
package com.hihonor.adsdk.base.util;

import com.hihonor.adsdk.base.bean.VideoReportBean;

public final class ReportUtils {
    private ReportUtils() {
    }

    public static String buildMsg(VideoReportBean bean) {
        return bean == null || bean.getMsg() == null ? "" : bean.getMsg();
    }
}
