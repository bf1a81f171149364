/*
 * Collects the click flow of the owner's current button and passes each click, with this item's
 * index and info, to a sink.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ItemClickCollector2(private val owner: ItemClickOwner, private val index: Int, private val itemInfo: ItemInfo, completion: Continuation<Any?>?) : SuspendLambda(2, completion) {

    override suspend fun execute() {
        // If the owner has no current button, or the button has no click flow, the body returns at
        // once without collecting.
        owner.currentButton()?.itemClickFlow?.collect(ItemClickSink(owner, index, itemInfo, 1)) ?: return
        throw CoroutineException(0, 0, 0)
    }
}
