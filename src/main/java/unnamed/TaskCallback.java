/*
 * Callback with an optional onRun hook and a required onReady method.
 */
package unnamed;

public abstract class TaskCallback {
    public void onRun() {}

    public abstract void onReady();
}
