// Stand-in for the device maker's Push SDK HonorPushDataMsg, which no registry serves: a data message delivered by the push service.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String msgId;
    private int type;
    private String data;

    public HonorPushDataMsg() {
    }

    public HonorPushDataMsg(String msgId, int type, String data) {
        this.msgId = msgId;
        this.type = type;
        this.data = data;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
