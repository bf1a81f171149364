package unnamed

import kotlinx.coroutines.Job
import com.hihonor.search.utils.LogUtils
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdLoadViewModel : BaseViewModel3() {
    var pendingArgs: SearchRequestParams? = null
    var currentTask: Job? = null
    var loaded = false
    /**
     * Initial column count from device form factor: 5 for split screen, desktop or the default, 6
     * for a fully open fold or portrait pad, 8 for landscape pad.
     */
    val mutableStatus = MutableLiveData(
        if (DeviceUtil2.isSplitScreen || DeviceUtil2.isDesktopMode()) {
            5
        } else if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait()) {
            6
        } else if (DeviceUtil2.isPadLandscape()) {
            8
        } else {
            5
        },
    )
    val status = mutableStatus

    /** Set back to false by a new intent (ActiveAdFloor.handleNewIntent) until the ad floor is exposed again. */
    var isExposed = false

    /**
     * Whether a load of [loadType] (LoadViewModel.AD_LOAD) may start again (network recovery, a
     * recommendation change): not while the previous one still runs.
     */
    fun checkReload(loadType: String): Boolean {
        val running = currentTask?.isActive == true
        LogUtils.i("ActivateAdViewModel", "checkReload $loadType running:$running")
        return !running
    }

    /**
     * Hands [list] to the ad list's observers again (ActiveAdFloor, after the column count
     * changed); [isRefresh] replaces the list, otherwise it is appended.
     */
    fun refreshData(isRefresh: Boolean, list: List<*>) {
        val newList = ArrayList<Any?>()
        if (!isRefresh) {
            newList.addAll((state.value as List<*>?).orEmpty())
        }
        newList.addAll(list)
        mutableState.value = newList
    }

    /**
     * Cancels the previous task first, so only the latest request can deliver results.
     */
    override fun launchTask(vararg argument: Any?): Job {
        this.currentTask?.cancel(null)
        val task = super.launchTask(*argument)
        this.currentTask = task
        return task
    }

    /**
     * Any error message is rethrown as an exception instead of being shown.
     */
    override fun onMessage(message: String?) {
        throw IllegalStateException(
            message ?: "Ad loading failed",
        )
    }

    override fun createRepository(): ActivateAdCombineController {
        return ActivateAdCombineController()
    }

    override suspend fun fetchSuspend(f: SearchRequestParams) {
        if (this.getRepository().isEnabled()) {
            val key = f.args
            // A true first argument asks to append to the current list; any other value replaces
            // it.
            val firstArgument = (if (key != null) {
                key.getOrNull(0)
            } else {
                null
            }) as? Boolean
            if (this.loaded) {
                if (firstArgument == true) {
                    val cacheList = arrayListOf<Any>()
                    cacheList.addAll((this.state.value as List<Any>?) ?: emptyList())
                    cacheList.addAll(f.items as List<Any>)
                    super.fetchSuspend(SearchRequestParams(cacheList, key))
                } else if (f.items.isNotEmpty()) {
                    super.fetchSuspend(f)
                }
            } else {
                // Held back until flushPending() marks the model as loaded.
                this.pendingArgs = f
            }
        } else {
            // A disabled repository posts an empty list on the main thread so observers still get
            // a result.
            withContext(Dispatchers.Main) {
                mutableState.value = mutableListOf<Any>()
            }
        }
    }

    suspend fun flushPending() {
        // Set before replaying so the replayed request is fetched instead of being held back
        // again.
        this.loaded = true
        val pendingArgument = this.pendingArgs
        if (pendingArgument != null) {
            this.fetchSuspend(pendingArgument)
        }
        // Cleared after the replay, so a request stored while fetching is also discarded.
        this.pendingArgs = null
    }
}
