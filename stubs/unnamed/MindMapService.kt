package unnamed

import android.content.Context
import android.util.Log
import android.view.View

/*
 * Stand-ins for the device's mind-map and story-telling services and the assistant's agent
 * registry, which the AI mind-map card (AiMindAdapter) calls and which are not present here: no
 * mind-map service is installed, so the card offers no mind-map button, story telling is off, no
 * agent is registered, and asking to open a mind map only logs. Monitor.Report is the click
 * monitor of the performance SDK (not rebuilt): it records nothing.
 */

object MindMapServiceLocator {
    private val instance = MindMapServiceLocator

    @JvmStatic
    fun getInstance(): MindMapServiceLocator = instance

    fun enableMindmap(): Boolean = false

    fun openMindMapWithDefaultPolicy(context: Context, text: String) {
        Log.w("MindMapService", "open mind map (${text.length} chars): mind-map service not available")
    }
}

object Check1To2StatusPolicy {
    @JvmStatic
    val enableStoryTelling: Boolean = false
}

object AiAgentCache {
    @JvmStatic
    fun getNearestRegisterAgent(): Any? = null
}

/** Opens the mind-map text in the mind-map service's message page: the service is absent, so it only logs. */
fun Context.jumpMind2Message(text: String) {
    Log.w("MindMapService", "jump to mind message (${text.length} chars): mind-map service not available")
}

object Monitor {
    object Report {
        @JvmStatic
        fun report(view: View?) = Unit
    }
}
