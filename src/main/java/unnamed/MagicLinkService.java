/*
 * Adapts switch-manager queries and session matching to the SearchEventListener and ResultFilter
 * contracts for one package name and status. The availability, visibility, enabled, selected and
 * ready checks each forward to a static switch query, and only isReady passes packageName along.
 * parseStatusJson can overwrite both fields from a JSON string, which changes the test accept
 * applies: status 0 matches a session by its peer device id, and any other status by its channel's
 * group id. The two callbacks log only when status is 0.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class MagicLinkService implements SearchEventListener, ResultFilter {
    public int status;
    public String packageName;

    public MagicLinkService(String packageName, int status) {
        this.status = status;
        this.packageName = packageName;
    }

    @Override
    public final boolean isAvailable() {
        // Whatever the status, the answer comes from queryEnhancedServiceSwitch.
        switch (this.status) {
            case 0:
                ExternalSwitchManager.instance.getClass();
                return ExternalSwitchManager.queryEnhancedServiceSwitch();
            default:
                ExternalSwitchManager.instance.getClass();
                return ExternalSwitchManager.queryEnhancedServiceSwitch();
        }
    }

    @Override
    public final boolean isVisible() {
        switch (this.status) {
            case 0:
                ExternalSwitchManager.instance.getClass();
                return ExternalSwitchManager.queryAuthorizedApplicationSwitch();
            default:
                ExternalSwitchManager.instance.getClass();
                return ExternalSwitchManager.queryAuthorizedApplicationSwitch();
        }
    }

    @Override
    public final boolean isEnabled() {
        // Status makes no difference here; queryNearbyStatus decides.
        switch (this.status) {
            case 0:
                return ExternalSwitchManager.queryNearbyStatus();
            default:
                return ExternalSwitchManager.queryNearbyStatus();
        }
    }

    @Override
    public final boolean isSelected() {
        boolean z = false;
        switch (this.status) {
            case 0:
                YoYoAiSwitchManager.instance.getClass();
                Boolean bool = YoYoAiSwitchManager.queryYoYoAiSwitchStatus();
                // A null switch status counts as not selected, so the method returns false.
                if (bool != null) {
                    z = bool.booleanValue();
                }
                return z;
            default:
                YoYoAiSwitchManager.instance.getClass();
                Boolean bool2 = YoYoAiSwitchManager.queryYoYoAiSwitchStatus();
                if (bool2 != null) {
                    z = bool2.booleanValue();
                }
                return z;
        }
    }

    @Override
    public final void onReset() {
        // Only status 0 logs; other statuses return silently.
        switch (this.status) {
            case 0:
                Log.d("MagicLinkService", "onInitSuccess: ");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResult(int i, String str) {
        // Logs the code and message only when status is 0.
        switch (this.status) {
            case 0:
                Log.d("MagicLinkService", "onInitFailed: " + i + " " + str);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean isReady() {
        int i = this.status;
        String str = this.packageName;
        switch (i) {

            case 0:
                CrossAiSwitchManager.INSTANCE.getClass();
                // packageName may be null here if a parse lacked that key.
                return CrossAiSwitchManager.queryCrossAiSwitchStatus(str);

            default:

                CrossAiSwitchManager.INSTANCE.getClass();
                return CrossAiSwitchManager.queryCrossAiSwitchStatus(str);

        }
    }

    /**
     * Reads packageName and status from a JSON object string into this instance. Text that is not
     * a JSON object leaves both fields as they were; a missing or unreadable key sets packageName
     * to null or status to 0. Example: {"status":1} gives packageName null and status 1, which
     * switches accept to group-id matching.
     */
    public final void parseStatusJson(String str) {
        String strOptString;
        int i;
        try {
            JSONObject jSONObject = new JSONObject(str);
            try {
                strOptString = jSONObject.getString("packageName");
            } catch (Throwable unused) {
                strOptString = null;
            }
            this.packageName = strOptString;
            try {
                i = jSONObject.getInt("status");
            } catch (Throwable unused2) {
                i = 0;
            }
            this.status = i;
            try {
                jSONObject.getLong("currentOffset");
            } catch (Throwable unused3) {
            }
            try {
                jSONObject.getLong("totalLength");
            } catch (Throwable unused4) {
            }
            try {
                jSONObject.getInt("progress");
            } catch (Throwable unused5) {
            }
            try {
                jSONObject.getInt("code");
            } catch (Throwable unused6) {
            }
            try {
                jSONObject.getString("message");
            } catch (Throwable unused7) {
            }
            try {
                jSONObject.getString("extra");
            } catch (Throwable unused8) {
            }
        } catch (JSONException unused9) {
        }
    }

    @Override
    public final boolean accept(SessionImpl sessionImpl) {
        switch (this.status) {
            case 0:

                    // A null packageName or session gives false.
                    return sessionImpl != null && this.packageName != null ? this.packageName.equals(sessionImpl.getPeerDeviceId()) : false;

            default:

                // Any non-zero status compares against the channel group id; a missing channel is
                // logged and leaves groupId null, so the result is false.
                boolean z = false;
                if(sessionImpl!=null){
                    Channel ch = sessionImpl.channel;
                    String groupId = null;
                    if(ch==null){
                        LogHelper.log("SessionImpl", "getGroupId: channel is null");
                    }else{
                        groupId = ch.getGroupId();
                    }
                    z = packageName != null && packageName.equals(groupId);
                }
                return z;

        }
    }

    /**
     * Leaves packageName null and status 0, so accept returns false until parseStatusJson supplies
     * a name.
     */
    public MagicLinkService() {
    }
}
