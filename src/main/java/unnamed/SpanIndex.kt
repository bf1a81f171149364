package unnamed

/**
 * One character of the text read aloud, mapped back to the answer text it came from: the source
 * range start..end (a span read whole maps each of its characters to the whole span) and the
 * character count it stands for. Used by its caller (AisoHeadClickListener's read-aloud text).
 */
class SpanIndex(val start: Int, val end: Int, val count: Int)
