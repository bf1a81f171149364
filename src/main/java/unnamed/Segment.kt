package unnamed

/** One step of StreamTextView's typewriter: the characters [start, end) shown together. */
data class Segment(val start: Int, val end: Int)

/** The steps a text is shown in (ViewFinder.splitSegments). */
class SegmentSplit(val segments: List<Segment>)
