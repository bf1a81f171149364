/*
 * Manages an OD id whose state is built lazily, and launches refreshes of it on the IO dispatcher.
 * mode records what the current refresh covers: 1 runs refreshPrimary, 2 runs refreshSecondary, 3
 * runs both. runningCount is set to the number of tasks a refresh launches and grows when a
 * running refresh is widened. While it is positive, a new request only launches the part the
 * running refresh lacks.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Lazy;

public final class OdManager {
    public final Lazy lazyState = StringHelpers.createLazy(4);
    public int mode;
    public final AtomicInteger runningCount = new AtomicInteger(0);

    public final String getOdId() {
        // The id is returned only when personalised recommendation is enabled and tracking is not
        // limited; otherwise an empty string.
        if (FeatureGate.isRecommendPersonalised() && !getState().idInfo.limitTracking) {
            return getState().idInfo.id;
        }
        return "";
    }

    public final OdState getState() {
        return (OdState) this.lazyState.getValue();
    }

    public final boolean isLimited() {
        return getState().idInfo.limitTracking;
    }

    public final void refresh(int newMode) {
        AtomicInteger atomicInteger = this.runningCount;
        if (atomicInteger.get() > 0) {
            LogUtils.INSTANCE.w("OdMgr", CommonUtils.concatInt("refresh ing, break ", atomicInteger.get()));
            int currentMode = this.mode;
            // a running refresh only gets widened with the missing part
            if (currentMode == 1 && (newMode == 2 || newMode == 3)) {
                // E.g. mode 1 running and a request for 2 or 3: mode becomes 3, one more task is
                // counted and only the secondary refresh is launched. Requests that add nothing,
                // such as 1 during mode 1 or anything during mode 3, are dropped.
                this.mode = 3;
                atomicInteger.incrementAndGet();
                refreshSecondary();
            } else if (currentMode == 2 && (newMode == 1 || newMode == 3)) {
                this.mode = 3;
                atomicInteger.incrementAndGet();
                refreshPrimary();
            }
        } else {
            this.mode = newMode;
            // The count starts at the number of tasks launched below: 2 for mode 3, otherwise 1.
            atomicInteger.getAndSet(newMode == 3 ? 2 : 1);
            LogUtils logUtils = LogUtils.INSTANCE;
            atomicInteger.get();
            if (newMode != 1) {
                if (newMode == 2) {
                    refreshSecondary();
                } else {
                    refreshPrimary();
                    refreshSecondary();
                }
            } else {
                refreshPrimary();
            }
        }
    }

    public final void refreshSecondary() {
        AppCoroutineScope appCoroutineScope = AppCoroutineScope.INSTANCE;
        CoroutineLauncher.launch(appCoroutineScope, IoDispatcher.INSTANCE, null, new SecondaryRefreshTask(this, null), 2);
    }

    public final void refreshPrimary() {
        AppCoroutineScope appCoroutineScope = AppCoroutineScope.INSTANCE;
        CoroutineLauncher.launch(appCoroutineScope, IoDispatcher.INSTANCE, null, new PrimaryRefreshTask(this, null), 2);
    }
}
