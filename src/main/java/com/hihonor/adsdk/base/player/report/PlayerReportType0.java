/*
 * Builds a player report of type 0 from an ad and its video report bean; like types 1, 3 and 4 it
 * is sent under event code 47, with the type parameter telling them apart.
 */
package com.hihonor.adsdk.base.player.report;

import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.report.keys.EventCodes;
import com.hihonor.adsdk.base.report.keys.ReportKeys;
import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.bean.VideoReportBean;
import com.hihonor.adsdk.base.util.ReportUtils;

public class PlayerReportType0 extends PlayerReportBase {
    public PlayerReportType0(BaseAd baseAd, VideoReportBean bean, String videoId, ReportContext reportContext) {
        super(videoId, reportContext);
        // These puts run after the base constructor has stored the player type, so they add to
        // that entry; the ad sequence becomes the item position and the bean supplies message,
        // player source and play action.
        params.put(ReportKeys.itemPos, String.valueOf(baseAd.getSequence()));
        params.put(ReportKeys.msg, ReportUtils.buildMsg(bean));
        params.put(ReportKeys.type, String.valueOf(0));
        params.put(ReportKeys.playerSource, String.valueOf(bean.getPlayerSource()));
        params.put(ReportKeys.playAction, String.valueOf(bean.getPlayAction()));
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
