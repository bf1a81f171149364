package unnamed

/**
 * Marks a run of markdown text that a tap selects whole (SpanClickMovementMethod selects the span's
 * range on a touch down).
 */
class SelectableTextSpan
