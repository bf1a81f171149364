@file:JvmName("AgentResumeTask")

package unnamed

import com.hihonor.search.feature.aiso.history.AiSoHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * AiSoHomeActivity.onResume's agent-mode work (lifecycleScope.launch(Dispatchers.IO, block =
 * AgentResumeTask(this, null))): marks the agent model active again (onCreate set it inactive).
 * A function, not a class: a Kotlin class cannot have the `suspend CoroutineScope.() -> Unit` type
 * launch's block wants as a supertype. The second argument (the decompiled lambda's completion) is unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AgentResumeTask(activity: AiSoHomeActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    activity.agentViewModel.setActive(true)
}
