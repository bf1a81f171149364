/*
 * Passes the state of display 0 to one registered DisplayCallback. add stores the callback,
 * subscribes this object to DisplayManager events and pushes display 0 at once. Later,
 * onDisplayChanged repeats that push, but only for display 0. clear unsubscribes and drops the
 * callback, so any event that is still queued finds a null callback and does nothing.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

public final class DisplayChangeNotifier implements DisplayRegistry, DisplayManager.DisplayListener {

    @Nullable
    public DisplayCallback outputToRegister;
    public final DisplayManager displayManager;

    public DisplayChangeNotifier(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override // unnamed.DisplayRegistry
    public void clear() {
        this.displayManager.unregisterDisplayListener(this);
        this.outputToRegister = null;
    }

    @Override // unnamed.DisplayRegistry
    public void add(DisplayCallback displayCallback) {
        this.outputToRegister = displayCallback;
        // Display events arrive on the calling thread's looper, so add has to run on a thread that
        // has one.
        Handler defaultHandler = Util.createHandlerForCurrentLooper(null);
        this.displayManager.registerDisplayListener(this, defaultHandler);
        // The callback gets the current display at once rather than waiting for the first change
        // event.
        displayCallback.updateDisplay(this.displayManager.getDisplay(0));
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayAdded(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayChanged(int i) {
        DisplayCallback displayCallback = this.outputToRegister;
        // Events for other display ids are ignored, and so is any event that arrives after clear
        // has nulled the callback.
        if (displayCallback == null || i != 0) {
            return;
        }
        displayCallback.updateDisplay(this.displayManager.getDisplay(0));
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayRemoved(int i) {
    }
}
