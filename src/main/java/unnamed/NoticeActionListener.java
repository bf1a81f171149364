/*
 * Listener for a notice: one call per chosen action and one for dismissal.
 */
package unnamed;

public interface NoticeActionListener extends BaseListener {
    void onAction(NoticeAction action);

    void onDismiss();
}
