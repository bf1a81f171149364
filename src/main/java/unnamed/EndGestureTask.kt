package unnamed

import com.hihonor.search.liveeventbus.LiveEventBus
import java.util.TimerTask

/**
 * The search gesture's delayed end (GlobalSearchGestureStub schedules it 200 ms after an end that
 * came without a first move): posts the "hn_search_type_end" event with the end type, as the
 * immediate branch does, and clears the service's pending task.
 */
class EndGestureTask(private val type: Int, private val binder: GestureBinder) : TimerTask() {
    override fun run() {
        val event = HnSearchEvent("hn_search_type_end")
        event.endType = type
        LiveEventBus.get("hn_search_change", HnSearchEvent::class.java).post(event)
        binder.service?.timerTask = null
    }
}
