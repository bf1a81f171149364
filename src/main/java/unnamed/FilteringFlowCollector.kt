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
     * mode selects a fixed rule per instance; a value of the wrong type for casting modes 0, 1, 2,
     * 7 and 8 throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Unwraps state: mo1 forwards its value, e77 and is2 rethrow their error, ml9 fails.
            0 -> {
                (value as kn8<Any?>).let { state ->
                    when (state) {
                        is mo1 -> {
                            upstream.emit(state.a)
                        }

                        is e77 -> {
                            throw state.a
                        }

                        is is2 -> {
                            throw state.a
                        }

                        is ml9 -> error(
                            "This is a bug in DataStore. " +
                                    "Please file a bug at: https://issuetracker.google.com/issues/new?" +
                                    "component=907884&template=1466542"
                        )
                    }
                }
            }

            1 -> {
                val pair = value as JcsPageCard
                upstream.emit(FlowHolder(pair.cardState.flow, pair.page.data))
            }

            2 -> {
                // Only a non-null second element is forwarded; the first is dropped.
                val pair = value as Pair<Any?, Any?>
                pair.second?.let {
                    upstream.emit(it)
                }
            }

            3 -> {
                // Values pass through only while no host is available.
                if (!HostHolder.instance.isHostAvailable()) {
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

            7 -> {
                val data = value as ResearchData
                // Forwards only enabled data whose status is 3.
                if (data.enabled && data.status == 3) {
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
