package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * 按 mode 对收到的值做过滤或转换后，转发给 upstream
 * */
class FilteringFlowCollector(private val mode: Int, private val upstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    suspend fun collectUpstream(flow: Flow<Any?>) {
        upstream.emitAll(flow)
    }


    /**
     * mode selects a fixed rule per instance; a value of the wrong type for casting modes 2 and 8
     * throws ClassCastException. (Modes 0, 1 and 7, which no caller creates, are in
     * FilteringFlowCollectorLibraryCopies.kt.)
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            2 -> {
                // Only a non-null second element is forwarded; the first is dropped.
                val pair = value as Pair<Any?, Any?>
                pair.second?.let {
                    upstream.emit(it)
                }
            }

            3 -> {
                // Values pass through only while the user is not in child mode.
                if (!HostHolder.instance.isChildUserMode()) {
                    upstream.emit(value)
                }
            }

            4 -> {
                if (value is FetchOnlineData) {
                    upstream.emit(value)
                }
            }

            5 -> {
                if (value is AdCardIntent) {
                    upstream.emit(value)
                }
            }

            6 -> {
                if (value is Pair<*, *>) {
                    upstream.emit(value)
                }
            }

            8 -> {
                // Forwards every element of the nested flow, suspending until it completes.
                collectUpstream(value as Flow<Any?>)
            }

            else -> {
                // Default mode drops nulls and forwards everything else.
                value?.let {
                    upstream.emit(it)
                }
            }
        }
    }
}
