package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The home floors' cached items; HomeActivity empties it when it is destroyed. */
object FloorCache {
    @JvmField
    val items: MutableList<Any?> = CopyOnWriteArrayList()
}
