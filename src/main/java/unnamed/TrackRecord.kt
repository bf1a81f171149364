package unnamed

/**
 * The app-wide search tracking record. The AI search reads its begin position when the query
 * carries none of its own (TrackSearchWord.ext2); nothing in the tree sets it, so it stays empty.
 */
class TrackRecord {
    var beginPos: String = ""

    companion object {
        @JvmStatic
        val instance: TrackRecord = TrackRecord()
    }
}
