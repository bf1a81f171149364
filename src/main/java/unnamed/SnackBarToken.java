package unnamed;

/**
 * The snack bar manager's callback that the tree's copy of the UI kit snack bar names: the manager shows a
 * queued bar through show() and takes one off through dismiss(event).
 */
public interface SnackBarToken {
    void show();

    void dismiss(int event);
}
