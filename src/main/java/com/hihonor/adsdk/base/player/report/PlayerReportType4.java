/*
 * Builds a type 4 player report under event code 47, filled either from an ad and its video report
 * bean or from a prepared ReportInfo2.
 */
package com.hihonor.adsdk.base.player.report;

import com.hihonor.adsdk.base.analytics.report.event.ReportInfo2;
import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.report.keys.EventCodes;
import com.hihonor.adsdk.base.report.keys.ReportKeys;
import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.bean.VideoReportBean;
import com.hihonor.adsdk.base.util.ReportUtils;

public class PlayerReportType4 extends PlayerReportBase {
    public PlayerReportType4(BaseAd baseAd, VideoReportBean bean, String videoId, ReportContext reportContext) {
        super(videoId, reportContext);
        params.put(ReportKeys.itemPos, String.valueOf(baseAd.getSequence()));
        params.put(ReportKeys.msg, ReportUtils.buildMsg(bean));
        // The type value "4" marks this report apart from types 0, 1 and 3, which use the same
        // event code and keys.
        params.put(ReportKeys.type, String.valueOf(4));
        params.put(ReportKeys.playerSource, String.valueOf(bean.getPlayerSource()));
        params.put(ReportKeys.playAction, String.valueOf(bean.getPlayAction()));
    }

    /**
     * Uses the ReportInfo2 values without conversion and puts no play action parameter, so reports
     * built this way carry one key fewer than the ad-based ones.
     */
    public PlayerReportType4(ReportInfo2 reportInfo, String videoId, ReportContext reportContext) {
        super(videoId, reportContext);
        params.put(ReportKeys.itemPos, reportInfo.getItemPos());
        params.put(ReportKeys.msg, reportInfo.getMsg());
        params.put(ReportKeys.type, String.valueOf(4));
        params.put(ReportKeys.playerSource, reportInfo.getPlayerSource());
    }

    @Override
    public String eventCode() {
        return EventCodes.eventCode47;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getCategory() {
        return 1;
    }
}
