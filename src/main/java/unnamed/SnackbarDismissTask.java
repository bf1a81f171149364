package unnamed;

public final class SnackbarDismissTask implements Runnable {
    final com.hihonor.uikit.hnsnackbar.widget.SnackBarController snackbarView;

    public SnackbarDismissTask(com.hihonor.uikit.hnsnackbar.widget.SnackBarController snackbarView) {
        this.snackbarView = snackbarView;
    }

    @Override
    public void run() {
        // When it runs, the bar leaves as a manual dismiss (event 3) does.
        this.snackbarView.onHidden();
    }
}
