package unnamed

import android.view.View

/**
 * Unchanged code of AnimatorUpdateDispatcher2.onAnimationUpdate (kept out of the build): its
 * type-0 branch casts extra to TypedDelegate and reads an AnimationTarget that no file in the tree
 * holds; nothing creates an AnimatorUpdateDispatcher2 of type 0 (HomeAnimatorBase uses type 2).
 */
internal object AnimatorUpdateDispatcher2LibraryCopies {
    fun onAnimationUpdateType0(extra: Any) {
                val view = extra as TypedDelegate
                ((view.value as AnimationTarget).view.parent as View).invalidate()
    }
}
