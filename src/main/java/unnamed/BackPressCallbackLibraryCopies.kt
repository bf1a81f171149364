package unnamed

import androidx.fragment.app.FragmentManager

// Kept out of the build by hand (build-excludes.txt). Unchanged code of BackPressCallback: the
// constructor taking a FragmentManager and the branch of handleOnBackPressed it chose. No file builds a
// BackPressCallback from a FragmentManager (NewResultFragment builds it from itself), and the branch is the
// FragmentManager's own back-press handling (the shrunk execPendingActions / back-stack callback / dispatcher
// members t, h, I, g), which the real androidx FragmentManager does itself.

private class BackPressCallbackLibraryCopies {
    private lateinit var fm: FragmentManager

    /**
     * A callback built from fm starts disabled and must be enabled elsewhere; one built from a
     * fragment starts enabled.
     */
    constructor(fm: FragmentManager) : this(false) {
        this.fm = fm
    }

    fun handleOnBackPressed() {
        // Exactly one of fm or fragment is initialized, depending on the constructor, so this
        // check chooses the branch.
        if (::fm.isInitialized) {
            with(fm) {
                t(true)
                if (h.isEnabled) {
                    I()
                } else {
                    g.b()
                }
            }
        }
    }
}
