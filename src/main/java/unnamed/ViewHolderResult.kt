package unnamed

import android.view.View

/** The view a video block shows its player in, bound and ready to be drawn into a snapshot. */
class ViewHolderResult(val view: View)
