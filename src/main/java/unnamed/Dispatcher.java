package unnamed;

import com.hihonor.search.utils.LogUtils;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;

/**
 * Contract with an enabled check and a factory keyed by target id, type and observer.
 */
public interface Dispatcher {

    boolean isEnabled();

    Object create(String targetId, int type, Continuation observer);

    /**
     * Applies a config push (msgType 1): the params name the escape-config fields (localSearch,
     * switchConfig, terminalAggrConfig); a later param overrides an earlier one. The merged config
     * is posted on ConfigEventBus, whose collector (IoDispatchBlock, on the IO dispatcher) applies
     * each non-empty field through ConfigEmitter.
     */
    static void dispatch(String taskId, List<?> params) {
        String[] keys = {"localSearch", "switchConfig", "terminalAggrConfig"};
        String[] values = new String[keys.length];
        for (Object param : params) {
            if (!(param instanceof Map)) {
                continue;
            }
            Map<?, ?> map = (Map<?, ?>) param;
            for (int i = 0; i < keys.length; i++) {
                Object value = map.get(keys[i]);
                if (value != null) {
                    values[i] = value.toString();
                }
            }
        }
        LogUtils.INSTANCE.i("PushMessageService", "dispatch config taskId=%s", taskId);
        EscapeConfig config = new EscapeConfig(values[0], values[1], values[2]);
        ConfigEventBus.events.tryEmit(config);
    }
}
