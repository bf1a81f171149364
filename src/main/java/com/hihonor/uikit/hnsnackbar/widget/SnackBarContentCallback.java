package com.hihonor.uikit.hnsnackbar.widget;

import android.content.res.Configuration;

import unnamed.SnackBarToken;
import unnamed.WeakCallback;

public final class SnackBarContentCallback implements HnSnackBarContentLayout.Callback {
    public final BaseSnackBar snackBar;

    public SnackBarContentCallback(BaseSnackBar snackBar) {
        this.snackBar = snackBar;
    }

    @Override
    public final void onSwipe(float xVelocity) {
        BaseSnackBar.handleSwipe(snackBar, xVelocity);
    }

    /**
     * 手指释放后恢复自动消失计时
     */
    @Override
    public final void onReleaseTouch() {
        SnackBarManager snackBarManager = SnackBarManager.getInstance();
        SnackBarToken baseSnackBarToken = this.snackBar.token;
        // Resuming under the manager lock ensures that only the current record that was paused by
        // onTouch reschedules its dismiss.
        synchronized (snackBarManager.lock) {
            if (snackBarManager.contains(baseSnackBarToken)) {
                WeakCallback record = snackBarManager.current;
                if (record.active) {
                    record.active = false;
                    snackBarManager.scheduleDismiss(record);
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
        SnackBarToken baseSnackBarToken = this.snackBar.token;
        synchronized (snackBarManager.lock) {
            if (snackBarManager.contains(baseSnackBarToken)) {
                WeakCallback record = snackBarManager.current;
                // Pausing flags the record active and removes its pending dismiss messages, so the
                // snackbar cannot hide while it is being touched.
                if (!record.active) {
                    record.active = true;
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
