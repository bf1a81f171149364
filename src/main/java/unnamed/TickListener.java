/*
 * FrameBuffer that also receives onTick calls carrying a play time in milliseconds.
 */
package unnamed;

public interface TickListener extends FrameBuffer {
    void onTick(long playTimeMs);
}
