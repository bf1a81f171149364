/*
 * Names the four phases of an animation: undefined, setup, moving and finished.
 */
package unnamed;

public enum AnimationPhase {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED
}
