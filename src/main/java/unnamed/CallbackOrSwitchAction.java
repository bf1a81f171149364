/*
 * Bundles two deferred actions behind one invoke and picks the work by the variant fixed in the
 * constructor. Variant 0 walks a remote callback list under its lock, sends each listener either a
 * move distance or a no-move signal, and drops listeners whose process has died. Variant 1 saves a
 * boolean switch in the default key-value store and asks an adapter to redraw one row with a
 * payload.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.DeadObjectException;
import android.os.RemoteCallbackList;

import com.hihonor.search.aidlservice.GlobalSearchGestureService;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function0 carrying two unrelated actions: variant 0 reports a move or no-move to every
 * registered remote callback, variant 1 stores a switch state and refreshes one adapter row.
 */
public final class CallbackOrSwitchAction implements Function0 {
    /**
     * The callback constructor sets 0 and the adapter constructor sets 1; any non-zero value takes
     * the adapter branch.
     */
    public final int variant;
    public final boolean flag;
    /**
     * Holds the move distance in variant 0 and the adapter position in variant 1.
     */
    public final int value;
    public final Object target;

    public CallbackOrSwitchAction(boolean isMove, int move, RemoteCallbackList remoteCallbackList) {
        this.variant = 0;
        this.flag = isMove;
        this.value = move;
        this.target = remoteCallbackList;
    }

    public CallbackOrSwitchAction(boolean enabled, SettingsScopeAdapter settingsScopeAdapter, int position) {
        this.variant = 1;
        this.flag = enabled;
        this.target = settingsScopeAdapter;
        this.value = position;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RemoteCallbackList callback = (RemoteCallbackList) this.target;
                // reading the static field makes sure the service class is initialized
                int initMarker = GlobalSearchGestureService.initMarker;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                LogUtils.INSTANCE.i("GlobalSearchGestureService", "callBack setCallbackType isMoveCallback: " + this.flag + ", move: " + this.value + " T1_ ");
                // beginBroadcast and finishBroadcast must pair, and RemoteCallbackList rejects a
                // second broadcast while one is open, so locking the list keeps concurrent
                // invocations from overlapping.
                synchronized (callback) {
                    int iBeginBroadcast = callback.beginBroadcast();
                    for (int i = 0; i < iBeginBroadcast; i++) {
                        SearchCallbackInterface item = null;
                        try {
                            try {
                                item = (SearchCallbackInterface) callback.getBroadcastItem(i);
                                // For example, flag true and value 40 calls onMoveDistance(40);
                                // flag false calls onNoMove and ignores value.
                                if (this.flag) {
                                    ((SearchCallback2) item).onMoveDistance(this.value);
                                } else {
                                    ((SearchCallback2) item).onNoMove();
                                }
                                LogUtils.INSTANCE.i("GlobalSearchGestureService", "setCallbackType callbackFirstDistance T1_ ");
                            } catch (DeadObjectException e) {
                                // A DeadObjectException means the listener's process is gone, so
                                // it is unregistered; any other exception is only logged, and the
                                // loop goes on to the next listener.
                                if (item != null) {
                                    callback.unregister(item);
                                }
                                LogUtils.INSTANCE.e("GlobalSearchGestureService", "DeadObjectException Exception " + e + " T1_ ");
                            }
                        } catch (Exception e2) {
                            LogUtils.INSTANCE.e("GlobalSearchGestureService", "callbackFirstDistance Exception " + e2 + " T1_ ");
                        }
                    }
                    callback.finishBroadcast();
                }
                return Unit.INSTANCE;
            default:
                SettingsScopeAdapter settingsScopeAdapter = (SettingsScopeAdapter) this.target;
                Intrinsics.checkNotNullParameter(settingsScopeAdapter, "this$0");
                AnalyticsEvent analyticsEvent = CfgKvStore.defaultStore;
                boolean enabled = this.flag;
                analyticsEvent.putValue("key_switch_eu_tt_local", enabled);
                LogUtils.INSTANCE.i("SettingsScopeAdapter", StringFormat.concat("all save TiktokSwitchStatus:", enabled));
                // The AllSwitch payload lets the RecyclerView adapter do a partial rebind of the
                // row at value instead of a full rebind.
                settingsScopeAdapter.notifyItemChanged(this.value, "AllSwitch");
                return Unit.INSTANCE;
        }
    }
}
