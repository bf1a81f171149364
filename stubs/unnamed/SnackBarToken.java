package unnamed;

/**
 * Stand-in for the UI kit's snack bar manager callback (the kit is not served): the manager shows a
 * queued bar through show() and takes one off through dismiss(event).
 */
public interface SnackBarToken {
    void show();

    void dismiss(int event);
}
