/*
 * Callback contract: report readiness, request permissions for work items, and show a message.
 */
package unnamed;

public interface ActionCallback {
    boolean isReady();
    void requestPermissions(WorkItem... workItems);
    void showMessage(String str);
}
