/*
 * Applies a pushed configuration object to three config handlers, acting as a coroutine flow
 * collector whose emit may suspend. Each value is logged, but only an EscapeConfig is acted on.
 * Its localSearch, switchConfig and terminalAggrConfig strings are each handled only when
 * non-empty, in that order. The switch config is parsed as a JSON list, and its errors are caught
 * and logged. The terminal aggregation config goes to a suspending handler whose suspension marker
 * is handed back to the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class ConfigEmitter implements Emitter {
    /**
     * Shared stateless instance; emit keeps nothing between calls.
     */
    public static final ConfigEmitter INSTANCE = new ConfigEmitter();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LogUtils.INSTANCE.i("App", "escapeFlow config=%s", obj);
        if (obj instanceof EscapeConfig) {
            EscapeConfig escapeConfig = (EscapeConfig) obj;
            String localSearch = escapeConfig.localSearch;
            if (!(localSearch == null || TextUtils.isEmpty(localSearch))) {
                LowFreqSearchConfigController.INSTANCE.handleLowFreqSearchConfig(escapeConfig.localSearch, false, true);
            }
            String switchConfig = escapeConfig.switchConfig;
            if (!(switchConfig == null || TextUtils.isEmpty(switchConfig))) {
                String switchConfig2 = switchConfig == null ? "" : switchConfig;
                Object result;
                try {
                    Moshi moshi = MoshiHolder.moshi;
                    // Builds the List<SearchSwitchConfigRsp> type so Moshi decodes the string as a
                    // JSON array of that model; a null decode result is replaced by an empty list
                    // below.
                    ParameterizedType type = Types.newParameterizedType(List.class, SearchSwitchConfigRsp.class);
                    Intrinsics.checkNotNullExpressionValue(type, "newParameterizedType(...)");
                    List list = (List) MoshiHolder.fromJson(switchConfig2, (Type) type);
                    result = ConfigController.processSwitchConfigs(list == null ? new ArrayList<>() : list);
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                Throwable error = ResultValue.exceptionOrNull(result);
                if (error != null) {
                    LogUtils.INSTANCE.e("ConfigCtl", "handleSearchConfig jsonString", error);
                }
            }
            String terminalAggrConfig = escapeConfig.terminalAggrConfig;
            if (!(terminalAggrConfig == null || TextUtils.isEmpty(terminalAggrConfig))) {
                // Handled last because it may suspend: returning COROUTINE_SUSPENDED hands control
                // back to the coroutine machinery after the earlier steps have already run. A
                // non-suspended result is discarded and Unit is returned.
                Object handleRemoteConfig = ConfigController.INSTANCE.handleRemoteConfig(terminalAggrConfig == null ? "" : terminalAggrConfig, continuation);
                if (handleRemoteConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return handleRemoteConfig;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
