package unnamed

import androidx.fragment.app.Fragment

/** The result page's list helper (NewResultFragment creates it for its page). */
class ResultPageRecyHelper(private val fragment: Fragment)
