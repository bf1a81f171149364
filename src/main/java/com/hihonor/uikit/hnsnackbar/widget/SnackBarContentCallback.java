/*
 * Bridges HnSnackBarContentLayout's events to the SnackBarController and the shared
 * SnackBarManager. A touch pauses the current snack bar's auto-dismiss timer, a release restarts
 * it, a swipe goes to the controller with its velocity, and a close click calls
 * dispatchDismiss(5). Timer changes happen under the manager's lock, and only while this
 * controller's token is the current one.
 */
package com.hihonor.uikit.hnsnackbar.widget;

import android.content.res.Configuration;

import unnamed.SnackBarToken;
import unnamed.WeakCallback;

public final class SnackBarContentCallback implements HnSnackBarContentLayout.Callback {
    public final SnackBarController snackBar;

    public SnackBarContentCallback(SnackBarController snackBar) {
        this.snackBar = snackBar;
    }

    @Override
    public final void onSwipe(float xVelocity) {
        SnackBarController.handleSwipe(snackBar, xVelocity);
    }

    /**
     * 手指释放后恢复自动消失计时
     */
    @Override
    public final void onReleaseTouch() {
        SnackBarManager snackBarManager = SnackBarManager.getInstance();
        SnackBarToken baseSnackBarToken = this.snackBar.managerCallback;
        synchronized (snackBarManager.lock) {
            if (snackBarManager.isCurrentSnackBar(baseSnackBarToken)) {
                WeakCallback record = snackBarManager.currentSnackBar;
                // The active flag marks a paused timer, so repeated releases do not schedule the
                // timeout twice.
                if (record.active) {
                    record.active = false;
                    snackBarManager.scheduleTimeout(record);
                }
            }
        }
    }

    /**
     * 触摸时暂停自动消失计时
     */
    @Override
    public final void onTouch() {
        SnackBarManager snackBarManager = SnackBarManager.getInstance();
        SnackBarToken baseSnackBarToken = this.snackBar.managerCallback;
        synchronized (snackBarManager.lock) {
            if (snackBarManager.isCurrentSnackBar(baseSnackBarToken)) {
                WeakCallback record = snackBarManager.currentSnackBar;
                if (!record.active) {
                    record.active = true;
                    // Removing every callback and message tokened with the record cancels its
                    // pending timeout.
                    snackBarManager.handler.removeCallbacksAndMessages(record);
                }
            }
        }
    }

    @Override
    public final void onCloseClick() {
        snackBar.dispatchDismiss(5);
    }

    @Override
    public final void onConfigurationChange(Configuration newConfig) {}
}
