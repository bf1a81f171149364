/*
 * Builds a type 1 player report under event code 47, either from an ad with its video report bean
 * or from a prepared ReportInfo2 whose values are put in as returned.
 */
package com.hihonor.adsdk.base.player.report;

import com.hihonor.adsdk.base.analytics.report.event.ReportInfo2;
import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.report.keys.EventCodes;
import com.hihonor.adsdk.base.report.keys.ReportKeys;
import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.bean.VideoReportBean;
import com.hihonor.adsdk.base.util.ReportUtils;

public class PlayerReportType1 extends PlayerReportBase {
    public PlayerReportType1(BaseAd baseAd, VideoReportBean bean, String videoId, ReportContext reportContext) {
        super(videoId, reportContext);
        params.put(ReportKeys.itemPos, String.valueOf(baseAd.getSequence()));
        params.put(ReportKeys.msg, ReportUtils.buildMsg(bean));
        // The type value "1" is what separates this report from types 0, 3 and 4, which share
        // event code 47.
        params.put(ReportKeys.type, String.valueOf(1));
        params.put(ReportKeys.playerSource, String.valueOf(bean.getPlayerSource()));
        params.put(ReportKeys.playAction, String.valueOf(bean.getPlayAction()));
    }

    /**
     * Copies item position, message and player source straight from ReportInfo2 without
     * String.valueOf; unlike the ad-based constructor it puts no play action parameter.
     */
    public PlayerReportType1(ReportInfo2 reportInfo, String videoId, ReportContext reportContext) {
        super(videoId, reportContext);
        params.put(ReportKeys.itemPos, reportInfo.getItemPos());
        params.put(ReportKeys.msg, reportInfo.getMsg());
        params.put(ReportKeys.type, String.valueOf(1));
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
