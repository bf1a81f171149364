// Stand-in for the ad SDK's video report record VideoReportBean (com.hihonor.adsdk), which no registry serves: what a
// video player report carries (player source, play action, message). The ad SDK's analytics are not rebuilt.
package com.hihonor.adsdk.base.bean;

public class VideoReportBean {
    private final int playerSource;
    private final int playAction;
    private final String msg;

    public VideoReportBean(int playerSource, int playAction, String msg) {
        this.playerSource = playerSource;
        this.playAction = playAction;
        this.msg = msg;
    }

    public int getPlayerSource() {
        return playerSource;
    }

    public int getPlayAction() {
        return playAction;
    }

    public String getMsg() {
        return msg;
    }
}
