package com.hihonor.uikit.hnsnackbar.widget;

/**
 * Stand-in for the UI kit's transient bottom bar type: only the callback that HnSnackBar.Callback
 * extends and SnackBarController takes.
 */
public abstract class BaseTransientBottomBar {
    public abstract static class BaseCallback<B> {
        public void onDismissed(B transientBottomBar, int event) {
        }

        public void onShown(B transientBottomBar) {
        }
    }
}
