package com.hihonor.uikit.hnsnackbar.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import unnamed.SnackBarToken;
import unnamed.SnackbarMessageCallback;
import unnamed.WeakCallback;

/**
 * Stand-in for the UI kit's snack bar queue (the kit is not served), with the members its callers
 * use: one bar is shown at a time, the next waits until the current one is dismissed, and a shown
 * bar is dismissed after its duration (message 0, handled by SnackbarMessageCallback).
 */
public final class SnackBarManager {
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;
    private static SnackBarManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarMessageCallback(this));
    public WeakCallback currentSnackBar;
    public WeakCallback nextSnackBar;

    public static synchronized SnackBarManager getInstance() {
        if (instance == null) {
            instance = new SnackBarManager();
        }
        return instance;
    }

    public boolean isCurrentSnackBar(SnackBarToken token) {
        return token != null && currentSnackBar != null && currentSnackBar.callback.get() == token;
    }

    /** Duration -2 stays until dismissed; -1 and 0 are the short and long defaults, else milliseconds. */
    public void scheduleTimeout(WeakCallback record) {
        if (record.duration == -2) {
            return;
        }
        int duration = record.duration > 0 ? record.duration
                : record.duration == -1 ? SHORT_DURATION_MS : LONG_DURATION_MS;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    /** Asks the record's bar to go; false when the bar is gone already. */
    public boolean cancelSnackBar(WeakCallback record, int event) {
        SnackBarToken token = (SnackBarToken) record.callback.get();
        if (token == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        token.dismiss(event);
        return true;
    }

    public void showNextSnackBar() {
        if (nextSnackBar == null) {
            return;
        }
        currentSnackBar = nextSnackBar;
        nextSnackBar = null;
        SnackBarToken token = (SnackBarToken) currentSnackBar.callback.get();
        if (token != null) {
            token.show();
        } else {
            currentSnackBar = null;
        }
    }

    /** The bar's dismiss request: the current or the queued record of that bar is cancelled. */
    public void dismiss(SnackBarToken token, int event) {
        synchronized (lock) {
            if (isCurrentSnackBar(token)) {
                cancelSnackBar(currentSnackBar, event);
            } else if (nextSnackBar != null && token != null && nextSnackBar.callback.get() == token) {
                cancelSnackBar(nextSnackBar, event);
            }
        }
    }

    /** The bar's view is on screen: its timeout starts. */
    public void onShown(SnackBarToken token) {
        synchronized (lock) {
            if (isCurrentSnackBar(token)) {
                scheduleTimeout(currentSnackBar);
            }
        }
    }

    /** The bar's view is gone: the queued bar, if any, is shown. */
    public void onDismissed(SnackBarToken token) {
        synchronized (lock) {
            if (isCurrentSnackBar(token)) {
                currentSnackBar = null;
                showNextSnackBar();
            } else if (nextSnackBar != null && nextSnackBar.callback.get() == token) {
                nextSnackBar = null;
            }
        }
    }
}
