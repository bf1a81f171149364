/*
 * Collects the view model's setting-exposure flow for a LocalAiViewHolder, passing each value to a
 * SettingExposureCollector built with this holder and 5. The label field records progress: state 0
 * starts the collection and moves to 1, and a resume in state 1 rethrows any failure from the
 * collection.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CollectSearchFlowJob(
    private val `this$0`: LocalAiViewHolder,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    protected override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val settingExposureSource = `this$0`.viewModel.settingExposureSource().state
                val settingExposureCollector = SettingExposureCollector(`this$0`, 5)
                this.label = 1
                if (settingExposureSource.flow.collect(
                        settingExposureCollector,
                        this,
                    ) === coroutine_suspended) return coroutine_suspended
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Collection finishing, whether at once or after a resume, reaches this throw, so the job
        // never completes normally.
        throw KotlinNothingValueException()
    }

    /**
     * Each create copies the holder into a fresh instance starting at label 0, so reruns do not
     * share state.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> =
        CollectSearchFlowJob(`this$0`, p2 as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as CollectSearchFlowJob).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }
}
