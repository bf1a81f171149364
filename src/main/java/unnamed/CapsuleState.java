/*
 * Enumerates nine capsule states: whole, hidden, half hidden and disappearing for each side, plus
 * a ball.
 */
package unnamed;

public enum CapsuleState {
    CAPSULE_LEFT_WHOLE,
    CAPSULE_RIGHT_WHOLE,
    CAPSULE_LEFT_HIDE,
    CAPSULE_RIGHT_HIDE,
    CAPSULE_LEFT_HALF_HIDE,
    CAPSULE_RIGHT_HALF_HIDE,
    CAPSULE_BALL,
    CAPSULE_LEFT_DISAPPEAR,
    CAPSULE_RIGHT_DISAPPEAR
}
