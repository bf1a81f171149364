package unnamed

import com.hihonor.search.widget.exposure.IExposureStatus
import java.util.Collections
import java.util.WeakHashMap

/**
 * The shared exposure status of the cards' data items: whether each item has been exposed,
 * kept per item (weakly, so dropped items are forgotten) for the exposure binders.
 */
object ExposureStatusHelper : IExposureStatus {
    private val statuses: MutableMap<Any, Boolean> = Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    val EXPOSURE: IExposureStatus
        get() = this

    override fun updateStatus(t: Any?, status: Boolean) {
        if (t != null) {
            statuses[t] = status
        }
    }

    override fun getStatus(t: Any?): Boolean = t != null && statuses[t] == true
}
