/*
 * Reads the child-mode flag from the secure setting "childmode_status" and caches it. When a
 * re-read finds the flag has changed, it notifies the registered ChildModeCallback listeners and
 * the LiveEventBus "UserModeEvent" channel. isChildUserMode reads the setting only on its first
 * call, while checkUserModeChange reads it every time and refreshes the cache. Listeners are
 * notified in the order they were added.
 */
package unnamed;

import android.provider.Settings;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * UserModeManager
 *
 */
public final class UserModeManager {
    public final ArrayList<ChildModeCallback> callbacks = new ArrayList<>();

    public boolean childMode;

    public boolean hasLoaded;

    /**
     * -1 means the setting has not been read yet; after a read this holds the raw value, and 1
     * means child mode.
     */
    public int userMode = -1;

    public MultiModeContentObserver state;

    public static int queryUserMode() {
        // 从setting中获取用户User的儿童模式状态
        int userMode = 0;
        long startTime = System.currentTimeMillis();
        try {
            userMode = Settings.Secure.getInt(AppContextHolder2.getAppContext()
                            .getContentResolver(),
                    "childmode_status", 0);
            LogUtils.INSTANCE.i("SearchCommonMgr", "getUserMode, userMode : " + userMode + " cost: " + (System.currentTimeMillis() - startTime));
        } catch (Throwable err) {
            LogUtils.INSTANCE.e("SearchCommonMgr", StringFormat.concat("getUserMode err:",
                    err.getMessage()));
        }
        // Returns 0 when the setting is absent or the read throws, so a failed read looks the same
        // as normal mode.
        return userMode;
    }

    public final boolean isChildUserMode() {
        // 如果第一次查询，需要从setting中获取
        if (userMode == -1) {
            LogUtils.INSTANCE.i("SearchCommonMgr", "isChildUserMode, get isChildUserMode from setting");
            userMode = queryUserMode();
            childMode = userMode == 1;
        }
        return childMode;
    }

    /**
     * Child mode offers local results only: the result page's tab list has just the local tab
     * (TabListLoader), as the old result page shows no online floors in child mode.
     */
    public final boolean isLocalOnly() {
        return isChildUserMode();
    }

    public final void removeModeCallback(ChildModeCallback callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        try {
            callbacks.remove(callBack);
        } catch (Throwable it) {
            ResultKt.createFailure(it);
        }
    }

    public final void checkUserModeChange(int floorPositionType) {
        int code = queryUserMode();
        childMode = code == 1;
        // A change counts only when an earlier value exists. With userMode 0 and the setting now
        // 1, childMode becomes true, each callback gets (floorPositionType, true) and one
        // StateEvent is posted. On the first read (-1) the value is only recorded.
        if (userMode != code && userMode != -1) {
            LogUtils.INSTANCE.i("SearchCommonMgr", "userMode change, back to homeFragment");
            for (ChildModeCallback next : callbacks) {
                try {
                    // Each callback's exception is caught on its own, so one failing listener does
                    // not stop the rest from being notified.
                    next.onChildModeChanged(floorPositionType, childMode);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            LiveEventBus.INSTANCE.get("UserModeEvent", StateEvent.class).post(new StateEvent());
        } else {
            LogUtils.INSTANCE.i("SearchCommonMgr", "userMode not change, no need back to homeFragment");
        }
        userMode = code;
    }

    public final void addModeCallback(ChildModeCallback callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        LogUtils.INSTANCE.i("SearchCommonMgr", "setModeChangeCallBack, callBack: " + callBack);
        try {
            // The list accepts duplicates, so a callback added twice is notified twice, and one
            // remove call drops only one copy.
            callbacks.add(callBack);
        } catch (Throwable it) {
            ResultKt.createFailure(it);
        }
    }
}
