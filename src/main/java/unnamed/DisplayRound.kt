package unnamed

import android.view.View

// The system's rounded-corner ("display round") style of a view, named by the scene that shows it
// ("LOCAL_ITEM_VIEW" ...), and the elder-mode flag. This host has no system corner curvature (see
// DrawableUtils), so a scene's style keeps the radius its caller gives. Used by their callers
// (ClickableItemView).

/** The corner style of [scene]: the scene's name, which DrawableUtils.getCornerRadius takes as the style. */
fun getDisplayRound(scene: String, isElder: Boolean): Any = scene

/** Applies the corner style of [scene] to [view]: the view keeps the radius of its own drawable here. */
fun applyDisplayRound(view: View, scene: String, isElder: Boolean) {
    view.clipToOutline = view.background != null
}

/** Lays [view] and its children out again after a bind changed their text and visibility. */
fun layoutDescendantOld(view: View) {
    view.requestLayout()
    view.invalidate()
}
