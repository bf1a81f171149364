/*
 * Adapts a FragmentActivity to several lifecycle interfaces, with most callbacks left as empty
 * stubs. Only start(), stop() and restoreInstanceState() change state. start() and stop() toggle
 * the flag that isPrepared() reports. restoreInstanceState() creates the ImeStatement that
 * getState() returns and fetches the input method manager.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

class InputMethodActivityDelegate(val activity: FragmentActivity) : ActivityCallbacks,
    ActivityLifecycle2, LifecycleListener {

    /**
     * Null until restoreInstanceState() runs; the setter is private, so only this class assigns
     * it.
     */
    var inputMethodManager: InputMethodManager? = null
        private set

    private var dispatcher: ImeStatement? = null

    /**
     * False from construction until start(); stop() clears it again.
     */
    private var ready = false


    override fun onPause() {
    }

    override fun onDismiss2() {
    }

    override fun start() {
        ready = true
    }

    override fun stop() {
        ready = false
    }

    /** The AI answer page keeps no keyboard-visibility flag of its own, so this records nothing. */
    override fun setMuted(p0: Boolean) {
    }

    override fun isPrepared(): Boolean = ready
    override fun handleNewIntent(newIntent: Intent?) {

    }

    /**
     * The dispatcher and input method manager are created here, so both stay null until this runs;
     * getState() before it returns null.
     */
    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        dispatcher = ImeStatement()
        // The two lambdas forward to onEnter() and onExit(), whose bodies are empty here, so
        // entering or exiting triggers nothing in this class.
        dispatcher?.bindLifecycle(activity, {
            onEnter()
        }, {
            onExit()
        })
        inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun saveInstanceState(outState: Bundle) {
    }

    override fun onEnter() {
    }

    override fun onExit() {
    }

    fun onAttach() {
    }

    override fun onDestroy() {
    }

    override fun getState(): ImeStatement? {
        return dispatcher
    }
    override fun onRelaunch() {
    }

    override fun onEnterBackground() {
    }

    /**
     * Not an override: this one-argument overload is separate from the two-argument interface
     * method below, and both do nothing.
     */
    fun onMultiWindowChanged(isMultiWindow: Boolean) {
    }

    override fun onMultiWindowChanged(
        isMultiWindow: Boolean,
        newConfig: Configuration?
    ) {
    }

    override fun onAttachedWindow() {
    }

    /**
     * This method, shouldOverrideIntent() and finish() all return false regardless of the
     * delegate's state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun shouldOverrideIntent(intent: Intent?): Boolean {
        return false
    }

    override fun finish(): Boolean {
        return false
    }

    override fun onLowMemory() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onUserLeaveHint() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onSelect() {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onPostCreate(savedInstanceState: Bundle) {
    }

}
