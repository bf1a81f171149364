package com.hihonor.uikit.hnsnackbar.widget;

/**
 * The UI kit's transient bottom bar type as the tree's snack bar copy names it: only the callback that
 * HnSnackBar.Callback extends and SnackBarController takes.
 */
public abstract class BaseTransientBottomBar {
    public abstract static class BaseCallback<B> {
        public void onDismissed(B transientBottomBar, int event) {
        }

        public void onShown(B transientBottomBar) {
        }
    }
}
