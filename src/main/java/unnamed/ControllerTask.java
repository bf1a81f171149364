package unnamed;

/**
 * VideoProgressController's two tasks: kind 0 refreshes the progress (and re-posts itself while
 * playing); kind 1 is the cleanup when the lifecycle owner is destroyed: the listeners it added
 * leave the player and no refresh stays queued.
 */
public final class ControllerTask implements Runnable {
    private final VideoProgressController controller;
    private final int kind;

    public ControllerTask(VideoProgressController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            controller.updateProgress();
            return;
        }
        controller.removeListeners();
        if (controller.container != null) {
            controller.container.removeCallbacks(controller.updateRunnable);
        }
    }
}
