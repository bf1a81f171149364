package unnamed

/** A list adapter that holds resources (players, jobs) to release when its page's view goes away. */
interface DestroyableAdapter {
    fun onDestroy()
}
