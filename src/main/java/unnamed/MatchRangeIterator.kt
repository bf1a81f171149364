/*
 * Yields the stretches of input between separator matches as IntRanges, ending with the tail.
 * hasNext and next share a state: -1 means not yet computed, 0 means done, 1 means a range is
 * ready. computeNext therefore runs once per element.
 */
package unnamed

import kotlin.ranges.IntRange

class MatchRangeIterator(
    val sequence: CharSequenceSplitter
) : Iterator<IntRange> {
    var state: Int
    var nextStart: Int
    var nextSearchIndex: Int

    var nextRange: IntRange? = null

    var groupCount = 0

    init {
        state = -1
        // The start index is clamped into 0..input.length.
        nextStart = sequence.startIndex.coerceIn(0, sequence.input.length)
        nextSearchIndex = nextStart
    }

    fun computeNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
        } else {
            // When the piece count reaches the limit, the rest of the input becomes one final
            // range; a limit of 0 or less means no cap. For example, limit 2 on "a,b,c" yields
            // 0..0, then 2..4.
            if (sequence.limit > 0 && ++groupCount >= sequence.limit || nextSearchIndex > sequence.input.length) {
                nextRange = IntRange(nextStart, sequence.input.lastIndex)
                nextSearchIndex = -1
            } else {
                val match = sequence.transform(sequence.input, nextSearchIndex)
                if (match == null) {
                    nextRange = IntRange(nextStart, sequence.input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    nextRange = nextStart until index
                    nextStart = index + length
                    // Next search start is at match end if it's not an empty match,
                    // otherwise it's at the next character to avoid infinite loops.
                    nextSearchIndex = nextStart + (if (length == 0) 1 else 0)
                }
            }

            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            computeNext()
        }

        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) {
            computeNext()
        }

        if (state == 0) {
            throw NoSuchElementException()
        }

        val result = nextRange as IntRange

        // Clean next to avoid keeping reference on yielded instance
        nextRange = null
        state = -1
        return result
    }
}
