// Stand-in for the card engine SDK's callback interface IRenderListener (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api;

public interface IRenderListener {
    void onRenderSuccess();

    void onRenderException(int code, String msg);

    boolean onRenderFailed(int code, String msg);

    boolean onRenderFailedEx(int code, String msg);

    boolean onRenderProgress();

    /** Render timings; a listener that does not take them leaves them unhandled (false). */
    default boolean onPerformanceCallback(int type, android.os.Bundle data) {
        return false;
    }
}
