/*
 * Builds one diagnostic event from a set of mutable fields. Callers fill the fields through the
 * setters, choose the event kind with setReportEventType, then call report, which hands this
 * object to HiViewEx.report. toHiEvent creates a HiEventEx with the chosen kind's event id and
 * copies in only the fields that kind uses, so any other setters have no effect on that event.
 */
package com.hihonor.hwddmp.sdkdfx;

import com.hihonor.android.app.HiEventEx;
import com.hihonor.android.app.HiViewEx;

import unnamed.ServiceEventCode;
import unnamed.StringTable;

public class ReportSdkEvent implements HiViewEx.Reportable {
    private static final String TAG = "ReportSdkEvent";
    private long delayTime;
    private int errorCode;
    private int errorType;
    private String mySessionName;
    private String nodeID;
    private String packageName;
    private String param;
    private String peerSessionName;
    private String serviceName;
    private int sessionType;
    /**
     * Must be set before toHiEvent runs, since both the event id and the field selection are read
     * from it.
     */
    private ServiceEventCode type;
    private String uniqueId;

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }

    public void setMySessionName(String mySessionName) {
        this.mySessionName = mySessionName;
    }

    public void setPeerSessionName(String peerSessionName) {
        this.peerSessionName = peerSessionName;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setReportEventType(ServiceEventCode serviceEventCode) {
        this.type = serviceEventCode;
    }

    public void report() {
        HiViewEx.report(this);
    }

    public HiEventEx toHiEvent() {
        HiEventEx hiEventEx = new HiEventEx(this.type.getEventId());
        // Fields are chosen by the enum's position. Positions 0, 2, 3 and 4 add fields, while
        // position 1 and any position above 4 get an event with only its id.
        int ordinal = this.type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        // Position 4 records the local session name, error code, delay time,
                        // session type and unique id.
                        hiEventEx.putString(StringTable.get(11), this.mySessionName).putInt(StringTable.get(13), this.errorCode).putLong(StringTable.get(14), this.delayTime).putInt(StringTable.get(9), this.sessionType).putString(StringTable.get(15), this.uniqueId);
                    }
                } else {
                    // Position 3 records package, node id, both session names, session type, param
                    // and error code. The session-type key is the same one position 4 uses.
                    hiEventEx.putString(StringTable.get(4), this.packageName).putString(StringTable.get(5), this.nodeID).putString(StringTable.get(6), this.mySessionName).putString(StringTable.get(7), this.peerSessionName).putInt(StringTable.get(9), this.sessionType).putString(StringTable.get(8), this.param).putInt(StringTable.get(3), this.errorCode);
                }
            } else {
                // Position 2 records only the error code and package name, under the same keys
                // that position 3 uses for them.
                hiEventEx.putInt(StringTable.get(3), this.errorCode).putString(StringTable.get(4), this.packageName);
            }
        } else {
            // Position 0 is the only kind that uses serviceName and errorType.
            hiEventEx.putString(StringTable.get(2), this.serviceName).putInt(StringTable.get(1), this.errorType);
        }
        return hiEventEx;
    }
}
