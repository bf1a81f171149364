package unnamed;

/**
 * One AI search dialog request of the AI entry (AiSoProvider2 keeps the current and a pending one):
 * the event that asks for it, the page (tp_id) and its name, where the search came from, and
 * whether the request was already handled.
 */
public final class AiSoTaskInfo {
    public final AiSoAppInfo appInfo;
    public final String tpId;
    public final String reqId;
    public final String from;
    public boolean handled;

    public AiSoTaskInfo(AiSoAppInfo appInfo, String tpId, String reqId, String from, boolean handled) {
        this.appInfo = appInfo;
        this.tpId = tpId;
        this.reqId = reqId;
        this.from = from;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return "AiSoTaskInfo(appInfo=" + appInfo + ", tpId=" + tpId + ", reqId=" + reqId + ", from=" + from + ", handled=" + handled + ")";
    }
}
