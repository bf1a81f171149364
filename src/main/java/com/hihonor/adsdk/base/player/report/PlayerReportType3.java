/*
 * Builds a type 3 player report sent under event code 47, from either an ad with its video report
 * bean or a prepared ReportInfo2 carrying ready-made values.
 */
package com.hihonor.adsdk.base.player.report;

import com.hihonor.adsdk.base.analytics.report.event.ReportInfo2;
import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.report.keys.EventCodes;
import com.hihonor.adsdk.base.report.keys.ReportKeys;
import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.bean.VideoReportBean;
import com.hihonor.adsdk.base.util.ReportUtils;

public class PlayerReportType3 extends PlayerReportBase {
    public PlayerReportType3(BaseAd baseAd, VideoReportBean bean, String videoId, ReportContext reportContext) {
        super(videoId, reportContext);
        params.put(ReportKeys.itemPos, String.valueOf(baseAd.getSequence()));
        params.put(ReportKeys.msg, ReportUtils.buildMsg(bean));
        // The type value "3" is the only field that distinguishes this report from the other
        // player reports sharing event code 47.
        params.put(ReportKeys.type, String.valueOf(3));
        params.put(ReportKeys.playerSource, String.valueOf(bean.getPlayerSource()));
        params.put(ReportKeys.playAction, String.valueOf(bean.getPlayAction()));
    }

    /**
     * Takes item position, message and player source from ReportInfo2 as given and, unlike the
     * ad-and-bean path, adds no play action parameter.
     */
    public PlayerReportType3(ReportInfo2 reportInfo, String videoId, ReportContext reportContext) {
        super(videoId, reportContext);
        params.put(ReportKeys.itemPos, reportInfo.getItemPos());
        params.put(ReportKeys.msg, reportInfo.getMsg());
        params.put(ReportKeys.type, String.valueOf(3));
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
