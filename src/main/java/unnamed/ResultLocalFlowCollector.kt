/*
 * Collects the local view model's localData LiveData as a flow into a ResultLocalEmitter for the
 * fragment with 1; run suspends until its coroutine is cancelled, since a LiveData flow never
 * completes.
 */
package unnamed

import androidx.lifecycle.asFlow
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment

class ResultLocalFlowCollector(private val fragment: ResultLocalFragment) {
    suspend fun run() {
        fragment.getLocalViewModel().localData.asFlow().collect(ResultLocalEmitter(fragment, 1))
    }
}
