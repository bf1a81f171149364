/*
 * A coroutine body that enables the AliasActivity component when a feature flag is on, the
 * fold-screen flag is true, the component is not already in state 1, and the launcher's
 * support_disable_search metadata is true. Each failure is caught and logged instead of thrown,
 * and the body returns Unit in every case.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class AliasActivityEnabler extends SuspendLambda implements Function2<Object, Object, Object> {

    public AliasActivityEnabler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the passed value and builds a fresh instance with arity 2 for the given
        // continuation.
        return new AliasActivityEnabler(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AliasActivityEnabler) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // State 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so any other state,
            // including the default state, continues to the metadata check.
            if (FeatureFlags2.isFeatureC() && ((Boolean) DeviceUtil2.foldScreenFlag.getValue()).booleanValue() && AppContextHolder2.getAppContext().getPackageManager().getComponentEnabledSetting(new ComponentName(AppContextHolder2.getAppContext(), "com.hihonor.search.presentation.ui.activity.AliasActivity")) != 1) {
                boolean supportDisableSearch;
                try {
                    // Boolean.FALSE is passed as the default value, and a lookup that throws is
                    // also treated as false.
                    supportDisableSearch = (Boolean) PackageUtils.getMetaData(Boolean.FALSE, "com.hihonor.android.launcher", "support_disable_search");
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("GlobePhoneParentControl", "getMetaData failed");
                    supportDisableSearch = false;
                }
                if (supportDisableSearch) {
                    Context appContext = AppContextHolder2.getAppContext();
                    try {
                        ComponentName componentName = new ComponentName(appContext, "com.hihonor.search.presentation.ui.activity.AliasActivity");
                        PackageManager packageManager = AppContextHolder2.getAppContext().getPackageManager();
                        // The flag value 1 is PackageManager.DONT_KILL_APP, so the app process is
                        // not killed when the component state changes.
                        packageManager.setComponentEnabledSetting(componentName, 1, 1);
                    } catch (Throwable th2) {
                        LogUtils utils = LogUtils.INSTANCE;
                        utils.e("GlobePhoneParentControl", "enableActivityAlias failed");
                    }
                }
            }
        } catch (Throwable th3) {
            // The outer catch covers the flag checks and the component state query.
            LogUtils.INSTANCE.e("GlobePhoneParentControl", "iconEnableCtl failed");
        }
        return kotlin.Unit.INSTANCE;
    }
}
