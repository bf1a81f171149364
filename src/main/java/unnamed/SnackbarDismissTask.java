package unnamed;

public final class SnackbarDismissTask implements Runnable {
    final com.hihonor.uikit.hnsnackbar.widget.SnackBarController snackbarView;

    public SnackbarDismissTask(com.hihonor.uikit.hnsnackbar.widget.SnackBarController snackbarView) {
        this.snackbarView = snackbarView;
    }

    @Override
    public void run() {
        // Posting this runnable calls c(3) on the held snackbar view when it runs.
        this.snackbarView.c(3);
    }
}
