/*
 * Base for the player report events: passes the session id and context to ReportBase and tags each
 * report with the player type.
 */
package com.hihonor.adsdk.base.player.report;

import com.hihonor.adsdk.base.analytics.report.event.ReportBase;
import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.report.keys.ReportKeys;
import com.hihonor.adsdk.common.video.player.PlayerTypeProvider;

public abstract class PlayerReportBase extends ReportBase {
    public PlayerReportBase(String videoSessionId, ReportContext reportContext) {
        super(videoSessionId, reportContext);
        // Read at construction, so the report keeps the player type that was in effect when it was
        // built.
        putParam(ReportKeys.adPlayerType, String.valueOf(PlayerTypeProvider.getPlayerType()));
    }
}
