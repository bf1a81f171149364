package unnamed

/**
 * A page that follows the home panel's enter and exit animation (HomeFragment). The activity's
 * panel callbacks reach it through [PanelForwarder] once the page registers with its
 * FragmentLifecycleHost: the panel's detach, attach, dismiss and release are the enter start, enter
 * end, exit start and exit end; its start, progress, end and cancel are the animation's.
 */
interface PageAnimListener {
    fun onEnterStart() {}

    fun onEnterEnd(transition: PageTransition?) {}

    fun onExitStart() {}

    fun onExitEnd(transition: PageTransition?) {}

    fun onAnimStart() {}

    fun onAnimUpdate(progress: Int) {}

    fun onAnimEnd() {}

    fun onAnimCancel() {}

    /** Hands the activity's panel events to [listener] under the page's names. */
    class PanelForwarder(@JvmField val listener: PageAnimListener) : SearchPanelCallbacks {
        override fun onDetach(pageTransition: PageTransition?) = listener.onEnterStart()

        override fun onAttach(pageTransition: PageTransition?) = listener.onEnterEnd(pageTransition)

        override fun onDismiss() = listener.onExitStart()

        override fun onRelease() = listener.onExitEnd(null)

        override fun onStart() = listener.onAnimStart()

        override fun onProgress(progress: Int) = listener.onAnimUpdate(progress)

        override fun onEnd() = listener.onAnimEnd()

        override fun onAnimationCancel() = listener.onAnimCancel()
    }
}
