package unnamed

/**
 * Marks a markdown label that a tap selects whole (SpanClickMovementMethod selects the span's range
 * on a touch down).
 */
class SelectableLabelSpan
