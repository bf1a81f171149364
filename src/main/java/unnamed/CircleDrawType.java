package unnamed;

/**
 * How one PIN circle of HnPinEditText is drawn (PinCircleDrawer.drawTypeState); the constants are the ones
 * HnPinEditText sets and switches on.
 */
public enum CircleDrawType {
    DRAW_TYPE_SOLID_CIRCLE,
    DRAW_TYPE_STROKE_CIRCLE,
    DRAW_TYPE_APPEAR_CIRCLE,
    DRAW_TYPE_ERROR_DISAPPEAR_CIRCLE,
    DRAW_TYPE_REMOVE_DISAPPEAR_CIRCLE,
    DRAW_TYPE_NUMBER
}
