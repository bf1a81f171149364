// Stand-in for the ad SDK's stored report record ReportInfo2 (com.hihonor.adsdk), which no registry serves: the
// item position, message and player source of a player report, kept as strings. Nothing is sent anywhere.
package com.hihonor.adsdk.base.analytics.report.event;

public class ReportInfo2 {
    private final String itemPos;
    private final String msg;
    private final String playerSource;

    public ReportInfo2(String itemPos, String msg, String playerSource) {
        this.itemPos = itemPos;
        this.msg = msg;
        this.playerSource = playerSource;
    }

    public String getItemPos() {
        return itemPos;
    }

    public String getMsg() {
        return msg;
    }

    public String getPlayerSource() {
        return playerSource;
    }
}
