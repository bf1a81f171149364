/*
 * Reports whether a tab fragment can still be used. Any exception during the check is turned into
 * a logged error and a false result.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentStateUtils {
    public static final boolean isFragmentAlive(GeneralTabFragment generalTabFragment) {
        Intrinsics.checkNotNullParameter(generalTabFragment, "<this>");
        Object obj = null;
        try {
            boolean z = false;
            // INITIALIZED is the lowest state above DESTROYED, so each isAtLeast check only rules
            // out a destroyed lifecycle. getView is tested before getViewLifecycleOwner, which
            // throws when the fragment has no view.
            if (generalTabFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED) && generalTabFragment.getView() != null && generalTabFragment.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                z = true;
            }
            obj = Boolean.valueOf(z);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull = ResultValue.exceptionOrNull(obj);
        if (exceptionOrNull != null) {
            LogUtils.INSTANCE.e(exceptionOrNull);
        }
        // A failure value is mapped to null, so a thrown check fails this TRUE comparison and
        // returns false.
        if (Intrinsics.areEqual(obj instanceof FailureResult ? null : obj, Boolean.TRUE)) {
            return true;
        }
        return false;
    }
}
