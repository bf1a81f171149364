/*
 * Receives lifecycle events (start, stop, pause, release) plus the source and output to use.
 */
package unnamed;

public interface ControllerListener {
    void onStart();

    void onStop();

    void onPause();

    void onRelease();

    void setSource(ControllerSource source);

    void setOutput(ControllerOutput output);
}
